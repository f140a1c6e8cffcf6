/*
 * Binds both password EditTexts and debounced click handlers for tv_confirm and rl_back to
 * AccountForgetConfirmFragment. unbind clears the fields and listeners and throws if it is called
 * a second time.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AccountForgetConfirmFragment_ViewBinding implements Unbinder {
  private AccountForgetConfirmFragment target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewTvConfirm;

  private View viewRlBack;

  public AccountForgetConfirmFragment_ViewBinding(final AccountForgetConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    target.mEditConfirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'mEditConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
    viewTvConfirm = view;
    // Debounced so one quick double tap submits the password once.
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
    AccountForgetConfirmFragment target = this.target;
    // target is set to null on the first call, so any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPassword = null;
    target.mEditConfirm = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
