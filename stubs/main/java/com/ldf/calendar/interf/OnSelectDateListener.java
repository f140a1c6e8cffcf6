/*
 * Stand-in for SuperCalendar's OnSelectDateListener (com.ldf.calendar.interf): a tapped day of
 * the shown month, or a tap on a day of the month before (-1) or after (1).
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
