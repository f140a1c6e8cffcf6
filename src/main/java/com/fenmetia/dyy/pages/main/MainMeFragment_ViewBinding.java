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

  private View editView;
  private View cardView;
  private View couponView;
  private View travellerView;
  private View addressView;
  private View paperView;
  private View setView;
  private View appointmentView;

  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    editView = Utils.findRequiredView(source, R.id.rl_edit, "method 'clickEdit'");
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    cardView = Utils.findRequiredView(source, R.id.ll_card, "method 'clickCard'");
    cardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    couponView = Utils.findRequiredView(source, R.id.ll_coupon, "method 'clickCoupon'");
    couponView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoupon();
      }
    });
    travellerView = Utils.findRequiredView(source, R.id.ll_traveller, "method 'clickTraveller'");
    travellerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTraveller();
      }
    });
    addressView = Utils.findRequiredView(source, R.id.ll_address, "method 'clickAddress'");
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    paperView = Utils.findRequiredView(source, R.id.ll_bill, "method 'clickPaper'");
    paperView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaper();
      }
    });
    setView = Utils.findRequiredView(source, R.id.ll_set, "method 'clickSet'");
    setView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSet();
      }
    });
    appointmentView = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onAppointmentClicked'");
    appointmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvName = null;

    editView.setOnClickListener(null);
    editView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    travellerView.setOnClickListener(null);
    travellerView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    paperView.setOnClickListener(null);
    paperView = null;
    setView.setOnClickListener(null);
    setView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
  }
}
