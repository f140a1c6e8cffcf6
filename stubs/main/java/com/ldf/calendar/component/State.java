/*
 * Stand-in for SuperCalendar's State (com.ldf.calendar.component): what a day cell of a month
 * page shows.
 */
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
