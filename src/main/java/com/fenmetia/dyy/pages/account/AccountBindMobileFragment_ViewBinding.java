/*
 * Connects AccountBindMobileFragment to its layout. The constructor finds the required views in
 * source, assigns the bound fields, and attaches debounced click listeners that call
 * onCodeClicked, clickNext and back. unbind clears those fields and listeners so that the views
 * and the fragment stop referring to each other. It may run only once.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AccountBindMobileFragment_ViewBinding implements Unbinder {
  private AccountBindMobileFragment target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View viewTvNext;

  private View viewTvCountryCode;

  private View viewRlBack;

  public AccountBindMobileFragment_ViewBinding(final AccountBindMobileFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    // tv_country_code is both a field and a click target, so it is looked up once and then cast.
    // The description string is used only in the error thrown if the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onCodeClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewTvCountryCode = view;
    // Debouncing drops further clicks arriving in quick succession, so a double tap fires the
    // handler once.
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
    AccountBindMobileFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditMobile = null;
    target.tvCountryCode = null;

    // Removing listeners stops the views from holding the fragment after unbind.
    viewTvCountryCode.setOnClickListener(null);
    viewTvCountryCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
