/*
 * Wires the home fragment's views to its fields. The constructor finds each view by id inside the
 * inflated source view and casts it to the field's type. unbind nulls the same fields so the
 * fragment no longer holds the views. Each binding is used once: build it after the layout is
 * inflated and unbind it a single time.
 */
package com.fenmetia.dyy.pages.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.banner.Banner;
import com.fenmetia.dyy.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type. The quoted
    // description names the field in that error, so a layout change shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeader'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlCards = Utils.findRequiredViewAsType(source, R.id.ll_cards, "field 'mLlCards'", LinearLayout.class);
    target.mRecyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'mRecyclerHot'", RecyclerView.class);
    target.mRecyclerCards = Utils.findRequiredViewAsType(source, R.id.recycler_cards, "field 'mRecyclerCards'", RecyclerView.class);
    target.bannerMid = Utils.findRequiredViewAsType(source, R.id.banner_mid, "field 'bannerMid'", Banner.class);
    target.midDivider = Utils.findRequiredViewAsType(source, R.id.mid_divider, "field 'midDivider'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the fields be cleared after this.target is nulled. A second
    // unbind then finds null and throws.
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mHeader = null;
    target.mBanner = null;
    target.mLlCards = null;
    target.mRecyclerHot = null;
    target.mRecyclerCards = null;
    target.bannerMid = null;
    target.midDivider = null;
  }
}
