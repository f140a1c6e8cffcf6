/*
 * Connects the NFC screen's two panels and code label to its fields and routes next and back taps
 * to its methods. The two buttons are used only for clicks and get no fields on the activity. The
 * constructors need the content view to be set first. unbind clears the three fields and both
 * listeners, and throws on a second call.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindCityNfcActivity_ViewBinding implements Unbinder {
  private BindCityNfcActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View viewRlNext;

  private View viewRlBack;

  public BindCityNfcActivity_ViewBinding(BindCityNfcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCityNfcActivity_ViewBinding(final BindCityNfcActivity target, View source) {
    this.target = target;

    View view;
    target.mLlPrepare = Utils.findRequiredViewAsType(source, R.id.ll_prepare, "field 'mLlPrepare'", LinearLayout.class);
    target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    // Fails right away if the layout lacks this id, naming the method it was meant for.
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'clickNext'");
    viewRlNext = view;
    // The debouncing listener ignores a tap that follows another at once, so one quick double tap
    // sends a single query.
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
    BindCityNfcActivity target = this.target;
    // A repeated unbind throws instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPrepare = null;
    target.mLlConfirm = null;
    target.mTvCode = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
