/*
 * Collects a phone number and country code as the first step of binding an open id. clickNext
 * posts AccountEvent type 5 with the number and the open id from its arguments, and the activity
 * then pushes the SMS step. On start it asks CountryCodePresenter for the supported codes.
 * onCountryCode fills the list that the tv_country_code picker shows, and the chosen code decides
 * the prefix clickNext adds.
 */
package com.fenmetia.dyy.pages.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.CountryCodeBean;
import com.fenmetia.dyy.event.AccountEvent;
import com.fenmetia.dyy.mvp.countryCode.CountryCodeContract;
import com.fenmetia.dyy.mvp.countryCode.CountryCodePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountBindMobileFragment extends BaseMvpFragment implements CountryCodeContract.View {

  public static final String tag = "AccountForgetMobileFragment";
  @BindView(R.id.edit_mobile)
  EditText mEditMobile;

  private String openId;
  @BindView(R.id.tv_country_code)
  TextView tvCountryCode;
  private ArrayList<String> countryCodeList;
  /**
   * 86 is the default and the one code that gets no prefix in clickNext.
   */
  private String seletedCountryCode = "86";
  private CountryCodePresenter countryCodePresenter;

  @Override
  protected void initView(View view) {
    if (getArguments()!=null){
      openId = getArguments().getString(AccountActivity.Key_OpenId);
    }
    // countryCodePresenter is only created in addPresenters, so that must have run before this
    // call.
    countryCodePresenter.getSupportedCountry();
  }


  @OnClick(R.id.tv_next)
  void clickNext(){
    String mobile = mEditMobile.getText().toString();
    if (TextUtils.isEmpty(mobile)){
      showToast("请先填写手机号");
      return;
    }
    //非中国大陆号码加上00和国家或地区码前缀
    if (!TextUtils.equals("86", seletedCountryCode)) {
      // Example: with code 852 and number 12345678 the result is 0085212345678, which
      // AccountBindSignFragment later shows as +85212345678.
      mobile = "00" + seletedCountryCode + mobile;
    }
    // Type 5 is the code AccountActivity maps to AccountBindSignFragment.
    AccountEvent event = new AccountEvent(5,mobile);
    event.setOpenId(openId);
    EventBus.getDefault().post(event);
  }

  @OnClick(R.id.rl_back)
  void back(){
    // Pops this step if it was pushed, otherwise closes the activity, matching
    // AccountActivity.onBackPressed.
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
  protected void addPresenters() {
    countryCodePresenter = new CountryCodePresenter();
    addToPresenters(countryCodePresenter);
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onCountryCode(CountryCodeBean bean) {
    //只用国家代码，不需要国家了
    countryCodeList = new ArrayList<>();
    // Keeps only each entry's value string, in the order received; that order is the picker's
    // index order used in onOptionsSelect.
    for(CountryCodeBean.CountryCodeDataBean databean : bean.getData()){
      countryCodeList.add(databean.getValueStr());
    }

  }


  @OnClick(R.id.tv_country_code)
  public void onCodeClicked() {
    // The picker opens only after onCountryCode has delivered a non-empty list.
    if (countryCodeList == null || countryCodeList.size() == 0) {
      showToast("获取国家或地区码失败");
      return;
    }
    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(final int options1, int options2, int options3, View v) {
        // Only one level is set, so options1 is a direct index into countryCodeList.
        AccountBindMobileFragment.this.seletedCountryCode =  countryCodeList.get(options1).toString();
        //返回的分别是三个级别的选中位置
        tvCountryCode.setText("+" + seletedCountryCode);
      }

    })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setSubmitColor(getResources().getColor(R.color.textBlue))//确定按钮文字颜色
            .setCancelColor(getResources().getColor(R.color.mainTextNormal))//取消按钮文字颜色
            .setTitleText("请选择国家或地区码")
            .setTitleBgColor(getResources().getColor(R.color.white))
            .setBgColor(getResources().getColor(R.color.orderBg))
            .setSelectOptions(0)//默认选中项

            .build();

    // Setting a single list gives a one-column picker; it is rebuilt on every tap.
    pvOptions.setPicker(countryCodeList);
    pvOptions.show();

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_account_bind_mobile;
  }

}
