/*
 * Stand-in for SuperCalendar's Utils (com.ldf.calendar), which no registry here serves: the marks
 * of the calendar, keyed by CalendarDate.toString(). Nothing in the app sets any.
 */
package com.ldf.calendar;

import java.util.HashMap;

public class Utils {

    private static final HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
