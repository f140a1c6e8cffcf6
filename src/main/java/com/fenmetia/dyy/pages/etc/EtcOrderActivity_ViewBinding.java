/*
 * Connects EtcOrderActivity's fields and back button to views in its layout, and later undoes
 * that. The constructor looks up refresh, recycler and rl_default by id, each of which must exist
 * and have the stated type, and routes clicks on rl_back to back() through a debouncing listener.
 * unbind clears those fields and the listener, and can run only once.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EtcOrderActivity_ViewBinding implements Unbinder {
    private EtcOrderActivity target;

    private View viewRlBack;

    public EtcOrderActivity_ViewBinding(EtcOrderActivity target) {
        // With no source view given, lookups search the whole decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public EtcOrderActivity_ViewBinding(final EtcOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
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
        EtcOrderActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecyclerView = null;
        target.mRlDefault = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
