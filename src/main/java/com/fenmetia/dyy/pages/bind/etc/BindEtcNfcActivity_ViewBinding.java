/*
 * Connects BindEtcNfcActivity's annotated fields to views found in a source view and routes three
 * clicks to its methods. ll_right is both a field and the trigger for clickRight, while rl_next
 * and rl_back only carry click handlers. Each of those three views is also kept here so unbind can
 * detach its listener.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindEtcNfcActivity_ViewBinding implements Unbinder {
    private BindEtcNfcActivity target;

    private View viewLlRight;
    private View viewRlNext;
    private View viewRlBack;

    public BindEtcNfcActivity_ViewBinding(BindEtcNfcActivity target) {
        // With no source given, lookups run against the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindEtcNfcActivity_ViewBinding(final BindEtcNfcActivity target, View source) {
        this.target = target;

        View view;
        target.mLlPrepare = Utils.findRequiredViewAsType(source, R.id.ll_prepare, "field 'mLlPrepare'", LinearLayout.class);
        target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        // The lookup fails with the quoted field and method description if the id is missing,
        // which names what could not be bound.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'clickRight'");
        target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        viewLlRight = view;
        // The debouncing listener ignores further clicks until a posted reset runs, so a quick
        // double tap on ll_right opens the rights page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next, "method 'clickNext'");
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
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
        BindEtcNfcActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlPrepare = null;
        target.mLlConfirm = null;
        target.mTvCode = null;
        target.mLlRight = null;

        // Detaching listeners drops their references to the activity, so the views no longer keep
        // it reachable.
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewRlNext.setOnClickListener(null);
        viewRlNext = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
