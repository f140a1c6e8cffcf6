/*
 * Binds the web fragment's WebView and back row. The back row serves both as a field and as a
 * click target that calls back. unbind clears both fields and the listener, and throws if run
 * twice.
 */
package com.fenmetia.dyy.pages.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class MainSceneFragment_ViewBinding implements Unbinder {
  private MainSceneFragment target;

  private View viewRlBack;

  public MainSceneFragment_ViewBinding(final MainSceneFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then checks the view's type
    // and fails with the field name if it differs.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'back'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_scene, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MainSceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mWebView = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
