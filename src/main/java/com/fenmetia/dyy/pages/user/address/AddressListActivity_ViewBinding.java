/*
 * Connects AddressListActivity to its layout: it looks up the list and empty-state views by id
 * into the activity's fields and wires the back and add buttons to back() and clickAdd() through
 * debouncing listeners. The views holding listeners are kept so unbind can detach them and drop
 * every reference.
 */
package com.fenmetia.dyy.pages.user.address;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewRlBack;

  private View viewTvAdd;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
    // A required lookup throws if the id is absent, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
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
    AddressListActivity target = this.target;
    // A second unbind is an error rather than a no-op.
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
