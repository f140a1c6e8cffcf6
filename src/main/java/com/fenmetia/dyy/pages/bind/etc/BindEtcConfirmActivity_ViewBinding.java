/*
 * Connects BindEtcConfirmActivity to its layout views and click handlers, and releases them in
 * unbind. The one-argument constructor searches the activity's whole window, and the two-argument
 * one searches a given root. Five views are stored in the activity's fields. The back and confirm
 * views also get listeners that call back and confirm, and are kept here so unbind can remove
 * those listeners.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindEtcConfirmActivity_ViewBinding implements Unbinder {
    private BindEtcConfirmActivity target;

    private View viewRlBack;
    private View viewRlConfirm;

    public BindEtcConfirmActivity_ViewBinding(BindEtcConfirmActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if its id is missing or names a view of the wrong
     * class, so the layout must hold all five ids.
     */
    public BindEtcConfirmActivity_ViewBinding(final BindEtcConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        // A debounced listener ignores a tap that arrives before the main thread re-enables
        // clicks, so a fast double tap on confirm does not send two bind requests in that burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdentityId = Utils.findRequiredViewAsType(source, R.id.et_identity_id, "field 'etIdentityId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'confirm'");
        target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        viewRlConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        BindEtcConfirmActivity target = this.target;
        // A second unbind throws, since the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.rlBack = null;
        target.etName = null;
        target.etIdentityId = null;
        target.rlConfirm = null;

        // Listeners are removed through the fields kept here, because the activity's view fields
        // were nulled just above.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlConfirm.setOnClickListener(null);
        viewRlConfirm = null;
    }
}
