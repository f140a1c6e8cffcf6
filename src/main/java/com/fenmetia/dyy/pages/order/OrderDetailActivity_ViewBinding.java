/*
 * Wires OrderDetailActivity to its layout with ButterKnife. The constructor looks up seventeen
 * required views by id and stores each one in the matching activity field. It also attaches
 * debounced click listeners to the back and share areas, which call the activity's back and
 * clickShare methods. unbind reverses all of this, clearing every field and both listeners, and it
 * may run only once per binding.
 */
package com.fenmetia.dyy.pages.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Clicked views are kept here because the activity has no fields for them, and unbind needs them
   * to remove their listeners.
   */
  private View viewRlBack;

  private View viewRlShare;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'mTvPaper'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'mTvTrans'", TextView.class);
    target.mTvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    target.mLlScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'mLlScroll'", LinearLayout.class);
    target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
    // Only the listener needs this view, so it is fetched as a plain View and not cast.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // The debouncing listener drops further clicks that arrive before the main thread runs its
    // next posted task, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickShare'");
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mTvStatus = null;
    target.mTvPaper = null;
    target.mTvBuy = null;
    target.mTvPay = null;
    target.mTvCancel = null;
    target.mTvOrderNo = null;
    target.mTvTime = null;
    target.mImageView = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvTotal = null;
    target.mTvTrans = null;
    target.mTvBind = null;
    target.mLlScroll = null;
    target.tvCodeTips = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
  }
}
