/*
 * Wires AccountForgetSignFragment to its layout. The constructor fills the number label, the code
 * entry view and the resend label, and routes taps on resend, next and back to clickSign,
 * clickNext and back. It keeps the tapped views so unbind can remove their listeners and null the
 * fragment's fields once.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.dyy.R;

public class AccountForgetSignFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a later unbind finds it null and throws.
     */
    private AccountForgetSignFragment target;

    private View viewTvNext;
    private View viewRlBack;
    private View viewTvSign;

    public AccountForgetSignFragment_ViewBinding(final AccountForgetSignFragment target, View source) {
        this.target = target;

        View view;
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeView'", VerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'clickSign'");
        // The resend label is both a field and a click target, so one lookup serves the cast and
        // the listener.
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        viewTvSign = view;
        // Debouncing listeners drop taps that arrive too quickly after another, so rapid taps on
        // resend or next don't run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSign();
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
        AccountForgetSignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMobile = null;
        target.mCodeView = null;
        target.mTvSign = null;

        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
