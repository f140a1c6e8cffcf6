/*
 * Binds the scan screen's views and clicks. It finds the barcode view and torch layout under the
 * source view and stores them in the activity's fields. Debounced clicks on the torch and back
 * views are forwarded to clickTorch and back. unbind clears those fields and listeners and can run
 * only once.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fenmetia.dyy.R;

public class BindCityScanActivity_ViewBinding implements Unbinder {
  private BindCityScanActivity target;

  private View viewRlTorch;

  private View viewRlBack;

  public BindCityScanActivity_ViewBinding(BindCityScanActivity target) {
    // The activity form searches the window's whole decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindCityScanActivity_ViewBinding(final BindCityScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.scan is missing or is not a DecoratedBarcodeView.
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.scan, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    View view;
        view = Utils.findRequiredView(source, R.id.rl_torch, "field 'mRlTorch' and method 'clickTorch'");
        // One lookup serves both as the mRlTorch field, once castView confirms it is a
        // RelativeLayout, and as the click source.
        target.mRlTorch = Utils.castView(view, R.id.rl_torch, "field 'mRlTorch'", RelativeLayout.class);
        viewRlTorch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTorch();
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    BindCityScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.mRlTorch = null;

        viewRlTorch.setOnClickListener(null);
        viewRlTorch = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
  }
}
