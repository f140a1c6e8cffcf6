/*
 * Shows the current user's login phone number with its middle digits hidden and offers two buttons
 * that open AccountActivity, one to rebind and one to reset. initView runs again in onResume, so
 * the number is read fresh each time the screen comes back to the front.
 */
package com.fenmetia.dyy.pages.user.safety;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.pages.account.AccountActivity;

public class SafetyActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety;
    }

    @Override
    protected void initView() {
        User user = DuuApplication.getInstance().getCurrentUser();
        // With no current user, the phone text is left as it is.
        if (user != null) {
            // mask the middle digits of the login phone number
            String phone = user.getLoginCode();
            String show;
            // A "00" prefix is dropped, and the first 3 and last 4 digits are kept with stars in
            // between; for example, "0085212345678" becomes temp "85212345678", len 11, and shows
            // "852****5678".
            if (phone.startsWith("00")) {
                String temp = phone.substring(2);
                int len = temp.length();
                show = temp.substring(0, 3);
                for (int i = 0; i < len - 7; i++) show += "*";
                show += temp.substring(len - 4, len);
            } else {
                // Other numbers use fixed positions; for example, "13812345678" shows
                // "138****5678".
                show = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            }
            mTvPhone.setText(show);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_rebind)
    void clickRebind(){
        mIntent.setClass(mContext, AccountActivity.class);
        // KEY_ACCOUNT tells AccountActivity which flow to open, here the rebind one and in
        // clickReset the reset one.
        mIntent.putExtra("KEY_ACCOUNT", AccountActivity.INTENT_REBIND);
        startUI(mIntent);
    }

    @OnClick(R.id.tv_reset)
    void clickReset(){
        mIntent.setClass(mContext, AccountActivity.class);
        mIntent.putExtra("KEY_ACCOUNT", AccountActivity.INTENT_RESET);
        startUI(mIntent);
    }
}
