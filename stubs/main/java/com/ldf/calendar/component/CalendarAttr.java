/*
 * Stand-in for SuperCalendar's CalendarAttr (com.ldf.calendar.component): the calendar shows
 * whole months.
 */
package com.ldf.calendar.component;

public class CalendarAttr {

    public enum CalendayType {
        /**
         * Only MONTH in this stub, while SuperCalendar's enum also has WEEK for a one-week view.
         */
        MONTH
    }
}
