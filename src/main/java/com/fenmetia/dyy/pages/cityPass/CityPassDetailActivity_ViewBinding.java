/*
 * Binds CityPassDetailActivity's views by id and sends taps on the share, buy, back and tip areas
 * to clickShare, buy, back and clickTip. rl_share and tv_buy act as both a field and a click
 * target, so each is found once and then cast to its field type. Each clickable view is kept in
 * its own field so unbind can remove its listener after clearing the activity's view fields.
 */
package com.fenmetia.dyy.pages.cityPass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.banner.Banner;
import com.fenmetia.dyy.R;

public class CityPassDetailActivity_ViewBinding implements Unbinder {
  private CityPassDetailActivity target;

  private View viewRlShare;

  private View viewTvBuy;

  private View viewRlBack;

  private View viewRlTip;

  public CityPassDetailActivity_ViewBinding(CityPassDetailActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CityPassDetailActivity_ViewBinding(final CityPassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent or of the wrong type; the string names
    // the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceDefault = Utils.findRequiredViewAsType(source, R.id.tv_price_default, "field 'mTvPriceDefault'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'clickShare'");
    // castView checks the view already found against RelativeLayout before it assigns mRlShare.
    target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    viewRlShare = view;
    // The debouncing listener drops rapid repeat clicks before it calls clickShare.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'buy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // Back and tip have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tip, "method 'clickTip'");
    viewRlTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTip();
      }
    });
  }

  @Override
  public void unbind() {
    CityPassDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvPriceDefault = null;
    target.mLlBottom = null;
    target.mRlShare = null;
    target.mTvBuy = null;

    // Listeners are removed so these views stop calling into the released activity.
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlTip.setOnClickListener(null);
    viewRlTip = null;
  }
}
