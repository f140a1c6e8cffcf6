/*
 * Connects the profile fragment to its layout. Two views are stored in the fragment's fields, and
 * eight tappable rows are found by id and given listeners that forward to the matching handler on
 * the fragment. Each row view is kept in a field so unbind can detach its listener. unbind then
 * drops every reference and may run only once.
 */
package com.fenmetia.dyy.pages.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class MainMeFragment_ViewBinding implements Unbinder {
  private MainMeFragment target;

  private View viewRlEdit;
  private View viewLlCard;
  private View viewLlCoupon;
  private View viewLlTraveller;
  private View viewLlAddress;
  private View viewLlBill;
  private View viewLlSet;
  private View viewLlAppointment;

  /**
   * target is final because the anonymous listeners capture it. They call the fragment directly,
   * so the fragment stays reachable from these views until unbind removes the listeners.
   */
  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the handler in that
    // error.
    viewRlEdit = Utils.findRequiredView(source, R.id.rl_edit, "method 'clickEdit'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, guarding against launching the same screen twice.
    viewRlEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    viewLlCard = Utils.findRequiredView(source, R.id.ll_card, "method 'clickCard'");
    viewLlCard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    viewLlCoupon = Utils.findRequiredView(source, R.id.ll_coupon, "method 'clickCoupon'");
    viewLlCoupon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoupon();
      }
    });
    viewLlTraveller = Utils.findRequiredView(source, R.id.ll_traveller, "method 'clickTraveller'");
    viewLlTraveller.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTraveller();
      }
    });
    viewLlAddress = Utils.findRequiredView(source, R.id.ll_address, "method 'clickAddress'");
    viewLlAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    // The bill row is bound to clickPaper, so the view id and the handler name differ.
    viewLlBill = Utils.findRequiredView(source, R.id.ll_bill, "method 'clickPaper'");
    viewLlBill.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaper();
      }
    });
    viewLlSet = Utils.findRequiredView(source, R.id.ll_set, "method 'clickSet'");
    viewLlSet.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSet();
      }
    });
    viewLlAppointment = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onAppointmentClicked'");
    viewLlAppointment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainMeFragment target = this.target;
    // A second unbind throws, because target was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvName = null;

    // Clearing each listener breaks the view's link back to the fragment before the field is
    // dropped.
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
    viewLlCard.setOnClickListener(null);
    viewLlCard = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlTraveller.setOnClickListener(null);
    viewLlTraveller = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlBill.setOnClickListener(null);
    viewLlBill = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;
    viewLlAppointment.setOnClickListener(null);
    viewLlAppointment = null;
  }
}
