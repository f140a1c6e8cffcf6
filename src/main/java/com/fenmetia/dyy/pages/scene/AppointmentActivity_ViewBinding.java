/*
 * Connects the booking activity's fields and click handlers to views in its layout. The
 * constructor looks up each required view in the source view and assigns the matching activity
 * fields. It wires debounced click listeners that call the activity's handler methods, and it
 * keeps the clickable views so they can be released. unbind reverses all of this and may run only
 * once.
 */
package com.fenmetia.dyy.pages.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.fenmetia.dyy.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AppointmentActivity target;

  private View viewRlBack;

  private View viewIvPreYear;

  private View viewIvNextYear;

  private View viewIvNextMonth;

  private View viewIvPreMonth;

  private View viewTvSubmit;

  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, with the
    // quoted text naming the field.
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    // The year and month arrows are bound both as fields and as click targets, so each one is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_pre_year, "field 'ivPreYear' and method 'onPreYearClicked'");
    target.ivPreYear = Utils.castView(view, R.id.iv_pre_year, "field 'ivPreYear'", ImageView.class);
    viewIvPreYear = view;
    // The debouncing listener drops repeated clicks that arrive before an earlier one has been
    // handled, so a quick double tap does not jump the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_year, "field 'ivNextYear' and method 'onNextYearClicked'");
    target.ivNextYear = Utils.castView(view, R.id.iv_next_year, "field 'ivNextYear'", ImageView.class);
    viewIvNextYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onNextMonthClicked'");
    target.ivNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
    viewIvNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMonthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_month, "field 'ivPreMonth' and method 'onPreMonthClicked'");
    target.ivPreMonth = Utils.castView(view, R.id.iv_pre_month, "field 'ivPreMonth'", ImageView.class);
    viewIvPreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreMonthClicked();
      }
    });
    target.tvTouristName = Utils.findRequiredViewAsType(source, R.id.tv_tourist_name, "field 'tvTouristName'", TextView.class);
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
    // The back area and the submit button are bound only for clicks; the activity holds no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onFinishClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    // Submit goes through onSubmitClicked, which validates the selection before the dialog opens.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScene = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.monthPager = null;
    target.ivPreYear = null;
    target.ivNextYear = null;
    target.ivNextMonth = null;
    target.ivPreMonth = null;
    target.tvTouristName = null;
    target.tvCertType = null;
    target.tvCertNum = null;

    // Listeners are removed so the views no longer refer to the activity through these anonymous
    // classes.
    viewIvPreYear.setOnClickListener(null);
    viewIvPreYear = null;
    viewIvNextYear.setOnClickListener(null);
    viewIvNextYear = null;
    viewIvNextMonth.setOnClickListener(null);
    viewIvNextMonth = null;
    viewIvPreMonth.setOnClickListener(null);
    viewIvPreMonth = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
