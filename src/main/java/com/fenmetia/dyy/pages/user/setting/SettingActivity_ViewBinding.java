/*
 * Connects SettingActivity to its layout: it looks up the version TextView, then attaches a click
 * listener to each tappable view that forwards to the matching activity method. Every clickable
 * view is kept in a field so that unbind can detach its listener. Unbind also clears the
 * activity's view field and the target reference, and calling it twice is rejected.
 */
package com.fenmetia.dyy.pages.user.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; it serves as the marker that bindings were already cleared.
   */
  private SettingActivity target;

  private View viewRlBack;

  private View viewTvLogout;

  private View viewLlSafety;

  private View viewLlPrivacy;

  private View viewLlOrder;

  private View viewLlQuestion;

  private View viewLlAbout;

  private View viewLlContact;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Fails immediately with an exception naming the field if the id is absent or the view is not
    // a TextView, rather than leaving the field null.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    // The debouncing listener ignores a second tap arriving before the first has been handled, so
    // a double tap cannot, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safety, "method 'clickSafety'");
    viewLlSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'clickPrivacy'");
    viewLlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'clickOrder'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'clickQuestion'");
    viewLlQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'clickAbout'");
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'clickContact'");
    viewLlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's field prevents it from keeping a reference to the destroyed view
    // hierarchy.
    target.mTvVersion = null;

    // Removes each listener before dropping the reference, so the anonymous listeners, which
    // capture the activity, no longer stay reachable through the views.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewLlSafety.setOnClickListener(null);
    viewLlSafety = null;
    viewLlPrivacy.setOnClickListener(null);
    viewLlPrivacy = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlQuestion.setOnClickListener(null);
    viewLlQuestion = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
    viewLlContact.setOnClickListener(null);
    viewLlContact = null;
  }
}
