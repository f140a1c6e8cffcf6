/*
 * Connects CardEtcFragment to its inflated layout. The constructor looks up each annotated view by
 * id, assigns it to the fragment's field, and attaches click listeners that call the fragment's
 * handler methods. The views that carry a handler are also kept in private fields, so that unbind
 * can remove their listeners. unbind clears everything and may run only once per binding; a second
 * call throws.
 */
package com.fenmetia.dyy.pages.card;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.fenmetia.dyy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CardEtcFragment_ViewBinding implements Unbinder {
    private CardEtcFragment target;

    private View viewTvRight;
    private View viewTvTop;
    private View viewTvExplain;
    private View viewTvOrder;

    /**
     * If an id is missing from source, the required-view lookups fail with a message naming the
     * field or method, so a layout lacking any of these ids cannot be bound. The local view is
     * reused for each click target in turn.
     */
    public CardEtcFragment_ViewBinding(final CardEtcFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'clickRight'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops further clicks until the main thread re-enables clicking,
        // so rapid repeated taps reach clickRight once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditSearch'", EditText.class);
        target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'clickTop'");
        target.mTvTop = Utils.castView(view, R.id.tv_top, "field 'mTvTop'", TextView.class);
        viewTvTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTop();
            }
        });
        target.mRlNoCard = Utils.findRequiredViewAsType(source, R.id.rl_no_card, "field 'mRlNoCard'", RelativeLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        // tv_explain and tv_order have handlers but no fragment fields, so they are only kept here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_explain, "method 'clickExplain'");
        viewTvExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExplain();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'clickOrder'");
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder();
            }
        });
    }

    /**
     * Nulling target first makes a repeated call throw instead of clearing twice; the field
     * nulling drops the fragment's references to the views.
     */
    @Override
    public void unbind() {
        CardEtcFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.llCenter = null;
        target.mAppBarLayout = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mTvRight = null;
        target.mEditSearch = null;
        target.mLlRight = null;
        target.mTvTop = null;
        target.mRlNoCard = null;
        target.mLlEmpty = null;

        // The anonymous listeners hold target, so removing them stops the views from calling into
        // the fragment after unbinding.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvTop.setOnClickListener(null);
        viewTvTop = null;
        viewTvExplain.setOnClickListener(null);
        viewTvExplain = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
    }
}
