/*
 * Binds AboutActivity to its views. It injects the version TextView and attaches debouncing click
 * listeners that forward taps on rl_mobile, tv_wechat and rl_back to clickMobile, clickWechat and
 * back. Each clickable view is kept in a field so unbind() can detach its listener later.
 */
package com.fenmetia.dyy.pages.user.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    private View viewRlMobile;
    private View viewTvWechat;
    private View viewRlBack;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field's description when the id is missing from
        // the layout or has another type, so a layout change fails here at bind time.
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'clickMobile'");
        viewRlMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'clickWechat'");
        viewTvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWechat();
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
        AboutActivity target = this.target;
        // this.target is read and cleared before anything else, so a repeat unbind() hits this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersion = null;

        // Detaching each listener drops its captured reference to the activity.
        viewRlMobile.setOnClickListener(null);
        viewRlMobile = null;
        viewTvWechat.setOnClickListener(null);
        viewTvWechat = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
