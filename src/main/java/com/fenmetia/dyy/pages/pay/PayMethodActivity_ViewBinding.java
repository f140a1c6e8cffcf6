/*
 * Wires a PayMethodActivity to its layout. The list view is looked up by id into mRecyclerView,
 * and debounced click handlers on the confirm and back rows call commit and back. The clicked
 * views are held here so that unbind can remove their listeners; unbind clears everything once and
 * throws if called again.
 */
package com.fenmetia.dyy.pages.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PayMethodActivity_ViewBinding implements Unbinder {
  private PayMethodActivity target;

  private View viewRlConfirm;
  private View viewRlBack;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so renaming either
    // side breaks the screen when it is created.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'commit'");
    viewRlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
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
    PayMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewRlConfirm.setOnClickListener(null);
    viewRlConfirm = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
