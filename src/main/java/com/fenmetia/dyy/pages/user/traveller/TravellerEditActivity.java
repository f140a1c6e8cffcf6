/*
 * Form for adding a new traveller or editing an existing one, where the mode is chosen from an
 * intent extra. In edit mode the fields are prefilled from a traveller passed as a parcelable. On
 * submit, the inputs are validated and a bean is built or updated, then handed to
 * TravellerPresenter. The presenter calls back onTravellerInsert or onTravellerUpdate, and those
 * post a TravellerEvent so that a listening list screen reloads, then close the form.
 */
package com.fenmetia.dyy.pages.user.traveller;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.UserTravellerBean;
import com.fenmetia.dyy.event.TravellerEvent;
import com.fenmetia.dyy.mvp.user.traveller.TravellerContract;
import com.fenmetia.dyy.mvp.user.traveller.TravellerPresenter;
import com.fenmetia.dyy.util.IdCardUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravellerEditActivity extends BaseMvpActivity implements TravellerContract.View {

    /**
     * Extra keys and mode values shared with callers such as TravellerListActivity; Key_Traveller
     * carries the bean to edit.
     */
    public static final String Key_Intent = "Key_Intent";
    public static final String Key_Traveller = "Key_Traveller";

    public static final int Intent_Insert = 0;
    public static final int Intent_Edit = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_code)
    TextView mEditCode;
    @BindView(R.id.edit_etc)
    EditText mEditEtc;
    private TravellerPresenter mPresenter;
    private UserTravellerBean travellerBean;
    /**
     * Set in initView; it decides in clickAdd whether the presenter's update or insert path runs.
     */
    boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_traveller_edit;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new TravellerPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {

        // A missing extra defaults to insert mode. A value that is neither 0 nor 1 matches no
        // case, which leaves the title unchanged and isEdit false.
        switch (getIntent().getIntExtra(Key_Intent, Intent_Insert)) {
            case Intent_Edit:
                isEdit = true;
                mTvTitle.setText("编辑游客信息");
                // Receives an unparcelled copy of the list item, so the list's own object does not
                // change until the list reloads.
                travellerBean = getIntent().getParcelableExtra(Key_Traveller);
                if (travellerBean != null) {
                    mEditName.setText(travellerBean.getReceiverName());
                    mEditMobile.setText(travellerBean.getReceiverPhone());
                    mEditCode.setText(travellerBean.getCredentialsNo());
                    mEditEtc.setText(travellerBean.getEtcCardNo());
                }
                break;

            case Intent_Insert:
                isEdit = false;
                mTvTitle.setText("新增游客信息");
                break;
        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        // Checks run in order and stop at the first failure. Name and mobile are required, while
        // the ID number and the ETC card number are optional but are checked whenever they are
        // filled in.
        String name = mEditName.getText().toString();
        String mobile = mEditMobile.getText().toString();
        String code = mEditCode.getText().toString();
        String etc = mEditEtc.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不可为空");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            showToast("手机号不可为空");
            return;
        } else if (!TextUtils.isEmpty(code) && !IdCardUtil.isValid(code)) {
            showToast("请输入有效身份证号");
            return;
        }else if (!TextUtils.isEmpty(etc) && etc.length()!=20) {
            showToast("请输入有效20位ETC卡号");
            return;
        }

        if (isEdit) {
            travellerBean.setReceiverName(name);
            travellerBean.setReceiverPhone(mobile);
            // Uppercases the ID number so a letter typed in lower case is stored in capitals; an
            // empty string stays empty.
            travellerBean.setCredentialsNo(code.toUpperCase());
            travellerBean.setEtcCardNo(etc);
            mPresenter.updateTraveller(travellerBean);
        } else {
            // Insert mode builds a fresh bean holding only the four form values, with no record
            // number.
            travellerBean = new UserTravellerBean();
            travellerBean.setReceiverName(name);
            travellerBean.setReceiverPhone(mobile);
            travellerBean.setCredentialsNo(code.toUpperCase());
            travellerBean.setEtcCardNo(etc);
            mPresenter.insertTraveller(travellerBean);
        }
    }

    /**
     * The contract requires these callbacks, but this screen never requests a list, a default
     * change or a delete, so they are left empty.
     */
    @Override
    public void onTravellerSelect(List<UserTravellerBean> list) {

    }

    @Override
    public void onTravellerInsert() {
        showToast("新增成功");
        // Posting Type_Update is what makes TravellerListActivity request the list again.
        EventBus.getDefault().post(new TravellerEvent(TravellerEvent.Type_Update));
        finish();
    }

    @Override
    public void onTravellerUpdate() {
        showToast("更新成功");
        EventBus.getDefault().post(new TravellerEvent(TravellerEvent.Type_Update));
        finish();
    }

    @Override
    public void onTravellerDefault(UserTravellerBean bean) {

    }

    @Override
    public void onTravellerDelete() {
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }
}
