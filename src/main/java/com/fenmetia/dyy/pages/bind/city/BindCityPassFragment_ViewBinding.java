/*
 * Connects three click targets in a fragment's view tree to the fragment's scan, nfc and input
 * methods, and later releases them. The constructor finds each required view under the given
 * source view and keeps a reference to it. It then installs a debouncing listener that forwards
 * clicks to the target. unbind drops the target and detaches every listener, and it can succeed
 * only once.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindCityPassFragment_ViewBinding implements Unbinder {
  private BindCityPassFragment target;

  private View viewRlScan;

  private View viewRlNfc;

  private View viewRlInput;

  public BindCityPassFragment_ViewBinding(final BindCityPassFragment target, View source) {
    this.target = target;

    View view;
        // findRequiredView fails at once if rl_scan is absent under source; the quoted text names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.rl_scan, "method 'scan'");
        viewRlScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scan();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nfc, "method 'nfc'");
        viewRlNfc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nfc();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_input, "method 'input'");
        viewRlInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.input();
            }
        });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

        // Each stored view is kept only so its listener can be removed here, which breaks the
        // listener's hold on the fragment.
        viewRlScan.setOnClickListener(null);
        viewRlScan = null;
        viewRlNfc.setOnClickListener(null);
        viewRlNfc = null;
        viewRlInput.setOnClickListener(null);
        viewRlInput = null;
  }
}
