/*
 * Binds a WebActivity's title text, web view and back button to the views under a root, and
 * releases them again. The one-argument constructor uses the activity's whole decor view as that
 * root. The two-argument constructor stores the found views into the activity's fields and wires
 * the back row's click to back(). unbind() undoes all of it and may be called only once.
 */
package com.fenmetia.dyy.pages.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class WebActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WebActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View viewRlBack;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewRlBack = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a quick double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second unbind fails here instead of writing to an activity this binding has already
        // let go.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mWebView = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
