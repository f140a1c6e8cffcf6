/*
 * Connects CardActivity's annotated fields to views found in a source view and routes five clicks
 * to its methods. rl_city, rl_delta, rl_etc and rl_add are bound both as fields and as click
 * targets. rl_back is only a click target and has no field. The clickable views are kept here so
 * unbind can detach them.
 */
package com.fenmetia.dyy.pages.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View viewRlCity;

  private View viewRlDelta;

  private View viewRlEtc;

  private View viewRlAdd;

  private View viewRlBack;

  public CardActivity_ViewBinding(CardActivity target) {
    // With no source given, lookups run against the activity window's decor view, so the layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the quoted description naming the
    // field that could not be bound.
    target.mVpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mVpCard'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'mRlCity' and method 'clickCity'");
    target.mRlCity = Utils.castView(view, R.id.rl_city, "field 'mRlCity'", RelativeLayout.class);
    viewRlCity = view;
    // Clicks go through a debouncing listener, which ignores further clicks until a posted reset
    // runs, so a fast double tap switches the page once.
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
    // Because the add button is also a field, the activity can hide or show it as the page
    // changes.
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'add'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // rl_back needs no field because it is only used as a click target.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // Binding can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from being used after unbind.
    target.mVpCard = null;
    target.mRlCity = null;
    target.mRlDelta = null;
    target.mRlEtc = null;
    target.mTvCity = null;
    target.mTvDelta = null;
    target.mTvEtc = null;
    target.rlAdd = null;

    // Removing each listener breaks the view's reference to the activity, and nulling the stored
    // view releases it from this object.
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlDelta.setOnClickListener(null);
    viewRlDelta = null;
    viewRlEtc.setOnClickListener(null);
    viewRlEtc = null;
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
