/*
 * Runs the SMS step of a password reset for the logged-in user. The number is the cached user's
 * login code, shown with a dialing prefix, and a code is requested as soon as the view is ready.
 * The entered code is only checked for length here, then handed on inside an AccountEvent(2)
 * posted on the default EventBus. A 60-second countdown on tv_sign blocks repeat requests; it is
 * one Runnable reposted on that view, sharing isSignSend and signTime with the lifecycle methods.
 */
package com.fenmetia.dyy.pages.account;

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
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.event.AccountEvent;
import com.fenmetia.dyy.mvp.account.sign.SignContract;
import com.fenmetia.dyy.mvp.account.sign.SignPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 短信验证码输入界面
 * </pre>
 */

public class AccountResetSignFragment extends BaseMvpFragment implements SignContract.View {

    public static final String tag = "AccountResetSignFragment";

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.code)
    VerificationCodeView mCodeView;
    @BindView(R.id.tv_sign)
    TextView mTvSign;

    /**
     * Only SignPresenter is used, so no server call checks the code in this step.
     */
    private SignPresenter mPresenter;

    private String mobile;

    /**
     * Set when a code is requested and cleared when the count reaches zero; while it is set,
     * tv_sign taps do nothing.
     */
    private boolean isSignSend = false;
    private int signTime;
    /**
     * One tick runs per second: from 60 the label shows 59, 58 and so on. The tick that reaches 0
     * resets signTime to 60, shows the request text and does not repost.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Skipping the repost ends the chain; onResume restarts it while isSignSend is still
            // true.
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
        mPresenter = new SignPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView(View view) {
        User user = DuuApplication.getInstance().getCurrentUser();
        // Without a current user, mobile stays null and no number is shown.
        if (user != null) {
            mobile = user.getLoginCode();
            String phone = mobile;
            // A 00852 prefix becomes +852, so the country code is kept; any number without the 00
            // prefix gets +86 in front.
            if (mobile.startsWith("00")) {
                phone = "+" + mobile.substring(2);
            } else {
                phone = "+86" + phone;
            }
            mTvMobile.setText(phone);

        }
        // The first request and the countdown start as soon as the view is ready.
        clickSign();
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        String sign = mCodeView.getInputContent();
        if (TextUtils.isEmpty(sign)) {
            showToast("请先输入验证码");
            return;
        }
        // Five characters are refused, while six or more pass, because only a lower bound is
        // checked.
        if (sign.length() < 6) {
            showToast("请输入合法的六位验证码");
            return;
        }

        // The code leaves this fragment only inside the event, so a subscriber to AccountEvent has
        // to carry it to the next step.
        AccountEvent event = new AccountEvent(2);
        event.setSign(sign);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.rl_back)
    void back() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }


    @OnClick(R.id.tv_sign)
    void clickSign() {
        if (!isSignSend) {
            mPresenter.requestSms(mobile);
            // The countdown starts right after the request rather than in onSmsSend, so a failed
            // request still locks the label for 60 seconds.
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

    @Override
    public void onSmsSend() {
        showToast("验证码已发送");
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
        // Only the pending tick is removed; isSignSend and signTime stay for onResume.
        mTvSign.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the countdown that onPause stopped again where it was.
        if (isSignSend) {
            // Removing first leaves exactly one pending tick, so the count never runs twice a
            // second.
            mTvSign.removeCallbacks(runnable);
            mTvSign.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_reset_sign;
    }
}
