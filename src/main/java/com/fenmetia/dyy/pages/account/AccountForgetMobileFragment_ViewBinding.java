/*
 * Wires AccountForgetMobileFragment to its layout. The constructor looks up the number field, the
 * country-code label and the next and back controls, fills the fragment's fields and routes clicks
 * to onCodeClicked, clickNext and back. The clicked views are kept so unbind can detach their
 * listeners and clear the fragment fields.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AccountForgetMobileFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already released, so a second
     * unbind throws.
     */
    private AccountForgetMobileFragment target;

    private View viewRlBack;
    private View viewTvNext;
    private View viewTvCountryCode;

    public AccountForgetMobileFragment_ViewBinding(final AccountForgetMobileFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is absent or its view has another type, naming the
        // field in the message.
        target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onCodeClicked'");
        target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        viewTvCountryCode = view;
        // Debouncing listeners ignore taps that follow too quickly, so a double tap doesn't open
        // two pickers or post two events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
        viewTvNext = view;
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
        AccountForgetMobileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditMobile = null;
        target.tvCountryCode = null;

        viewTvCountryCode.setOnClickListener(null);
        viewTvCountryCode = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
