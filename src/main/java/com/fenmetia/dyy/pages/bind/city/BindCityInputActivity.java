/*
 * Lets the user type a card number and asks QueryCardPresenter whether it names a bindable card.
 * On success, onSuccess builds an intent for BindCityConfirmActivity and starts it. The intent
 * carries the card's name, number, image URL and the filtered detail names, and passes on the
 * empty-card flag received from BindCityPassFragment. onFail shows a toast, and onError shows the
 * exception message.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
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

import java.util.ArrayList;

public class BindCityInputActivity extends BaseMvpActivity implements QueryCardContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    private QueryCardPresenter queryCardPresenter;
    /**
     * Taken from the incoming intent in initView and only passed on to the confirm screen.
     */
    private boolean isEmptyCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_city_input;
    }

    @Override
    protected void addPresenters() {
        queryCardPresenter = new QueryCardPresenter();
        addToPresenters(queryCardPresenter);
    }

    @Override
    protected void initView() {
        isEmptyCard = getIntent().getBooleanExtra(BindCityPassFragment.Key_Intent_Bind_Empry_Card, false);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_next)
    void next() {
        // Only emptiness is checked; the number is sent to the server as typed, without trimming
        // or format checks.
        if (TextUtils.isEmpty(etCardNo.getText())) {
            showToast("请先输入卡号");
            return;
        }
        QueryCardReq req = new QueryCardReq();
        req.setServiceId("right.doGetRightInfo");
        req.setRightInfo(new QueryCardReq.RightInfoBean(etCardNo.getText().toString()));
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        // The outcome arrives asynchronously through onSuccess, onFail or onError.
        queryCardPresenter.queryCard(req);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @Override
    public void onSuccess(QueryCardBean successData) {
        ArrayList<String> detailList = new ArrayList<>();
        // Only the first entry of rightInfoList is used; a detail is kept only when isAppointment
        // equals "0" or "1", so for values "0", "2", "1" two names are kept, and a null value is
        // skipped.
        for (QueryCardBean.RightInfoListBean.RightDetailInfoListBean bean : successData.getRightInfoList().get(0).getRightDetailInfoList())
            if (TextUtils.equals(bean.getIsAppointment(), "0")
                    || TextUtils.equals(bean.getIsAppointment(), "1"))
                detailList.add(bean.getName());
        Log.e("TAG", "onSuccess: " + detailList.size());
        mIntent.setClass(mContext, BindCityConfirmActivity.class);
        mIntent.putExtra(BindCityConfirmActivity.KEY_TITLE, successData.getRightInfoList().get(0).getRightName());
        // The number is the queried card's own, so an edit made during the query is not bound.
        mIntent.putExtra(BindCityConfirmActivity.KEY_CARD_NO, successData.getRightInfoList().get(0).getRightCode());
        // The image URL is resUrl and cardUrl joined with no separator added, so any slash must
        // already be in one of them.
        mIntent.putExtra(BindCityConfirmActivity.KEY_CARD_URL, successData.getResUrl() + successData.getRightInfoList().get(0).getCardUrl());
        mIntent.putStringArrayListExtra(BindCityConfirmActivity.KEY_DETAIL_LIST, detailList);
        // Passing the flag on lets the confirm screen choose its success destination.
        mIntent.putExtra(BindCityPassFragment.Key_Intent_Bind_Empry_Card, isEmptyCard);
        startUI(mIntent);
    }

    @Override
    public void onFail() {
        showToast("卡号不正确或已绑定");
    }
}
