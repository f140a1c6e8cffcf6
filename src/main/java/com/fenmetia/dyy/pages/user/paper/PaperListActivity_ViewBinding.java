/*
 * Connects PaperListActivity's annotated fields and click methods to views found under a root
 * view, and releases them again in unbind. The constructor fills both fields and attaches
 * listeners for the back and add buttons, keeping references to those views. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.fenmetia.dyy.pages.user.paper;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PaperListActivity_ViewBinding implements Unbinder {
  private PaperListActivity target;

  private View viewRlBack;

  private View viewTvAdd;

  public PaperListActivity_ViewBinding(PaperListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaperListActivity_ViewBinding(final PaperListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view is of the wrong type.
    target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // The debouncing listener drops rapid repeat taps before they reach back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    PaperListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlDefault = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
