/*
 * Shows the mobile number passed in the arguments, requests an SMS code for it as soon as the view
 * is ready, and blocks resending for 60 seconds. A Runnable posted on the resend label ticks once
 * a second; isSignSend and signTime are the state it shares with clickSign and startSignAnim.
 * clickNext checks the typed code and posts an AccountEvent of type 4 carrying the code and the
 * number.
 */
package com.fenmetia.dyy.pages.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.event.AccountEvent;
import com.fenmetia.dyy.mvp.account.sign.SignContract;
import com.fenmetia.dyy.mvp.account.sign.SignPresenter;

import org.greenrobot.eventbus.EventBus;

public class AccountForgetSignFragment extends BaseMvpFragment implements SignContract.View {

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.code)
    VerificationCodeView mCodeView;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    public static final String tag = "AccountResetSignFragment";

    private String mobile;
    private SignPresenter mPresenter;
    private int signTime;
    /**
     * True from a request until the countdown reaches zero; while true, clickSign sends nothing
     * and onResume reposts the tick.
     */
    private boolean isSignSend = false;

    public AccountForgetSignFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_forget_sign;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new SignPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String maskMobile;
            mobile = bundle.getString("Key_Mobile");
            // Turns the stored form back into display form: 008525551234 shows as +8525551234, and
            // 5551234 shows as +865551234.
            if (mobile.startsWith("00")) //00开头的国际手机号需要
                maskMobile ="+"+mobile.substring(2);
            else
                maskMobile = "+86" + mobile;
            mTvMobile.setText(maskMobile);
        }
        // Sends the first request without a tap, using the number just read.
        clickSign();
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        String sign = mCodeView.getInputContent();
        if (TextUtils.isEmpty(sign)) {
            showToast("请先输入验证码");
            return;
        }
        // Codes shorter than six characters are refused; longer ones are not checked here.
        if (sign.length() < 6) {
            showToast("请输入合法的六位验证码");
            return;
        }
        AccountEvent event = new AccountEvent(4);
        event.setSign(sign);
        event.setMobile(mobile);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.rl_back)
    void back() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if(activity.getSupportFragmentManager().getBackStackEntryCount() == 0)
                activity.finish();
            else
                activity.getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.tv_sign)
    void clickSign() {
        if (!isSignSend) {
            mPresenter.requestSms(mobile);
            // The countdown starts as soon as the request is made, whether or not onSmsSend
            // follows.
            startSignAnim();
        }
    }

    private void startSignAnim() {
        if (isSignSend)
            return;
        isSignSend = true;
        signTime = 60;
        String text = signTime + getString(R.string.sign_second);
        mTvSign.setText(text);
        // The label shows 60 at once and the first tick runs one second later.
        mTvSign.postDelayed(runnable, 1000);
    }

    @Override
    public void onSmsSend() {
        showToast("验证码已发送");
    }

    @Override
    public void onError(Throwable t) {
        showErrorWithCheck(t.getMessage());
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When isActive is false the tick neither changes the label nor reposts, ending the
            // chain.
            if (!isActive) return;
            signTime--;
            String tips = signTime + getString(R.string.sign_second);
            if (mTvSign != null)
                mTvSign.setText(tips);
            // Starting from 60, ticks show 59 down to 1, then 0 is at once replaced by the resend
            // text, so the lock lasts 60 seconds before the flag clears.
            if (signTime <= 0) {
                isSignSend = false;
                signTime = 60;
                mTvSign.setText("获取验证码");
            } else {
                mTvSign.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTvSign == null) return;
        // Removing the pending tick stops it from touching the label after the fragment is
        // destroyed.
        mTvSign.removeCallbacks(runnable);
        Log.e("TAGG", "onDestroy: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvSign == null) return;
        // Removes the pending tick when the page is paused. onResume schedules it again.
        mTvSign.removeCallbacks(runnable);
        Log.e("TAGG", "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the countdown that onPause stopped again where it was.
        if (isSignSend) {
            // Removing first keeps at most one tick queued if onResume runs again without onPause.
            mTvSign.removeCallbacks(runnable);
            mTvSign.postDelayed(runnable, 1000);
        }
    }

}
