/*
 * Connects AccountBindSignFragment to its layout. tv_mobile and code are plain fields, tv_sign is
 * both a field and a click target for clickSign, and tv_confirm and rl_back only trigger
 * clickConfirm and back. unbind nulls the fields and detaches the listeners, and throws if called
 * twice.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.dyy.R;

public class AccountBindSignFragment_ViewBinding implements Unbinder {
  private AccountBindSignFragment target;

  /**
   * Clicked views are held so unbind can remove their listeners.
   */
  private View viewTvSign;

  private View viewTvConfirm;

  private View viewRlBack;

  public AccountBindSignFragment_ViewBinding(final AccountBindSignFragment target, View source) {
    this.target = target;

    View view;
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCodeView'", VerificationCodeView.class);
    // tv_sign is looked up once, then cast for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'clickSign'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    viewTvSign = view;
    // Debounced so rapid taps do not trigger two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
    viewTvConfirm = view;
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
    AccountBindSignFragment target = this.target;
    // After the first unbind target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mCodeView = null;
    target.mTvSign = null;

    // Clearing listeners releases the fragment reference held by each anonymous listener.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
