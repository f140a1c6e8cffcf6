/*
 * Binds AccountResetSignFragment's three view fields from its layout and routes taps on tv_sign,
 * tv_next and rl_back to clickSign, clickNext and back through debouncing listeners. The clicked
 * views are kept so that unbind can detach their listeners and clear the fragment's fields, which
 * it does only once.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.dyy.R;

public class AccountResetSignFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are gone.
     */
    private AccountResetSignFragment target;

    private View viewTvSign;
    private View viewTvNext;
    private View viewRlBack;

    public AccountResetSignFragment_ViewBinding(final AccountResetSignFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeView'", VerificationCodeView.class);

        // tv_sign is both a field and a click target, so it is found once, cast for the field and
        // kept for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'clickSign'");
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        viewTvSign = view;
        // Debouncing drops a tap that follows another one at once, so a double tap calls clickSign
        // a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSign();
            }
        });

        // tv_next is only a click target, so no fragment field receives it.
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
        AccountResetSignFragment target = this.target;
        // A second call throws instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment with no references to the unbound views.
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
