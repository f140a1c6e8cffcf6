/*
 * Binds the two password fields of AccountResetConfirmFragment and routes taps on tv_confirm and
 * rl_back to clickConfirm and back through debouncing listeners. The clicked views are kept so
 * that unbind can detach them, and unbind can run only once.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AccountResetConfirmFragment_ViewBinding implements Unbinder {
    private AccountResetConfirmFragment target;

    private View viewTvConfirm;
    private View viewRlBack;

    public AccountResetConfirmFragment_ViewBinding(final AccountResetConfirmFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type.
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
        target.mEditConfirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'mEditConfirm'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
        viewTvConfirm = view;
        // Debouncing drops a tap that follows another one at once, so a double tap calls
        // clickConfirm a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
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
        AccountResetConfirmFragment target = this.target;
        // target is cleared before anything else, so any later call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditPassword = null;
        target.mEditConfirm = null;

        // Detaching the listeners stops later taps from calling into the fragment.
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;

    }

}
