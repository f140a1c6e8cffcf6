/*
 * Binds PayCardActivity's fields and click handlers to its layout with ButterKnife. The back, add
 * and confirm views each fill a field and get a debounced listener that calls back, bindCard or
 * comfirm. The title and list views are only looked up. unbind clears the five fields and three
 * listeners, and it may run only once.
 */
package com.fenmetia.dyy.pages.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PayCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private PayCardActivity target;

  private View viewRlBack;

  private View viewIvAdd;

  private View viewRlConfirm;

  public PayCardActivity_ViewBinding(PayCardActivity target) {
    // The decor view lets the lookup reach any id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PayCardActivity_ViewBinding(final PayCardActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks the view's type
    // and throws with the quoted field name if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'bindCard'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCard();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'comfirm'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    viewRlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirm();
      }
    });
  }

  @Override
  public void unbind() {
    PayCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivAdd = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.rlConfirm = null;

    // Clearing listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewRlConfirm.setOnClickListener(null);
    viewRlConfirm = null;
  }
}
