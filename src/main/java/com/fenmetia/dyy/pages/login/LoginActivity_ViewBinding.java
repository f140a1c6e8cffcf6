/*
 * Connects LoginActivity's fields and click handlers to the views in its layout. The constructor
 * looks up each view by id in the source view, casts it and stores it in the activity field.
 * Clickable views also get a DebouncingOnClickListener that calls the matching activity method,
 * and they are kept in this object's fields. unbind later clears the activity fields and detaches
 * those listeners, and it can run only once.
 */
package com.fenmetia.dyy.pages.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and throws if it finds it already null.
   */
  private LoginActivity target;

  private View viewTvLogin;

  private View viewTvRule;

  private View viewTvPrivate;

  private View viewLlWechat;

  private View viewTvCountryCode;

  private View viewTvSwitch;

  private View viewLlForget;

  private View viewTvSign;

  /**
   * The back button has no activity field, so this reference is the only one kept for detaching
   * its listener.
   */
  private View viewRlBack;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The target is stored first so that unbind can later find it and clear its fields.
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message uses the description string
    // that names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    // castView checks that the found view is a TextView before it is stored in the activity field.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not submit
    // login() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'clickRule'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'tvPrivate' and method 'clickPrivate'");
    target.tvPrivate = Utils.castView(view, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    viewTvPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'loginWechat'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onCodeClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewTvCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClicked();
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here, since
    // they have no listener to detach.
    target.mTvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'mTvMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'clickSwitch'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwitch();
      }
    });
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_forget, "field 'mLlForget' and method 'forget'");
    target.mLlForget = Utils.castView(view, R.id.ll_forget, "field 'mLlForget'", LinearLayout.class);
    viewLlForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forget();
      }
    });
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mEditSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'mEditSign'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'clickSign'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSign();
      }
    });
    // Only a listener is attached here; no activity field receives this view.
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
    LoginActivity target = this.target;
    // A second call throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping these views reachable after the bindings
    // are released.
    target.tvLogin = null;
    target.tvRule = null;
    target.tvPrivate = null;
    target.llWechat = null;
    target.tvCountryCode = null;
    target.mTvMain = null;
    target.mTvSwitch = null;
    target.mLlMobile = null;
    target.mLlPassword = null;
    target.mLlForget = null;
    target.mEditMobile = null;
    target.mEditSign = null;
    target.mEditPassword = null;
    target.mTvSign = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvPrivate.setOnClickListener(null);
    viewTvPrivate = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewTvCountryCode.setOnClickListener(null);
    viewTvCountryCode = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewLlForget.setOnClickListener(null);
    viewLlForget = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
