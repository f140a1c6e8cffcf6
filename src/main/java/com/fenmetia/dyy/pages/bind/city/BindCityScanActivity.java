/*
 * Full-screen barcode scanning screen built on CaptureManager and DecoratedBarcodeView, with a
 * back button and a torch toggle. initView sets a white status bar with dark icons where
 * supported, and it keeps the torch flag in step through the view's torch listener. onCreate
 * builds the capture manager, configures it from the launching intent and starts decoding. The
 * resume, pause, destroy, saved-state and permission-result callbacks are each passed on to the
 * capture manager.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;

public class BindCityScanActivity extends BaseActivity {
    @BindView(R.id.scan)
    DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.rl_torch)
    RelativeLayout mRlTorch;

    private CaptureManager capture;
    /**
     * Holds the torch state the scanner view reports, not the last button press, so clickTorch
     * toggles from the real state.
     */
    private boolean isTorch=false;

    @Override
    protected void initView() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
        // isTorch changes only in these two callbacks.
        barcodeScannerView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                isTorch = true;

            }

            @Override
            public void onTorchOff() {
                isTorch = false;
            }
        });
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_torch)
    void clickTorch() {
        // Example: with the torch on, isTorch is true, so a tap calls setTorchOff, and the
        // onTorchOff callback then sets isTorch back to false.
        if (isTorch) {
            barcodeScannerView.setTorchOff();
        } else {
            barcodeScannerView.setTorchOn();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_city_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so barcodeScannerView must already be bound here or the
        // manager gets a null view.
        capture = new CaptureManager(this, barcodeScannerView);
        // Options come from the launching intent and any saved state; decode then starts scanning.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        // The capture manager is shut down before the superclass teardown runs.
        capture.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and the activity's default handling runs only when
        // it returns false.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
