/*
 * Connects MainActivity to its layout. It finds the pager, four tab labels and four tab icons by
 * id and stores them in the activity's fields, then wires the four tab containers to the matching
 * click methods. unbind reverses both steps, nulling the fields and removing the click listeners.
 */
package com.fenmetia.dyy.pages.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.view.ExtendViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * The four clickable container views are kept only so unbind can remove their listeners.
   */
  private View viewMainHome;

  private View viewMainScene;

  private View viewMainOrder;

  private View viewMainMe;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from the layout, binding fails at once instead
   * of leaving a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mViewPager'", ExtendViewPager.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'mTvScene'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'mTvMe'", TextView.class);
    target.mTvHomeIcon = Utils.findRequiredViewAsType(source, R.id.tv_home_icon, "field 'mTvHomeIcon'", TextView.class);
    target.mTvSceneIcon = Utils.findRequiredViewAsType(source, R.id.tv_scene_icon, "field 'mTvSceneIcon'", TextView.class);
    target.mTvOrderIcon = Utils.findRequiredViewAsType(source, R.id.tv_order_icon, "field 'mTvOrderIcon'", TextView.class);
    target.mTvMeIcon = Utils.findRequiredViewAsType(source, R.id.tv_me_icon, "field 'mTvMeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_home, "method 'onClickHome'");
    viewMainHome = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap calls onClickHome once; the same holds for the other three tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_scene, "method 'onClickScene'");
    viewMainScene = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScene();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_order, "method 'onClickOrder'");
    viewMainOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_me, "method 'onClickMe'");
    viewMainMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMe();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvHome = null;
    target.mTvScene = null;
    target.mTvOrder = null;
    target.mTvMe = null;
    target.mTvHomeIcon = null;
    target.mTvSceneIcon = null;
    target.mTvOrderIcon = null;
    target.mTvMeIcon = null;

    // Removing each listener ends that click handler's reference to the activity.
    viewMainHome.setOnClickListener(null);
    viewMainHome = null;
    viewMainScene.setOnClickListener(null);
    viewMainScene = null;
    viewMainOrder.setOnClickListener(null);
    viewMainOrder = null;
    viewMainMe.setOnClickListener(null);
    viewMainMe = null;
  }
}
