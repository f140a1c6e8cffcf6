/*
 * Connects TravellerListActivity to its layout: it fills the RecyclerView and the empty-state
 * layout by id, then wires the back and add views to back and clickAdd. Both clickable views are
 * held so that unbind can clear their listeners along with the activity's fields. A repeated
 * unbind throws.
 */
package com.fenmetia.dyy.pages.user.traveller;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class TravellerListActivity_ViewBinding implements Unbinder {
  private TravellerListActivity target;

  private View viewRlBack;

  private View viewTvAdd;

  @UiThread
  public TravellerListActivity_ViewBinding(TravellerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravellerListActivity_ViewBinding(final TravellerListActivity target, View source) {
    this.target = target;

    // Both lookups throw right away if the layout lacks the id or holds a different view class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Tapping add opens the edit screen in insert mode; debouncing prevents a double tap from
    // starting it twice.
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
  @CallSuper
  public void unbind() {
    TravellerListActivity target = this.target;
    // Throws on a second call, because the fields used below were already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlDefault = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
