/*
 * Connects PaperEditActivity's eleven view fields and its four click handlers to views under a
 * root view. The company and person views serve as both a field and a click target, so each is
 * looked up once and then cast. The constructor keeps every clickable view so unbind can detach
 * its listener. unbind nulls all fields, clears the listeners and throws if called twice.
 */
package com.fenmetia.dyy.pages.user.paper;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PaperEditActivity_ViewBinding implements Unbinder {
  private PaperEditActivity target;

  private View viewTvCompany;

  private View viewTvPerson;

  private View viewRlBack;

  private View viewTvAdd;

  public PaperEditActivity_ViewBinding(PaperEditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PaperEditActivity_ViewBinding(final PaperEditActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView fails at bind time if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'clickCompany'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompany();
      }
    });
    // Same field-plus-handler pattern as tv_company, forwarding to clickPerson.
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'mTvPerson' and method 'clickPerson'");
    target.mTvPerson = Utils.castView(view, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    viewTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPerson();
      }
    });
    // Field-only lookups have no listener, so unbind only nulls these fields.
    target.mLlCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEditTitle'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    target.mEditBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'mEditBank'", EditText.class);
    target.mEditBankCode = Utils.findRequiredViewAsType(source, R.id.edit_bank_code, "field 'mEditBankCode'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mEditMail = Utils.findRequiredViewAsType(source, R.id.edit_mail, "field 'mEditMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // Debouncing listeners filter rapid repeat clicks; repeated taps on tv_add could otherwise
    // send the form more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    PaperEditActivity target = this.target;
    // target is nulled next, so a repeat unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so it no longer holds these views.
    target.mTvCompany = null;
    target.mTvPerson = null;
    target.mLlCompany = null;
    target.mTvTitle = null;
    target.mEditTitle = null;
    target.mEditCode = null;
    target.mEditAddress = null;
    target.mEditBank = null;
    target.mEditBankCode = null;
    target.mEditMobile = null;
    target.mEditMail = null;

    // Detaches all four listeners, so no late click reaches the activity after its fields are
    // null.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewTvPerson.setOnClickListener(null);
    viewTvPerson = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
