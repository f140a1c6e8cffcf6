/*
 * Second step of ETC card binding. It shows the card title passed in the intent, checks the
 * holder's name and 18-character ID number, then asks BindPresenter to bind the card to the
 * current user. The title and card number arrive as the extras KEY_TITLE and KEY_CARD_NO, which
 * BindEtcInputActivity sets after a successful card query. The presenter reports back through
 * onSuccess, which posts a BindEvent and opens CardActivity in ETC mode, or through onError.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.event.BindEvent;
import com.fenmetia.dyy.mvp.bind.BindContract;
import com.fenmetia.dyy.mvp.bind.BindPresenter;
import com.fenmetia.dyy.net.req.BindCardReq;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.util.IdCardUtil;

import org.greenrobot.eventbus.EventBus;

public class BindEtcConfirmActivity extends BaseMvpActivity implements BindContract.View {

    /**
     * Intent extra keys read here and written by BindEtcInputActivity.onSuccess.
     */
    public static final String KEY_TITLE = "KEY_TITLE";

    public static final String KEY_CARD_NO = "card_no";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity_id)
    EditText etIdentityId;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    private BindPresenter mPresenter;

    @Override
    protected void addPresenters() {
        // Registered with the base class through addToPresenters, and kept in a field so confirm
        // can call it.
        this.mPresenter = new BindPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_confirm)
    void confirm() {
        // The checks stop at the first failure, each with its own toast: empty fields first, then
        // length, then IdCardUtil.isValid. For example, a 17-character number stops at the length
        // check and no request is sent.
        if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etIdentityId.getText())) {
            showToast("请先输入完整信息");
            return;
        }

        if (etIdentityId.getText().toString().length() != 18) {
            showToast("请输入有效18位身份证");
            return;
        }

        if (!IdCardUtil.isValid(etIdentityId.getText().toString())) {
            showToast("身份证校验不通过");
            return;
        }

        BindCardReq bindCardReq = new BindCardReq();
        bindCardReq.setServiceId("right.doBingRightInfo");
        bindCardReq.setHolderName(etName.getText().toString());
        // The ID is upper-cased only in the request, so a lowercase final x is sent as X; the
        // checks above saw the text as typed.
        bindCardReq.setHolderIcno(etIdentityId.getText().toString().toUpperCase());
        bindCardReq.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        // The card code comes from the intent extra, not from any field on this screen.
        bindCardReq.setRightCode(getIntent().getStringExtra(KEY_CARD_NO));

        mPresenter.bindCard(bindCardReq);
    }

    @Override
    public void onSuccess() {
        showToast("绑定成功");
        // The event is posted before CardActivity is opened, marked as coming from a bind; this
        // activity does not call finish here.
        EventBus.getDefault().post(new BindEvent(0));

        mIntent.setClass(mContext, CardActivity.class);
        mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_ETC);
        mIntent.putExtra("Key_Intent_Is_From_Bind", true);
        startUI(mIntent);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_etc_confirm;
    }
}
