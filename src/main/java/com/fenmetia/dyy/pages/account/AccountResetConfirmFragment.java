/*
 * Sets a new password after the SMS step. The verified code comes in through the Key_Sign
 * argument, the two entered passwords are checked locally, and then the password is sent with that
 * code to ResetPresenter. Success is shown with a toast and an AccountEvent(0) posted on the
 * default EventBus.
 */
package com.fenmetia.dyy.pages.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.event.AccountEvent;
import com.fenmetia.dyy.mvp.account.reset.ResetContract;
import com.fenmetia.dyy.mvp.account.reset.ResetPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 新密码设置界面
 * </pre>
 */

public class AccountResetConfirmFragment extends BaseMvpFragment implements ResetContract.View {

    public static final String tag = "AccountForgetConfirmFragment";

    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.edit_confirm)
    EditText mEditConfirm;

    private ResetPresenter mPresenter;
    /**
     * Stays null when the fragment has no arguments; it is passed unchanged to clickReset.
     */
    private String sign;

    @Override
    protected void addPresenters() {
        mPresenter = new ResetPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sign = bundle.getString("Key_Sign");
        }
    }

    @OnClick(R.id.tv_confirm)
    void clickConfirm() {
        String password = mEditPassword.getText().toString();
        String confirm = mEditConfirm.getText().toString();
        // Checks run in order: empty, shorter than six, then mismatch. For example, abc12 fails on
        // length, while abc123 with the confirmation abc124 fails on mismatch; an empty
        // confirmation field also fails only at the mismatch check.
        if (TextUtils.isEmpty(password)) {
            showToast("请先输入密码");
            return;
        }
        if (password.length() < 6) {
            showToast("请输入6~18位有效密码");
            return;
        }
        if (!password.equals(confirm)) {
            showToast("密码输入不一致");
            return;
        }

        mPresenter.clickReset(sign, password);
    }

    @Override
    public void onReset(LoginBean bean) {
        showToast("密码设置成功");
        // Subscribers to AccountEvent learn of the finished reset from this post.
        EventBus.getDefault().post(new AccountEvent(0));
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @OnClick(R.id.rl_back)
    void back() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Finishes the activity when the back stack is empty; otherwise it pops one entry.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            } else {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_reset_confirm;
    }
}
