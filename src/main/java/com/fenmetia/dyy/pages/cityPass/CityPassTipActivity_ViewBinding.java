/*
 * Connects CityPassTipActivity to its layout. The constructor looks up the web view and the back
 * control; it stores the first in the activity's field and routes clicks on the second to back().
 * unbind() reverses both steps. The one-argument constructor searches the activity's decor view.
 */
package com.fenmetia.dyy.pages.cityPass;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class CityPassTipActivity_ViewBinding implements Unbinder {
    private CityPassTipActivity target;

    private View viewRlBack;

    public CityPassTipActivity_ViewBinding(CityPassTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CityPassTipActivity_ViewBinding(final CityPassTipActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
        View view;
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
        CityPassTipActivity target = this.target;
        // target doubles as the bound flag, so a second unbind() throws instead of touching
        // references that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;

        // The anonymous listener captures the activity, so removing it stops the back view from
        // keeping the activity reachable.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
