/*
 * Sends an SMS code as soon as it opens and submits the six-digit code with the mobile and open id
 * through LoginPresenter.loginWxBind, as the second step of the bind flow. A 60-second countdown
 * on tv_sign blocks resending while isSignSend is true. It is driven by a Runnable reposted each
 * second, which onPause stops and onResume restarts. On login it posts LoginEvent(0) and
 * AccountEvent(0), and the latter finishes AccountActivity.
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
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.event.AccountEvent;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.mvp.account.login.LoginContract;
import com.fenmetia.dyy.mvp.account.login.LoginPresenter;
import com.fenmetia.dyy.mvp.account.sign.SignContract;
import com.fenmetia.dyy.mvp.account.sign.SignPresenter;

import org.greenrobot.eventbus.EventBus;

public class AccountBindSignFragment extends BaseMvpFragment implements LoginContract.View,SignContract.View {

  public static final String tag = "AccountForgetSignFragment";

  private String mobile ;
  private String openId;
  @BindView(R.id.tv_mobile)
  TextView mTvMobile;
  @BindView(R.id.code)
  VerificationCodeView mCodeView;
  @BindView(R.id.tv_sign)
  TextView mTvSign;

  private SignPresenter mSignPresenter;
  private LoginPresenter mPresenter;

  /**
   * True from a code request until the countdown reaches zero; both clickSign and startSignAnim
   * check it so only one countdown runs.
   */
  private boolean isSignSend = false;

  /**
   * Seconds left in the countdown.
   */
  private int signTime;

  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      // Returns without rescheduling while isActive is false, which ends the chain.
      if (!isActive) {
        return;
      }
      signTime --;
      String tips = signTime + getString(R.string.sign_second);
      mTvSign.setText(tips);
      // Starting from 60, the first run shows 59 and the sixtieth run reaches 0, restores the
      // label and allows a new request.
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
  protected void addPresenters() {
    mPresenter = new LoginPresenter();
    addToPresenters(mPresenter);
    mSignPresenter = new SignPresenter();
    addToPresenters(mSignPresenter);
  }

  @Override
  protected void initView(View view) {
    Bundle bundle = getArguments();
    if (bundle != null){
      mobile = bundle.getString(AccountActivity.Key_Mobile);
      String mobileStr;
      // A number stored as 0085212345678 shows as +85212345678, and one without the 00 prefix is
      // shown with +86 in front.
      if (mobile.startsWith("00")){
        mobileStr = "+" + mobile.substring(2);
      }else{
        mobileStr =  "+86" + mobile;
      }
      mTvMobile.setText(mobileStr);
      openId=bundle.getString(AccountActivity.Key_OpenId);
    }

    //进入页面就发送短信
    clickSign();
  }

  @OnClick(R.id.tv_confirm)
  void clickConfirm(){
    String sign = mCodeView.getInputContent();
    if (TextUtils.isEmpty(sign)){
      showToast("请先输入验证码");
      return;
    }

    // Only a length floor of six is checked; the content is sent as the view returns it.
    if (sign.length() < 6){
      showToast("请输入合法的六位验证码");
      return;
    }

    //提交验证码，绑定微信并登录
    mPresenter.loginWxBind(openId,mobile,sign);

  }

  @OnClick(R.id.rl_back)
  void back(){
    FragmentActivity fragmentActivity = getActivity();
    if (fragmentActivity != null){
      if (fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
        fragmentActivity.finish();
      }else {
        fragmentActivity.getSupportFragmentManager().popBackStack();
      }
    }
  }

  @OnClick(R.id.tv_sign)
  void clickSign(){
    if (!isSignSend) {
      // The countdown starts at once, without waiting for onSmsSend.
      mSignPresenter.requestSms(mobile);
      startSignAnim();
    }

  }

  @Override
  public void onError(Throwable e) {
    showErrorWithCheck(e.getMessage());
  }

  private void startSignAnim() {
    if (isSignSend) {
      return;
    }
    isSignSend = true;
    signTime = 60;
    String tips = signTime + getString(R.string.sign_second);
    mTvSign.setText(tips);
    mTvSign.postDelayed(runnable,1000);
  }

  @Override
  public void onSmsSend() {
    showToast("已发送");
  }


  @Override
  public void onLoginWxBind(String openId){
  }

  @Override
  public void onLogin(User user) {
    // LoginEvent(0) goes to other subscribers; AccountEvent(0) makes AccountActivity finish.
    EventBus.getDefault().post(new LoginEvent(0));
    EventBus.getDefault().post(new AccountEvent(0));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a view that was already unbound; removing callbacks keeps the Runnable
    // from firing after teardown.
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
    mTvSign.removeCallbacks(runnable);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Starts the countdown that onPause stopped again where it was.
    if (isSignSend) {
      mTvSign.removeCallbacks(runnable);
      mTvSign.postDelayed(runnable, 1000);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_account_bind_sign;
  }
}
