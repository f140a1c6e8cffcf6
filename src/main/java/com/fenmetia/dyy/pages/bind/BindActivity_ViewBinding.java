/*
 * Binds BindActivity's views by id and attaches its tab and back click handlers, then undoes both
 * on unbind. The four clickable views are also kept in private fields, because unbind needs them
 * to remove the listeners after the activity's fields are cleared. Each lookup throws if the id is
 * missing or the view has another type, and the message names the field and method.
 */
package com.fenmetia.dyy.pages.bind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View viewRlCity;
  private View viewRlDelta;
  private View viewRlEtc;
  private View viewRlBack;

  /**
   * Binds against the activity's decor view, which holds its whole content layout.
   */
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    target.mVpBind = Utils.findRequiredViewAsType(source, R.id.vp_bind, "field 'mVpBind'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'clickCity'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    viewRlCity = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does
    // not run clickCity twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delta, "field 'mRlDelta' and method 'clickDelta'");
    target.mRlDelta = Utils.castView(view, R.id.rl_delta, "field 'mRlDelta'", RelativeLayout.class);
    viewRlDelta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelta();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_etc, "field 'mRlEtc' and method 'clickEtc'");
    target.mRlEtc = Utils.castView(view, R.id.rl_etc, "field 'mRlEtc'", RelativeLayout.class);
    viewRlEtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEtc();
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvDelta = Utils.findRequiredViewAsType(source, R.id.tv_delta, "field 'mTvDelta'", TextView.class);
    target.mTvEtc = Utils.findRequiredViewAsType(source, R.id.tv_etc, "field 'mTvEtc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpBind = null;
    target.mRlCity = null;
    target.mRlDelta = null;
    target.mRlEtc = null;
    target.mTvCity = null;
    target.mTvDelta = null;
    target.mTvEtc = null;
    target.rlBack = null;
    target.indicator = null;

    // Listeners are removed through the stored views because the target's fields were just set to
    // null. Removing them drops the listeners' references to the activity.
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlDelta.setOnClickListener(null);
    viewRlDelta = null;
    viewRlEtc.setOnClickListener(null);
    viewRlEtc = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
