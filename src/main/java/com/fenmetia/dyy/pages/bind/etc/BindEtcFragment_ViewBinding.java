/*
 * Connects BindEtcFragment's views to its click methods under a given root view, and undoes that
 * in unbind. Only ll_right is stored in a fragment field. rl_nfc and rl_input get listeners but no
 * field, so the references kept here are the only way unbind can reach them.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindEtcFragment_ViewBinding implements Unbinder {
    private BindEtcFragment target;

    private View viewLlRight;
    private View viewRlNfc;
    private View viewRlInput;

    public BindEtcFragment_ViewBinding(final BindEtcFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if ll_right is missing from the layout or is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'clickRight'");
        target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
        // Bound for its method only: the view is found and given a listener, and is not cast
        // because no field needs its type.
        view = Utils.findRequiredView(source, R.id.rl_nfc, "method 'nfc'");
        viewRlNfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nfc();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_input, "method 'input'");
        viewRlInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.input();
            }
        });
    }

    @Override
    public void unbind() {
        BindEtcFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        // Only one fragment field exists to clear; the other two views are released below through
        // this object's references.
        target.mLlRight = null;

        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewRlNfc.setOnClickListener(null);
        viewRlNfc = null;
        viewRlInput.setOnClickListener(null);
        viewRlInput = null;
    }
}
