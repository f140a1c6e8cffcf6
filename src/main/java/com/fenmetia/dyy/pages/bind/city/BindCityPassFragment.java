/*
 * Offers three ways to identify a city card to bind: scanning a code, reading NFC, or typing the
 * number. The empty-card flag comes from the arguments set in newInstance and is read in onCreate.
 * The NFC and input paths copy it into the next screen's intent, which carries it on to the
 * confirm screen. The scan path starts a scan through the ZXing IntentIntegrator with
 * BindCityScanActivity as the capture screen, and its intent gets no extra.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseFragment;
import com.fenmetia.dyy.util.NfcUtil;

public class BindCityPassFragment extends BaseFragment {

    private static final String TAG = "BindCityPassFragment";
    /**
     * Used as the fragment argument key and as the intent extra key on every screen in this flow.
     */
    public static final String Key_Intent_Bind_Empry_Card = "Key_Intent_Bind_Empry_Card";

    private boolean isEmptyCard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_city_pass;
    }

    /**
     * The flag is stored in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static Fragment newInstance(boolean isEmptyCard) {
        BindCityPassFragment passFragment = new BindCityPassFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Key_Intent_Bind_Empry_Card, isEmptyCard);
        passFragment.setArguments(bundle);
        return passFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, the flag stays false.
            isEmptyCard = bundle.getBoolean(Key_Intent_Bind_Empry_Card, false);
            Log.d(TAG, "onCreate: isEmptyCard = " + isEmptyCard);
        }
    }

    @Override
    protected void initView(View layout) {

    }

    @OnClick(R.id.rl_scan)
    void scan() {
        // The scan starts from the host activity, so its result is delivered to that activity
        // rather than to this fragment.
        IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
        integrator.setCaptureActivity(BindCityScanActivity.class);
        integrator.setOrientationLocked(true);
        integrator.setPrompt("");
        integrator.initiateScan();
    }

    @OnClick(R.id.rl_nfc)
    void nfc() {
        // Devices without NFC get a toast and stay on this screen.
        if (NfcUtil.hasNfc(mContext)) {
            mIntent.setClass(mContext, BindCityNfcActivity.class);
            mIntent.putExtra(Key_Intent_Bind_Empry_Card, isEmptyCard);
            startUI(mIntent);
        } else {
            showToast("该设备不支持NFC");
        }
    }

    @OnClick(R.id.rl_input)
    void input() {
        mIntent.setClass(mContext, BindCityInputActivity.class);
        mIntent.putExtra(Key_Intent_Bind_Empry_Card, isEmptyCard);
        startUI(mIntent);
    }
}
