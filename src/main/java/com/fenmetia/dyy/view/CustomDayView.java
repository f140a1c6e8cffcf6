/*
 * Renders one day cell of the calendar: the day number and a selection mark. Every date up to and
 * including today is greyed out and disabled. On each refresh it writes the date text, then picks
 * the enabled state and colour from how the date compares with today and from the cell's State,
 * and only then lets DayView finish. copy gives the calendar a fresh cell with its own views.
 */
package com.fenmetia.dyy.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.fenmetia.dyy.R;

/**
 * A custom view to show the day of calendar
 */
public class CustomDayView extends DayView {

    private static final String TAG = "CustomDayView";
    private TextView dateTv;
    private TextView markerIv;// 标记
    private TextView selectedView; // 选中标识
    private View todayView; // 圆点
    private Context mContext;

    /**
     * Set once when the view is built, so a cell keeps that day as today for every later refresh.
     */
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context) {
        super(context, R.layout.custom_day);
        mContext = context;
        dateTv = findViewById(R.id.calendar_date_tv);
        markerIv = findViewById(R.id.calendar_maker_iv);
        selectedView = findViewById(R.id.calendar_date_selected_view);
        todayView = findViewById(R.id.calendar_today_view);
    }

    @Override
    public void refreshContent() {
        // The text is set first, so renderSelect only has to set the enabled state and colour.
        renderToday(day.getDate());
        renderSelect(day.getState());
        super.refreshContent();
    }

    /**
     * 显示日期文字
     *
     * @param date
     */
    private void renderToday(CalendarDate date) {
        if (date != null) {
            dateTv.setText(date.day + "");
            todayView.setVisibility(GONE);
        }
    }

    /**
     * 标记文字圆形
     *
     * @param state
     */
    private void renderSelect(State state) {
        // 禁用过去日期
        if ((day.getDate().getYear() * 10000 + day.getDate().getMonth() * 100 + day.getDate().getDay()) <=
                (today.getYear() * 10000 + today.getMonth() * 100 + today.getDay())) {
            // Dates are packed as year*10000 + month*100 + day, so a single integer compare orders
            // them: month 12 day 31 ends in 1231, which is below the next year's month 1 day 1,
            // since that year adds 10000. The test is <=, so today itself is disabled as well.
            dateTv.setEnabled(false);
            dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.line));
        } else {
            // Only later dates get here; a selected one shows the mark with white text, and one
            // from the neighbouring month shown in the grid turns grey.
            dateTv.setEnabled(true);
            if (state == State.SELECT) {
                // 选中
                selectedView.setVisibility(VISIBLE);
                dateTv.setTextColor(Color.WHITE);
            } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
                // 上个月或下个月
                selectedView.setVisibility(GONE);
                dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.textGrey));
            } else {
                selectedView.setVisibility(GONE);
                if (today.equals(day.getDate())) {
                    dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.textBlue));
                } else {
                    dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
                }
            }
        }
    }

    /**
     * 标记已申请日期
     *
     * @param date
     */
    private void renderMarker(CalendarDate date, State state) {
        if (Utils.loadMarkData().containsKey(date.toString())) {
            markerIv.setVisibility(VISIBLE);
            Object object = Utils.loadMarkData().get(date.toString());
            if (object.equals("0")) {
                markerIv.setEnabled(false);
                dateTv.setTextColor(Color.WHITE);
            } else {
                markerIv.setEnabled(true);
                dateTv.setTextColor(Color.WHITE);
            }
        } else {
            markerIv.setVisibility(GONE);
        }
    }

    @Override
    public IDayRenderer copy() {
        // Builds a new cell on the inherited context, so each copy finds its own views and takes
        // its own today.
        return new CustomDayView(context);
    }

}
