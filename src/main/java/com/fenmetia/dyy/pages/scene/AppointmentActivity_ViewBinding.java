package com.fenmetia.dyy.pages.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.fenmetia.dyy.R;

/**
 * Binds AppointmentActivity's views and click handlers. Each required lookup throws if the layout
 * lacks the id, so a missing view fails at bind time rather than on later use.
 */
public class AppointmentActivity_ViewBinding implements Unbinder {
  private AppointmentActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131296706;

  private View view2131296531;

  private View view2131296529;

  private View view2131296528;

  private View view2131296530;

  private View view2131296975;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    view = Utils.findRequiredView(source, R.id.iv_pre_year, "field 'ivPreYear' and method 'onPreYearClicked'");
    target.ivPreYear = Utils.castView(view, R.id.iv_pre_year, "field 'ivPreYear'", ImageView.class);
    view2131296531 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_year, "field 'ivNextYear' and method 'onNextYearClicked'");
    target.ivNextYear = Utils.castView(view, R.id.iv_next_year, "field 'ivNextYear'", ImageView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextYearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onNextMonthClicked'");
    target.ivNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMonthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_month, "field 'ivPreMonth' and method 'onPreMonthClicked'");
    target.ivPreMonth = Utils.castView(view, R.id.iv_pre_month, "field 'ivPreMonth'", ImageView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreMonthClicked();
      }
    });
    target.tvTouristName = Utils.findRequiredViewAsType(source, R.id.tv_tourist_name, "field 'tvTouristName'", TextView.class);
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.tvCertNum = Utils.findRequiredViewAsType(source, R.id.tv_cert_num, "field 'tvCertNum'", TextView.class);
    // rl_back and tv_submit are bound only for their click methods and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onFinishClicked'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClicked'");
    view2131296975 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after unbinding.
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

    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
  }
}
