/*
 * Wires CityPassActivity's views by id and sends taps on the back area to back(); unbind reverses
 * this. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws when an id is missing or the view has the wrong type.
 */
package com.fenmetia.dyy.pages.cityPass;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class CityPassActivity_ViewBinding implements Unbinder {
  private CityPassActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewRlBack;

  public CityPassActivity_ViewBinding(CityPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPassActivity_ViewBinding(final CityPassActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // The debouncing listener drops rapid repeat clicks before it calls back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CityPassActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditSearch = null;
    target.mTvTitle = null;
    target.mLlEmpty = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
