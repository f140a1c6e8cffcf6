package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

/**
 * Wires views and click handlers into the fragment. unbind must run once; a second call throws.
 */
public class AccountBindMobileFragment_ViewBinding implements Unbinder {
  private AccountBindMobileFragment target;

  private View view2131296929;

  private View view2131296895;

  private View view2131296706;

  public AccountBindMobileFragment_ViewBinding(final AccountBindMobileFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must keep every bound
    // view.
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onCodeClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    view2131296895 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view2131296706 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.mEditMobile = null;
    target.tvCountryCode = null;

    // Removing the listeners means the views no longer call into the fragment after unbinding.
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
