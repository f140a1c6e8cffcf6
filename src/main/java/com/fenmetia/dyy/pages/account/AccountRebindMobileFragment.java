/*
 * Asks for a new mobile number with a calling code and posts it on the default EventBus as an
 * AccountEvent of type 1. initView requests supported codes from CountryCodePresenter.
 * onCountryCode keeps them as value strings, and onCodeClicked offers them in a one-column picker
 * that rewrites seletedCountryCode. clickNext combines that code with the typed number at the
 * moment the user continues.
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

public class AccountRebindMobileFragment extends BaseMvpFragment implements CountryCodeContract.View {


    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    public static final String tag = "AccountRebindMobileFragment";
    /**
     * The default 86 makes clickNext post the number without a prefix until another code is
     * picked.
     */
    private String seletedCountryCode = "86";
    private CountryCodePresenter countryCodePresenter;
    /**
     * Null before onCountryCode; while null or empty the picker is not shown.
     */
    private ArrayList<String> countryCodeList;

    public AccountRebindMobileFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_rebind_mobile;
    }

    @Override
    protected void initView(View view) {
        // countryCodePresenter must already be set by addPresenters; results come back through
        // onCountryCode.
        countryCodePresenter.getSupportedCountry();
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        String mobile = mEditMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请先填写手机号");
            return;
        }
        // Example: code 852 with 5551234 gives 008525551234, while 86 leaves the text as typed.
        // Content is not validated beyond being non-empty.
        if (!TextUtils.equals("86", seletedCountryCode))  //国际手机号需要 00 区号
            mobile = "00" + seletedCountryCode + mobile;
        AccountEvent event = new AccountEvent(1);
        event.setMobile(mobile);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.rl_back)
    void back() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With no back stack entries the activity closes; otherwise the previous page returns.
            if(activity.getSupportFragmentManager().getBackStackEntryCount() == 0)
                activity.finish();
            else
                activity.getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.tv_country_code)
    public void onCodeClicked() {
        if(countryCodeList == null ||countryCodeList.size() ==0){
          showToast("获取国家或地区码失败");
          return;
        }
        // options1 is the row index into countryCodeList, the list handed to setPicker, so it
        // selects the matching value string. The picker always opens on row 0.
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                seletedCountryCode =  countryCodeList.get(options1).toString();
                tvCountryCode.setText("+"+seletedCountryCode);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.textBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.mainTextNormal))//取消按钮文字颜色
                .setTitleText("请选择国家或地区码")//标题
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.orderBg))//滚轮背景颜色
                .setSelectOptions(0)//默认选中项
                .build();
        pickerView.setPicker(countryCodeList);//一级选择器
        pickerView.show();
    }

    @Override
    protected void addPresenters() {
        countryCodePresenter = new CountryCodePresenter();
        addToPresenters(countryCodePresenter);
    }

    /**
     * Load failures are ignored here, so the list keeps its previous state.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCountryCode(CountryCodeBean bean) {
        // A fresh list per response means a repeated callback replaces the codes instead of
        // doubling them.
        countryCodeList = new ArrayList<>();
        for (CountryCodeBean.CountryCodeDataBean dataBean : bean.getData()) {
           countryCodeList.add(dataBean.getValueStr());
        }
    }
}
