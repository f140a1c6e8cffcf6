/*
 * Binds EtcRightDetailActivity's views and clicks. The constructor looks up the web view, banner,
 * title row, text fields and the back, share and buy rows, and stores each one in the activity's
 * fields. It gives the three rows click listeners that call back, clickShare and buy. The three
 * clickable rows are also kept here, so unbind can remove their listeners after clearing every
 * activity field. A second unbind throws, because the first one clears the target.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.banner.Banner;
import com.fenmetia.dyy.R;

public class EtcRightDetailActivity_ViewBinding implements Unbinder {
  private EtcRightDetailActivity target;

  private View viewRlBack;

  private View viewRlShare;

  private View viewRlBuy;

  /**
   * Looks up views from the decor view, so the activity's content view must already be set.
   */
  public EtcRightDetailActivity_ViewBinding(EtcRightDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EtcRightDetailActivity_ViewBinding(final EtcRightDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The back, share and buy rows are each stored as a typed field and also used as a click
    // source. findRequiredView finds the view and castView checks its type; a missing id or a
    // wrong type throws an error that includes the quoted description.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener ignores a quick repeat click, which limits double taps on back,
    // share and buy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'clickShare'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'buy'");
    target.rlBuy = Utils.castView(view, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    viewRlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    EtcRightDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBanner = null;
    target.rlBack = null;
    target.rlShare = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.rlBuy = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewRlBuy.setOnClickListener(null);
    viewRlBuy = null;
  }
}
