/*
 * Connects NetListActivity's RecyclerView field and back click handler to views under a root view,
 * and removes those connections. The constructor looks up both views and keeps the back view so
 * unbind can detach its listener. unbind clears the field and listener and can succeed only once.
 */
package com.fenmetia.dyy.pages.user.net;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class NetListActivity_ViewBinding implements Unbinder {
  private NetListActivity target;

  private View viewRlBack;

  public NetListActivity_ViewBinding(NetListActivity target) {
    // Searches the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public NetListActivity_ViewBinding(final NetListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NetListActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
