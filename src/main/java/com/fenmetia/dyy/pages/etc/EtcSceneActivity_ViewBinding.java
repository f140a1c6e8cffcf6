/*
 * Binds EtcSceneActivity's title text and recycler fields, and sends clicks on the back row to its
 * back method. unbind clears both fields and removes the listener; it throws if called a second
 * time.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EtcSceneActivity_ViewBinding implements Unbinder {
  private EtcSceneActivity target;

  private View viewRlBack;

  /**
   * Looks up views from the window's decor view, so the activity's content must already be set.
   */
  public EtcSceneActivity_ViewBinding(EtcSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EtcSceneActivity_ViewBinding(final EtcSceneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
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
    EtcSceneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecycler = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the cleared activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
