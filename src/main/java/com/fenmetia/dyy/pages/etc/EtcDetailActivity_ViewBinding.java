/*
 * Connects EtcDetailActivity to its layout. The constructor fills the web view, banner, recycler
 * and four text fields from the source view. It routes the back and share controls to back() and
 * clickShare() and keeps both controls so that unbind() can detach them. unbind() nulls every
 * field and listener, and a second call throws because target is already null.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.banner.Banner;
import com.fenmetia.dyy.R;

public class EtcDetailActivity_ViewBinding implements Unbinder {
    private EtcDetailActivity target;

    private View viewRlBack;
    private View viewRlShare;

    public EtcDetailActivity_ViewBinding(EtcDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has a different type, so a layout that
     * lacks any of these views fails at bind time rather than on first use.
     */
    public EtcDetailActivity_ViewBinding(final EtcDetailActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewRlBack = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so one double tap does not run
        // back() or clickShare() twice.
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
        EtcDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields read null, so any code touching them after
        // unbinding gets null instead of a stale view.
        target.mWebView = null;
        target.mBanner = null;
        target.mRecyclerView = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.tvAddress = null;
        target.tvOpenTime = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlShare.setOnClickListener(null);
        viewRlShare = null;
    }
}
