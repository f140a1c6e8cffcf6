/*
 * Stand-in for SuperCalendar's CalendarViewAdapter (com.ldf.calendar.component), which no
 * registry here serves: the MonthPager's pages. Three Calendar pages are reused, page
 * position % 3 showing the month (position - CURRENT_DAY_INDEX) months from today's. A tapped day
 * of the shown month becomes the selected day on every page and goes to onSelectDate; a tapped
 * day of the month before or after goes to onSelectOtherMonth(-1 or 1).
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;

public class CalendarViewAdapter extends PagerAdapter {

    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private CalendarDate selectedDate;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendayType calendarType, IDayRenderer dayView) {
        // calendarType is ignored here, so the pages always show whole months, while
        // SuperCalendar's adapter switches to week pages when it is given WEEK.
        this.onSelectDateListener = onSelectDateListener;
        for (int i = 0; i < 3; i++) {
            pagers.add(new Calendar(context, dayView, this::onDayClick));
        }
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2 + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = pagers.get(position % pagers.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        calendar.showMonth(new CalendarDate().modifyMonth(position - MonthPager.CURRENT_DAY_INDEX), selectedDate);
        container.addView(calendar);
        return calendar;
    }

    /** A page already taken over by another position stays. */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View calendar = (View) object;
        if (Integer.valueOf(position).equals(calendar.getTag())) {
            container.removeView(calendar);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private void onDayClick(Day day) {
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        } else {
            selectedDate = day.getDate();
            for (Calendar calendar : pagers) {
                if (calendar.getSeedDate() != null) {
                    calendar.showMonth(calendar.getSeedDate(), selectedDate);
                }
            }
            onSelectDateListener.onSelectDate(selectedDate);
        }
    }
}
