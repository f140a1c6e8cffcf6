/*
 * Binds LogoActivity's centre TextView from the given root view, which is the window's decor view
 * when none is passed, and clears it again in unbind. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.fenmetia.dyy.pages.logo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  public LogoActivity_ViewBinding(LogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoActivity_ViewBinding(LogoActivity target, View source) {
    this.target = target;

    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    LogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCenter = null;
  }
}
