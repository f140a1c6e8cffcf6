/*
 * Wires a PayConfirmActivity to its layout. The constructor looks up the image, title, price,
 * total, count and list views by id and stores them in the activity's fields. It also attaches
 * debounced click handlers: the confirm row calls commit and the back row calls back. The two
 * clicked views are kept in this object so that unbind can detach their listeners after the
 * activity's fields are cleared. unbind can run only once after construction; a second call
 * throws.
 */
package com.fenmetia.dyy.pages.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PayConfirmActivity_ViewBinding implements Unbinder {
  private PayConfirmActivity target;

  private View viewRlConfirm;
  private View viewRlBack;

  @UiThread
  public PayConfirmActivity_ViewBinding(PayConfirmActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayConfirmActivity_ViewBinding(final PayConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and
    // these fields must stay in step.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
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
    PayConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, so a repeated unbind fails at once
    // instead of touching stale views.
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvTotal = null;
    target.mTvNum = null;
    target.mRecyclerView = null;

    viewRlConfirm.setOnClickListener(null);
    viewRlConfirm = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
