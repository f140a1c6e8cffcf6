/*
 * First step of manual ETC card binding. The user types a card number, which is checked for length
 * and sent to QueryCardPresenter to look up the card for the current user. The presenter answers
 * through one of three callbacks: onSuccess opens BindEtcConfirmActivity with the found card's
 * name and code, onFail reports a wrong or already bound number, and onError shows the error
 * message. A link row to EtcRightActivity shows only when the application flag allows it.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.mvp.queryCard.QueryCardContract;
import com.fenmetia.dyy.mvp.queryCard.QueryCardPresenter;
import com.fenmetia.dyy.net.req.QueryCardReq;
import com.fenmetia.dyy.pages.etc.EtcRightActivity;

public class BindEtcInputActivity extends BaseMvpActivity implements QueryCardContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;

    private QueryCardPresenter mPresenter;

    @Override
    protected void addPresenters() {
        this.mPresenter = new QueryCardPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // Uses the same application flag as BindEtcFragment, so both screens show or hide the link
        // together.
        mLlRight.setVisibility(DuuApplication.getInstance().isShowEtcRight() ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_next)
    void next() {
        // Only emptiness and length are checked here. For example, 19 characters stop with a toast
        // and send nothing, while any 20 characters go on to the query, which decides whether the
        // number is valid.
        if (TextUtils.isEmpty(etCardNo.getText())) {
            showToast("请先输入卡号");
            return;
        }

        if (etCardNo.getText().toString().length() != 20) {
            showToast("请输入20位有效ETC卡号");
            return;
        }

        QueryCardReq queryCardReq = new QueryCardReq();
        queryCardReq.setServiceId("right.doGetRightInfo");
        // The number is wrapped in RightInfoBean exactly as typed, with no trimming or change of
        // case.
        queryCardReq.setRightInfo(new QueryCardReq.RightInfoBean(etCardNo.getText().toString()));
        queryCardReq.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());

        mPresenter.queryCard(queryCardReq);
    }

    @OnClick(R.id.ll_right)
    void clickRight() {
        mIntent.setClass(mContext, EtcRightActivity.class);
        startUI(mIntent);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @Override
    public void onSuccess(QueryCardBean queryCardBean) {
        // Entry 0 of the returned list supplies both the title and the code, so this needs at
        // least one entry; any further entries are ignored.
        mIntent.setClass(mContext, BindEtcConfirmActivity.class);
        mIntent.putExtra(BindEtcConfirmActivity.KEY_TITLE, queryCardBean.getRightInfoList().get(0).getRightName());
        // The number is the queried card's own, not the field's text at success time.
        mIntent.putExtra(BindEtcConfirmActivity.KEY_CARD_NO, queryCardBean.getRightInfoList().get(0).getRightCode());
        startUI(mIntent);
    }

    @Override
    public void onFail() {
        // A wrong or already bound number ends here, and the user stays on this screen to edit it.
        showToast("卡号不正确或已绑定");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_etc_input;
    }
}
