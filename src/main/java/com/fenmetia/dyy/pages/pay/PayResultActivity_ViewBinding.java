/*
 * Wires a PayResultActivity to its layout. It looks up the WebView, the notice panel and the back
 * row into the activity's fields, and attaches debounced click handlers that call back, clickQ and
 * clickF. Each clicked view is kept here so that unbind can detach its listener after the
 * activity's fields are nulled; unbind works once and throws on a second call.
 */
package com.fenmetia.dyy.pages.pay;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View viewRlBack;
  private View viewTvQuestion;
  private View viewTvFinish;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    View view;
    // The back row is both a field and a click target, so it is fetched once as a plain View and
    // then cast, which throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'back'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Both notice buttons must exist in the layout even while the notice panel is hidden, or this
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'clickQ'");
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'clickF'");
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickF();
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLlNotice = null;
    target.mRlBack = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}
