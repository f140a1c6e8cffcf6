/*
 * Stand-in for SuperCalendar's IDayRenderer (com.ldf.calendar.interf): draws one day cell; the
 * calendar asks for a copy per cell.
 */
package com.ldf.calendar.interf;

public interface IDayRenderer {

    void refreshContent();

    IDayRenderer copy();
}
