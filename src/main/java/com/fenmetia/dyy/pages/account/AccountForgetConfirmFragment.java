/*
 * Takes the mobile and verified sign from its arguments as the last step of the forgotten-password
 * flow. It checks a new password against its confirmation and sends all three with
 * ForgetPresenter.forget. On success onForget posts AccountEvent(0) so that AccountActivity closes
 * the whole flow. Errors go to showErrorWithCheck.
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
import com.fenmetia.dyy.mvp.account.forget.ForgetContract;
import com.fenmetia.dyy.mvp.account.forget.ForgetPresenter;

import org.greenrobot.eventbus.EventBus;

public class AccountForgetConfirmFragment extends BaseMvpFragment implements ForgetContract.View {

  /**
   * AccountActivity also uses this constant as the back-stack name for the reset-confirm step.
   */
  public static final String tag = "AccountForgetConfirmFragment";
  @BindView(R.id.edit_password)
  EditText mEditPassword;
  @BindView(R.id.edit_confirm)
  EditText mEditConfirm;

  /**
   * Both come from arguments and stay null if the bundle is missing.
   */
  private String mobile;
  private String sign;

  private ForgetPresenter mPresenter;

  @Override
  protected void initView(View view) {
    Bundle bundle = getArguments();
    if (bundle != null){
      mobile = bundle.getString(AccountActivity.Key_Mobile);
      sign = bundle.getString(AccountActivity.Key_Sign);
    }
  }

  @Override
  protected void addPresenters() {
    mPresenter = new ForgetPresenter();
    addToPresenters(mPresenter);
  }

  @OnClick(R.id.tv_confirm)
  void clickConfirm(){
    String password = mEditPassword.getText().toString();
    String confirm = mEditConfirm.getText().toString();

    // Checks run in order: empty, shorter than six, mismatch with confirmation. Only the first
    // failure is shown and nothing is sent.
    if (TextUtils.isEmpty(password)){
      showToast("请先输入密码");
      return;
    }

    if (password.length() < 6){
      showToast("请输入6~18位有效密码");
      return;
    }

    if (!password.equals(confirm)){
      showToast("密码输入不一致");
      return;
    }

    //提交密码到服务器
    mPresenter.forget(mobile,sign,password);
  }

  @Override
  public void onForget(LoginBean bean) {
    showToast("密码设置成功");
    //密码设置成功之后，完全退出所有页面
    EventBus.getDefault().post(new AccountEvent(0));
  }

  @Override
  public void onError(Throwable e) {
    showErrorWithCheck(e.getMessage());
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


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_account_forget_confirm;
  }

}
