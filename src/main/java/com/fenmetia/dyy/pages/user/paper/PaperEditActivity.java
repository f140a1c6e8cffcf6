/*
 * Form that creates or edits one UserPaperBean. initView picks the mode: without a
 * Key_Intent_Paper extra it starts a new bean of type "01"; otherwise it fills the fields from the
 * passed bean and locks its type. showCompany and showPerson set the bean's type and show or hide
 * the company-only fields. clickAdd validates the input, copies it into the bean and calls
 * insertPaper or updatePaper on the presenter. On success, onPaperInsert and onPaperUpdate post a
 * Type_Update PaperEvent and close the screen.
 */
package com.fenmetia.dyy.pages.user.paper;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserPaperBean;
import com.fenmetia.dyy.event.PaperEvent;
import com.fenmetia.dyy.mvp.user.paper.PaperContract;
import com.fenmetia.dyy.mvp.user.paper.PaperPresenter;
import com.fenmetia.dyy.util.EmailUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaperEditActivity extends BaseMvpActivity implements PaperContract.View {

    public static final String Key_Intent_Paper = "Key_Intent_Paper";

    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_title)
    EditText mEditTitle;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.edit_bank)
    EditText mEditBank;
    @BindView(R.id.edit_bank_code)
    EditText mEditBankCode;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_mail)
    EditText mEditMail;

    private PaperPresenter mPresenter;

    /**
     * Set to true when a bean arrives through the intent; then the type buttons ignore taps and
     * clickAdd updates instead of inserting.
     */
    private boolean isEdit = false;

    /**
     * Not null after initView, since it holds either the passed bean or a new one; the type
     * buttons and clickAdd write into it.
     */
    private UserPaperBean userPaperBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_paper_edit;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new PaperPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {

        userPaperBean = getIntent().getParcelableExtra(Key_Intent_Paper);

        if (userPaperBean == null) {

            isEdit = false;
            mTvTitle.setText("新增发票抬头");
            userPaperBean = new UserPaperBean();
            // Only the bean's type is set here; the buttons and company block keep the look the
            // layout gives them until one is tapped.
            userPaperBean.setType("01");

        } else {

            isEdit = true;
            mTvTitle.setText("编辑发票抬头");

            // "01" = company, "00" = person
            String type = userPaperBean.getType();
            // Any type other than "01" or "00" leaves the buttons and company block as the layout
            // has them.
            switch (type) {
                case "01":
                    showCompany();
                    break;
                case "00":
                    showPerson();
                    break;
                default:
                    break;
            }

            mEditTitle.setText(userPaperBean.getTitle());
            mEditCode.setText(userPaperBean.getTaxpayerNo());
            mEditAddress.setText(userPaperBean.getAddress());
            mEditBank.setText(userPaperBean.getAccountName());
            mEditBankCode.setText(userPaperBean.getCompanyBankAccount());
            mEditMobile.setText(userPaperBean.getPhone());
            mEditMail.setText(userPaperBean.getEmail());

        }

    }

    @OnClick(R.id.tv_company)
    void clickCompany() {
        // The type of an existing record is fixed, so taps are ignored while editing.
        if (isEdit) {
            return;
        }
        showCompany();
    }

    /**
     * Sets the bean's type together with the button styling, so the saved type matches what is
     * shown; the company block is made visible.
     */
    private void showCompany() {
        userPaperBean.setType("01");
        mTvCompany.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_city_address_choice_s));
        mTvPerson.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_city_address_choice_n));
        mTvCompany.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mTvPerson.setTextColor(ContextCompat.getColor(mContext, R.color.statusColor));
        mLlCompany.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_person)
    void clickPerson() {
        if (isEdit) {
            return;
        }
        showPerson();
    }

    private void showPerson() {
        userPaperBean.setType("00");
        mTvCompany.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_city_address_choice_n));
        mTvPerson.setBackground(ContextCompat.getDrawable(mContext, R.drawable.corner_city_address_choice_s));
        mTvCompany.setTextColor(ContextCompat.getColor(mContext, R.color.statusColor));
        mTvPerson.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Hides the company-only fields for a person record; their text stays in the EditTexts.
        mLlCompany.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {

        String title = mEditTitle.getText().toString();
        String code = mEditCode.getText().toString();
        String address = mEditAddress.getText().toString();
        String bank = mEditBank.getText().toString();
        String bankCode = mEditBankCode.getText().toString();
        String mobile = mEditMobile.getText().toString();
        String mail = mEditMail.getText().toString();

        // Title, mobile and mail are required for both types.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(mail)) {
            showToast("请输入完整的信息");
            return;
        }
        // The taxpayer number is required only for type "01"; a type "00" record with an empty
        // code passes this check.
        if (userPaperBean.getType().equals("01") && TextUtils.isEmpty(code)) {
            showToast("请输入纳税人识别号");
            return;
        }
        // Runs after the empty check, so an empty mail gets the first message rather than the
        // format message.
        if (!EmailUtil.isEmail(mail)) {
            showToast("请输入正确的邮箱格式");
            return;
        }

        if (!isEdit) {

            userPaperBean.setTitle(title);
            // On insert, the company fields are copied only for type "01", so a new person record
            // leaves them unset.
            if(userPaperBean.getType().equals("01")) {
                userPaperBean.setTaxpayerNo(code);
                userPaperBean.setAddress(address);
                userPaperBean.setAccountName(bank);
                userPaperBean.setCompanyBankAccount(bankCode);
            }
            userPaperBean.setPhone(mobile);
            userPaperBean.setEmail(mail);
            userPaperBean.setIsDefault("Y");

            mPresenter.insertPaper(userPaperBean);

        } else {

            // On update, every field is copied whatever the type.
            userPaperBean.setTitle(title);
            userPaperBean.setTaxpayerNo(code);
            userPaperBean.setAddress(address);
            userPaperBean.setAccountName(bank);
            userPaperBean.setCompanyBankAccount(bankCode);
            userPaperBean.setPhone(mobile);
            userPaperBean.setEmail(mail);
            // Both insert and update mark the record as the default with "Y".
            userPaperBean.setIsDefault("Y");

            mPresenter.updatePaper(userPaperBean);

        }

    }

    @Override
    public void onPaperDefault(UserPaperBean userPaperBean) {

    }

    @Override
    public void onPaperFetch(List<UserPaperBean> list) {

    }

    @Override
    public void onPaperInsert() {
        showToast("新增发票抬头成功");
        // Type_Update lets listeners refresh; PaperActivity's onEvent ignores this type.
        EventBus.getDefault().post(new PaperEvent(PaperEvent.Type_Update));
        finish();
    }

    @Override
    public void onPaperUpdate() {
        showToast("修改发票抬头成功");
        EventBus.getDefault().post(new PaperEvent(PaperEvent.Type_Update));
        finish();
    }

    @Override
    public void onPaperDelete() {

    }

    @Override
    public void onOpenPaper() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Same error path as PaperActivity: the throwable's message goes to showErrorWithCheck.
        showErrorWithCheck(throwable.getMessage());
    }

}
