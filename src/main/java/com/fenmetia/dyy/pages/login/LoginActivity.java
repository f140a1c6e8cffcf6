/*
 * Runs the login screen, where the user logs in with an SMS code or a password (chosen by a
 * toggle) or through WeChat authorization. Input is checked here and then handed to three
 * presenters: SignPresenter sends the SMS code, LoginPresenter performs the logins, and
 * CountryCodePresenter loads the dialing codes for the picker. Results arrive through the contract
 * callbacks. A successful login posts a LoginEvent of type 0 over EventBus, which this activity
 * also receives and then closes on. It registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.fenmetia.dyy.pages.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.CountryCodeBean;
import com.fenmetia.dyy.constant.Constants;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.event.WxEvent;
import com.fenmetia.dyy.mvp.account.login.LoginContract;
import com.fenmetia.dyy.mvp.account.login.LoginPresenter;
import com.fenmetia.dyy.mvp.account.sign.SignContract;
import com.fenmetia.dyy.mvp.account.sign.SignPresenter;
import com.fenmetia.dyy.mvp.countryCode.CountryCodeContract;
import com.fenmetia.dyy.mvp.countryCode.CountryCodePresenter;
import com.fenmetia.dyy.pages.account.AccountActivity;
import com.fenmetia.dyy.pages.tip.TipActivity;
import com.fenmetia.dyy.pages.web.WebActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity implements SignContract.View, LoginContract.View, CountryCodeContract.View {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_main)
    TextView mTvMain;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.ll_forget)
    LinearLayout mLlForget;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_sign)
    EditText mEditSign;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.tv_sign)
    TextView mTvSign;

    /**
     * True means the SMS-code form is shown; switchLogin flips it, and login() reads it to choose
     * between loginSign and loginPwd.
     */
    private boolean isMobileLogin = true;
    /**
     * True while the countdown runs; startSignAnim checks it so repeated taps never start a second
     * chain of delayed ticks.
     */
    private boolean isSignSend = false;
    private int signTime;//验证码倒计时

    // 区号
    private String seletedCountryCode = "86";

    private SignPresenter mSignPresenter;
    private LoginPresenter mLoginPresenter;
    private CountryCodePresenter countryCodePresenter;


    /**
     * Each presenter is handed to addToPresenters, and the fields keep the references the click
     * handlers and initView call into.
     */
    @Override
    protected void addPresenters() {
        mSignPresenter = new SignPresenter();
        addToPresenters(mSignPresenter);

        mLoginPresenter = new LoginPresenter();
        addToPresenters(mLoginPresenter);

        countryCodePresenter = new CountryCodePresenter();
        addToPresenters(countryCodePresenter);
    }

    /**
     * The country list is requested at start; until onCountryCode fills countryCodeList, tapping
     * the code field only shows a failure toast.
     */
    @Override
    public void initView() {
        initStatusBar();
        //获取支持国家列表
        countryCodePresenter.getSupportedCountry();
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_switch)
    void clickSwitch() {
        switchLogin();
    }

    @OnClick(R.id.ll_forget)
    void forget() {
        mIntent.setClass(mContext, AccountActivity.class);
        mIntent.putExtra("KEY_ACCOUNT", AccountActivity.INTENT_FORGET);
        startUI(mIntent);
    }

    /**
     * Each call toggles the mode and rewrites both labels, so the switch text always names the
     * other mode.
     */
    private void switchLogin() {
        isMobileLogin = !isMobileLogin;
        if (isMobileLogin) {
            mTvMain.setText(getString(R.string.login_mobile));
            mTvSwitch.setText(getString(R.string.login_password));
            mLlMobile.setVisibility(View.VISIBLE);
            mLlPassword.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the forget link's space in the layout in SMS mode.
            mLlForget.setVisibility(View.INVISIBLE);
        } else {
            mTvMain.setText(getString(R.string.login_password));
            mTvSwitch.setText(getString(R.string.login_mobile));
            mLlMobile.setVisibility(View.GONE);
            mLlPassword.setVisibility(View.VISIBLE);
            mLlForget.setVisibility(View.VISIBLE);
        }
    }

    private void initStatusBar() {
        // 顶部浸入沉浸式状态栏
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors from all three presenters arrive here, since each contract view is this activity.
        showErrorWithCheck(throwable.getMessage());
    }

    @Override
    public void onSmsSend() {
        showToast("验证码已发送");
    }

    @OnClick(R.id.tv_sign)
    void clickSign() {
        String mobileStr = mEditMobile.getText().toString();
        if (TextUtils.isEmpty(mobileStr)) {
            showToast("请先填写手机号");
            return;
        }
        // The default "86" leaves the number bare; any other code is prefixed with "00" plus the
        // code, so code "44" and number "7700900" become "00447700900". login() repeats this rule,
        // so both places must change together.
        if (!TextUtils.equals("86", seletedCountryCode)) {
            mobileStr = "00" + seletedCountryCode + mobileStr;
        }
        Log.e("TAG", "clickSign: " + mobileStr);
        // The countdown starts right after the request is issued, whether or not onSmsSend or
        // onError follows.
        mSignPresenter.requestSms(mobileStr);
        // 开启倒计时
        startSignAnim();
    }

    private void startSignAnim() {
        if (isSignSend) {
            return;
        }
        isSignSend = true;
        // The first tick comes 1 s later and shows 59; the 60th tick reaches 0 and restores the
        // label, so the button counts down about 60 seconds.
        signTime = 60;
        mTvSign.setText(signTime + getString(R.string.sign_second));
        mTvSign.postDelayed(runnable, 1000);
    }

    /**
     * Each tick reposts itself on the same view until the count reaches zero; isSignSend and
     * signTime are shared with startSignAnim.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once the activity is destroyed the chain stops here without touching the views, and
            // no further tick is posted.
            if (isDestroyed()) {
                return;
            }
            signTime--;
            mTvSign.setText(signTime + getString(R.string.sign_second));

            // At zero the flag is cleared and the count reset, which allows the next clickSign to
            // start a fresh countdown.
            if (signTime <= 0) {
                isSignSend = false;
                signTime = 60;
                mTvSign.setText("获取验证码");
            } else {
                mTvSign.postDelayed(runnable, 1000);
            }
        }
    };

    @OnClick(R.id.tv_login)
    void login() {
        String mobileStr = mEditMobile.getText().toString();
        String signStr = mEditSign.getText().toString();
        String passwordStr = mEditPassword.getText().toString();

        if (TextUtils.isEmpty(mobileStr)) {
            showToast("请先输入手机号");
            return;
        }
        if (!TextUtils.equals("86", seletedCountryCode)) {
            mobileStr = "00" + seletedCountryCode + mobileStr;
        }
        if (isMobileLogin) {
            if (TextUtils.isEmpty(signStr)) {
                showToast("请先输入验证码");
                return;
            }
            // The code must be exactly 6 characters; "12345" and "1234567" are both rejected.
            if (signStr.length() != 6) {
                showToast("请输入合法的6位有效验证码");
                return;
            }
            mLoginPresenter.loginSign(mobileStr, signStr);
        } else {
            if (TextUtils.isEmpty(passwordStr)) {
                showToast("请先输入密码");
                return;
            }
            // Only passwords shorter than 6 characters are rejected here.
            if (passwordStr.length() < 6) {
                showToast("请输入合法的6~18位密码");
                return;
            }
            mLoginPresenter.loginPwd(mobileStr, passwordStr);
        }
    }

    @Override
    public void onLogin(User user) {
        showToast("登陆成功");
        EventBus.getDefault().post(new LoginEvent(0));
    }

    @OnClick(R.id.tv_rule)
    public void clickRule() {
        TipActivity.start(mContext, true);
    }

    @OnClick(R.id.tv_private)
    public void clickPrivate() {
        WebActivity.start(mContext, "隐私政策", "http://app.example/share/privacy.html", false);
    }

    @OnClick(R.id.ll_wechat)
    void loginWechat() {
        regToWx();
        wxLogin();
    }

    /**
     * Stays null until the first WeChat tap.
     */
    private IWXAPI api;

    private void regToWx() {
        api = WXAPIFactory.createWXAPI(mContext, Constants.Tencent_AppId, true);
        api.registerApp(Constants.Tencent_AppId);
    }

    public void wxLogin() {
        // Without an installed WeChat client the request is not sent and only a toast is shown.
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The authorization result reaches this activity later as a WxEvent handled by
        // onEvent(WxEvent).
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxEvent event) {
        // Type 0 carries the authorization code, which LoginPresenter exchanges through loginWx;
        // other types are ignored.
        if (event.getType() == 0) {
            mLoginPresenter.loginWx(event.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Only type 0, the success type posted by onLogin, closes the screen.
        if (event.getType() == 0) {
            finish();
        }
    }

    /**
     * WeChat login succeeded but still needs binding. This opens AccountActivity in mode 1 with
     * the openId, while forget() uses mode 0.
     */
    @Override
    public void onLoginWxBind(String openId) {
        mIntent.setClass(mContext, AccountActivity.class);
        mIntent.putExtra("KEY_ACCOUNT", AccountActivity.INTENT_BIND);
        mIntent.putExtra("Key_Intent_OpenId", openId);
        startUI(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册当前的事件收集器
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册的事件收集器
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the dialing-code strings shown by the picker; it is null until onCountryCode runs.
     */
    private ArrayList<Object> countryCodeList;

    @OnClick(R.id.tv_country_code)
    public void onCodeClicked() {
        //展示列表
        if (countryCodeList == null || countryCodeList.size() == 0) {
            showToast("获取国家或地区码失败");
            return;
        }
        // options1 is the chosen row, an index into countryCodeList, so the row text becomes the
        // code; for example, choosing "44" shows "+44".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                seletedCountryCode = countryCodeList.get(options1).toString();
                tvCountryCode.setText("+" + seletedCountryCode);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.textBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.mainTextNormal))//取消按钮文字颜色
                .setTitleText("请选择国家或地区码")//标题
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.orderBg))//滚轮背景颜色
                .setSelectOptions(0)  //设置默认选中项
                .build();

        // Only the first level is filled, so the picker shows one column.
        pvOptions.setPicker(countryCodeList);//一级选择器
        pvOptions.show();

    }

    @Override
    public void onCountryCode(CountryCodeBean bean) {
        // A fresh list is built on each response, so a repeated response replaces the old codes
        // instead of appending to them.
        countryCodeList = new ArrayList<>();
        for (CountryCodeBean.CountryCodeDataBean codeDataBean : bean.getData()) {
            countryCodeList.add(codeDataBean.getValueStr());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
