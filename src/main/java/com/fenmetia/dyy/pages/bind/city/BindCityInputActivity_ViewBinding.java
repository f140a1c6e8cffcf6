/*
 * Connects the card-number input screen's views to its fields and routes back and next taps to its
 * methods. The constructors must run after the content view exists, because views are searched
 * under the root. unbind clears the fields and listeners and throws if called twice.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindCityInputActivity_ViewBinding implements Unbinder {
  private BindCityInputActivity target;

  private View viewRlBack;

  private View viewRlNext;

  /**
   * Uses the window's decor view as the search root.
   */
  public BindCityInputActivity_ViewBinding(BindCityInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCityInputActivity_ViewBinding(final BindCityInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'next'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // The debouncing listener drops a repeat tap, which keeps one click from sending two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    BindCityInputActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etCardNo = null;
    target.rlNext = null;

    // Listeners are removed so the views no longer reference the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
