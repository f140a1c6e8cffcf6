/*
 * Connects EtcActivity to its layout. The constructor finds the ViewPager and stores it in the
 * activity's field, then sends clicks on rl_back to back(). unbind() clears the field, detaches
 * the listener and drops the stored view, and it may run only once.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EtcActivity_ViewBinding implements Unbinder {
    private EtcActivity target;

    private View viewRlBack;

    public EtcActivity_ViewBinding(EtcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EtcActivity_ViewBinding(final EtcActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_etc, "field 'mViewPager'", ViewPager.class);
        View view;
        // findRequiredView throws if rl_back is absent from the layout, and the error names the
        // method 'back'.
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
        EtcActivity target = this.target;
        // A repeat unbind() finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
