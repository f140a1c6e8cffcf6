/*
 * Connects PaperActivity's three TextView fields and its back, confirm and paper-picker click
 * handlers to views under a root view. The constructor looks up each view and keeps the three
 * clickable ones so unbind can later detach their listeners. unbind nulls the activity's fields
 * and clears every listener. It throws if called a second time.
 */
package com.fenmetia.dyy.pages.user.paper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PaperActivity_ViewBinding implements Unbinder {
  private PaperActivity target;

  private View viewRlBack;

  private View viewTvConfirm;

  private View viewRlPaper;

  public PaperActivity_ViewBinding(PaperActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PaperActivity_ViewBinding(final PaperActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing or the view is not a TextView.
    target.mTvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'mTvPaper'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // Each debouncing listener filters rapid repeat clicks and forwards to the matching activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paper, "method 'clickPaper'");
    viewRlPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaper();
      }
    });
  }

  @Override
  public void unbind() {
    PaperActivity target = this.target;
    // target is nulled next, so a repeat unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPaper = null;
    target.mTvTitle = null;
    target.mTvPrice = null;

    // Removing the listeners stops a late click from calling methods on an activity whose fields
    // are already null.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlPaper.setOnClickListener(null);
    viewRlPaper = null;
  }
}
