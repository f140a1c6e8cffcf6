/*
 * Runs the SMS step of rebinding an account to a new mobile number. It reads the number from its
 * arguments, shows it with a dialing prefix, requests a code at once and lets the user submit a
 * six-digit code to RebindPresenter. A 60-second countdown on the tv_sign label blocks repeat
 * requests. The countdown is one Runnable reposted on that view, and it shares isSignSend and
 * signTime with the lifecycle methods: onPause and onDestroy remove it and onResume posts it
 * again. A successful rebind replaces the cached user's login code and posts two EventBus events.
 */
package com.fenmetia.dyy.pages.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tuo.customview.VerificationCodeView;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.event.AccountEvent;
import com.fenmetia.dyy.event.UserInfoUpdateEvent;
import com.fenmetia.dyy.mvp.account.rebind.RebindContract;
import com.fenmetia.dyy.mvp.account.rebind.RebindPresenter;
import com.fenmetia.dyy.mvp.account.sign.SignContract;
import com.fenmetia.dyy.mvp.account.sign.SignPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 短信验证码输入界面
 * </pre>
 */

public class AccountRebindSignFragment extends BaseMvpFragment implements SignContract.View, RebindContract.View {

    public static final String tag = "AccountRebindSignFragment";

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.code)
    VerificationCodeView mCodeView;
    @BindView(R.id.tv_sign)
    TextView mTvSign;

    /**
     * Both presenters go through addToPresenters, and because this fragment implements both
     * contracts, onSmsSend and onRebind arrive here.
     */
    private SignPresenter mSignPresenter;
    private RebindPresenter mRebindPresenter;

    private String mobile;

    /**
     * True from the moment a code is requested until the countdown reaches zero; while it is true,
     * taps on tv_sign send nothing.
     */
    private boolean isSignSend = false;
    private int signTime;
    /**
     * Each run lowers signTime by one and shows it: starting at 60, the label reads 59 after one
     * second. The chain reposts itself until the run that reaches 0, which resets signTime to 60
     * and shows the request text instead.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // isActive is kept by the base class; returning here also skips the repost, so the
            // chain stops unless onResume posts it again.
            if (!isActive) {
                return;
            }

            signTime--;
            String text = signTime + getString(R.string.sign_second);
            mTvSign.setText(text);

            if (signTime <= 0) {
                isSignSend = false;
                signTime = 60;
                mTvSign.setText("获取验证码");
            } else {
                mTvSign.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void addPresenters() {
        mSignPresenter = new SignPresenter();
        addToPresenters(mSignPresenter);

        mRebindPresenter = new RebindPresenter();
        addToPresenters(mRebindPresenter);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mobile = bundle.getString("Key_Mobile");
            String phone = mobile;
            // A number that starts with 00 keeps its own country code, so 0044123 shows as +44123;
            // any other number gets +86 in front, so 13800000000 shows as +8613800000000.
            if (mobile.startsWith("00")) {
                phone = "+" + mobile.substring(2);
            } else {
                phone = "+86" + phone;
            }
            mTvMobile.setText(phone);

        }
        // The first SMS request and the countdown start as soon as the view is ready.
        clickSign();
    }

    @OnClick(R.id.tv_confirm)
    void clickRebind() {
        String sign = mCodeView.getInputContent();
        if (TextUtils.isEmpty(sign)) {
            showToast("请先输入验证码");
            return;
        }
        // Only a lower bound is checked: five characters stop here, while six or more go on to the
        // presenter with the stored mobile.
        if (sign.length() < 6) {
            showToast("请输入合法的六位验证码");
            return;
        }

        mRebindPresenter.clickRebind(mobile, sign);
    }

    @OnClick(R.id.tv_sign)
    void clickSign() {
        if (!isSignSend) {
            mSignPresenter.requestSms(mobile);
            // The countdown starts right after the request, not in onSmsSend, so it also runs when
            // the request ends in onError.
            startSignAnim();
        }
    }

    /**
     * Shows 60 at once and posts the first tick one second later; the guard keeps a second chain
     * from starting.
     */
    private void startSignAnim() {
        if (isSignSend) {
            return;
        }
        isSignSend = true;
        signTime = 60;
        String text = signTime + getString(R.string.sign_second);
        mTvSign.setText(text);
        mTvSign.postDelayed(runnable, 1000);
    }

    @OnClick(R.id.rl_back)
    void back() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // When the back stack is empty there is nothing to pop, so the activity is finished
            // instead.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onSmsSend() {
        showToast("验证码已发送");
    }

    @Override
    public void onRebind() {
        showToast("绑定成功");

        // The cached user takes the new number before the events go out, so subscribers that read
        // the current user already see it.
        DuuApplication.getInstance().getCurrentUser().setLoginCode(mobile);
        EventBus.getDefault().post(new AccountEvent(0));
        EventBus.getDefault().post(new UserInfoUpdateEvent());
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTvSign == null) {
            return;
        }
        mTvSign.removeCallbacks(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvSign == null) {
            return;
        }
        // isSignSend and signTime survive the pause, which lets onResume continue the count from
        // where it stopped.
        mTvSign.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the countdown that onPause stopped again where it was.
        if (isSignSend) {
            // Removing first keeps exactly one tick pending; two chains would count down twice a
            // second.
            mTvSign.removeCallbacks(runnable);
            mTvSign.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_rebind_sign;
    }
}
