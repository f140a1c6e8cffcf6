/*
 * Connects SafetyActivity's phone text field and its three click methods to views found under a
 * root view. Each click view is kept so that unbind can detach its listener. unbind then clears
 * the field and the listeners and may be called only once.
 */
package com.fenmetia.dyy.pages.user.safety;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class SafetyActivity_ViewBinding implements Unbinder {
  private SafetyActivity target;

  private View viewRlBack;

  private View viewTvRebind;

  private View viewTvReset;

  public SafetyActivity_ViewBinding(SafetyActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if tv_phone is missing from the layout or is not a TextView.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // Each button gets a debouncing listener, so a rapid double tap calls the activity method only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebind, "method 'clickRebind'");
    viewTvRebind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRebind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'clickReset'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReset();
      }
    });
  }

  @Override
  public void unbind() {
    SafetyActivity target = this.target;
    // Calling unbind again throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;

    // Detaching the listeners drops their references to the activity, so it can be freed after
    // unbinding.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvRebind.setOnClickListener(null);
    viewTvRebind = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
  }
}
