/*
 * Converts a date string in a pattern chosen by the caller to epoch milliseconds, read in the
 * device's default time zone.
 */
package com.fenmetia.dyy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * The time in milliseconds of a date written in pattern, local time; 0 when it doesn't parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // A fresh formatter on each call keeps concurrent callers apart. Callers can't tell
            // the 0 returned on failure from a real epoch time of 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
