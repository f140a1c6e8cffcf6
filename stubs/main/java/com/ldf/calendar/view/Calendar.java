/*
 * Stand-in for SuperCalendar's Calendar (com.ldf.calendar.view): one month page, six weeks of
 * seven day cells from Sunday, each a copy of the day renderer.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends LinearLayout {

    public interface OnDayClickListener {
        void onDayClick(Day day);
    }

    private final DayView[] cells = new DayView[42];
    private CalendarDate seedDate;

    public Calendar(Context context, IDayRenderer renderer, OnDayClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                DayView cell = (DayView) renderer.copy();
                cell.setOnClickListener(v -> listener.onDayClick(cell.day));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells[week * 7 + i] = cell;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** The first day of the month shown, or null before one is shown. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed, with selected (which may be null) in the SELECT state. */
    public void showMonth(CalendarDate seed, CalendarDate selected) {
        seedDate = seed;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seed.getYear(), seed.getMonth() - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (DayView cell : cells) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            int months = (date.getYear() - seed.getYear()) * 12 + date.getMonth() - seed.getMonth();
            State state = months < 0 ? State.PAST_MONTH : months > 0 ? State.NEXT_MONTH
                    : date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            cell.day = new Day(state, date);
            cell.refreshContent();
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
