/*
 * Connects the result activity's two labels and three buttons to its layout. The constructor finds
 * each required view, assigns the labels to the activity, and routes debounced clicks to its
 * handlers. unbind clears the labels, removes the listeners and refuses to run twice.
 */
package com.fenmetia.dyy.pages.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AppointmentResultActivity_ViewBinding implements Unbinder {
  private AppointmentResultActivity target;

  private View viewRlBack;

  private View viewTvContinue;

  private View viewTvCheck;

  public AppointmentResultActivity_ViewBinding(AppointmentResultActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentResultActivity_ViewBinding(final AppointmentResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The three buttons have no activity fields; only their views are kept here so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onFinishClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onContinueClicked'");
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onCheckClicked'");
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentResultActivity target = this.target;
    // The nulled target field guards against double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScene = null;
    target.tvTime = null;

    // Clearing the listeners drops the only references these views hold to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
  }
}
