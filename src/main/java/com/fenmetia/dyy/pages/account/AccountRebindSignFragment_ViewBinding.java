/*
 * Binds AccountRebindSignFragment's three view fields from its layout and routes taps on tv_sign,
 * tv_confirm and rl_back to clickSign, clickRebind and back through debouncing listeners. The
 * clicked views are kept so that unbind can detach their listeners and clear the fragment's
 * fields, which it does only once.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.dyy.R;

public class AccountRebindSignFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AccountRebindSignFragment target;

    private View viewTvSign;
    private View viewTvConfirm;
    private View viewRlBack;

    public AccountRebindSignFragment_ViewBinding(final AccountRebindSignFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeView'", VerificationCodeView.class);

        // tv_sign is both a field and a click target, so it is found once, cast for the field and
        // kept for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'clickSign'");
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        viewTvSign = view;
        // The debouncing listener drops a tap that comes right after another one, so a quick
        // double tap calls clickSign once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSign();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickRebind'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRebind();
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
        AccountRebindSignFragment target = this.target;
        // A second call throws instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMobile = null;
        target.mCodeView = null;
        target.mTvSign = null;

        // Detaching the listeners stops later taps from calling into the fragment after unbinding.
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;

    }

}
