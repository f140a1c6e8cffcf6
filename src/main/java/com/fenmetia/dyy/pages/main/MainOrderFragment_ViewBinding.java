/*
 * Binds the order fragment's refresh layout, list and default placeholder to its fields by id.
 * Construction fails if any id is missing or has the wrong type. unbind clears those fields once,
 * and a second call throws.
 */
package com.fenmetia.dyy.pages.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class MainOrderFragment_ViewBinding implements Unbinder {
  private MainOrderFragment target;

  public MainOrderFragment_ViewBinding(MainOrderFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, which marks the
    // binding as spent.
    MainOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecyclerView = null;
    target.mRlDefault = null;
  }
}
