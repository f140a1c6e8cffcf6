/*
 * Wires the rl_back view of TipActivity's layout to its back() method through a debouncing click
 * listener. No fields are injected because the activity binds none.
 */
package com.fenmetia.dyy.pages.tip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class TipActivity_ViewBinding implements Unbinder {

    private TipActivity target;

    private View viewRlBack;

    public TipActivity_ViewBinding(TipActivity target) {
        // The window's decor view is the root for the id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public TipActivity_ViewBinding(final TipActivity target, View source) {
        this.target = target;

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
        // A second unbind() throws. The first one drops the target and detaches the listener, so
        // the view no longer holds the activity through the anonymous listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
