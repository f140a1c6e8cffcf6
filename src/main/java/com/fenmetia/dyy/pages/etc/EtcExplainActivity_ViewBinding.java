/*
 * Binds only the back control of EtcExplainActivity, which has no bound view fields. The
 * constructor sends clicks on rl_back to back(), and unbind() clears the listener and the stored
 * view.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EtcExplainActivity_ViewBinding implements Unbinder {
    private EtcExplainActivity target;

    private View viewRlBack;

    public EtcExplainActivity_ViewBinding(EtcExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EtcExplainActivity_ViewBinding(final EtcExplainActivity target, View source) {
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
        EtcExplainActivity target = this.target;
        // target doubles as the bound flag, so a repeat unbind() throws rather than calling
        // setOnClickListener on a cleared reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
