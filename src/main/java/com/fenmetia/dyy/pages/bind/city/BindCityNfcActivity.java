/*
 * Reads a card number from an NFC tag and then queries it the same way the manual-input screen
 * does. While resumed, the activity enables NFC foreground dispatch, so tag intents arrive in
 * onNewIntent. There the number is read through NfcUtil and shown in mTvCode, and the view
 * switches from the prepare panel to the confirm panel. clickNext sends whatever mTvCode shows.
 * onSuccess builds the same confirm-screen intent as the input screen and carries the empty-card
 * flag.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.mvp.queryCard.QueryCardContract;
import com.fenmetia.dyy.mvp.queryCard.QueryCardPresenter;
import com.fenmetia.dyy.net.req.QueryCardReq;
import com.fenmetia.dyy.util.NfcUtil;

import java.util.ArrayList;

public class BindCityNfcActivity extends BaseMvpActivity implements QueryCardContract.View {

    private static final String TAG = "BindCityNfcActivity";
    @BindView(R.id.ll_prepare)
    LinearLayout mLlPrepare;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Read in initView and only forwarded to the confirm screen.
     */
    private boolean isEmptyCard;
    private QueryCardPresenter queryCardPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_city_nfc;
    }

    @Override
    protected void addPresenters() {
        queryCardPresenter = new QueryCardPresenter();
        addToPresenters(queryCardPresenter);
    }

    @Override
    protected void initView() {
        // The instance is discarded; onResume and onPause use NfcUtil's static adapter, pending
        // intent, filters and tech list.
        new NfcUtil(BindCityNfcActivity.this);
        isEmptyCard = getIntent().getBooleanExtra(BindCityPassFragment.Key_Intent_Bind_Empry_Card, false);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Any exception while reading shows a toast and leaves the earlier code and panels
            // unchanged.
            String id = NfcUtil.readPassId(intent);
            mTvCode.setText(id);
            handleNfc();
        } catch (Exception e) {

            showToast("读取失败");
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch only works while this activity is in the foreground, which is why it
        // is enabled here and disabled in onPause.
        NfcUtil.mNfcAdapter.enableForegroundDispatch(this, NfcUtil.mPendingIntent, NfcUtil.mIntentFilter, NfcUtil.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The platform requires dispatch to be disabled before the activity finishes pausing.
        NfcUtil.mNfcAdapter.disableForegroundDispatch(this);
    }

    private void handleNfc() {
        // After a successful read, the prepare panel hides and the confirm panel shows; nothing
        // switches it back.
        mLlPrepare.setVisibility(View.GONE);
        mLlConfirm.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_next)
    void clickNext() {
        // A query is possible only after a tag has filled mTvCode; the shown text is sent as the
        // card number.
        if (TextUtils.isEmpty(mTvCode.getText())) {
            showToast("请先读取卡号");
            return;
        }
        QueryCardReq req = new QueryCardReq();
        req.setServiceId("right.doGetRightInfo");
        req.setRightInfo(new QueryCardReq.RightInfoBean(mTvCode.getText().toString()));
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        queryCardPresenter.queryCard(req);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @Override
    public void onSuccess(QueryCardBean successData) {
        ArrayList<String> detailList = new ArrayList<>();
        // Same filter as the input screen: only the first card, and only details with
        // isAppointment "0" or "1".
        for (QueryCardBean.RightInfoListBean.RightDetailInfoListBean bean : successData.getRightInfoList().get(0).getRightDetailInfoList())
            if (TextUtils.equals(bean.getIsAppointment(), "0")
                    || TextUtils.equals(bean.getIsAppointment(), "1"))
                detailList.add(bean.getName());
        Log.e("TAG", "onSuccess: " + detailList.size());
        mIntent.setClass(mContext, BindCityConfirmActivity.class);
        mIntent.putExtra(BindCityConfirmActivity.KEY_TITLE, successData.getRightInfoList().get(0).getRightName());
        // The bound card number is the queried card's own, not a tag read since.
        mIntent.putExtra(BindCityConfirmActivity.KEY_CARD_NO, successData.getRightInfoList().get(0).getRightCode());
        // resUrl and cardUrl are joined directly, with no separator added.
        mIntent.putExtra(BindCityConfirmActivity.KEY_CARD_URL, successData.getResUrl() + successData.getRightInfoList().get(0).getCardUrl());
        mIntent.putStringArrayListExtra(BindCityConfirmActivity.KEY_DETAIL_LIST, detailList);
        mIntent.putExtra(BindCityPassFragment.Key_Intent_Bind_Empry_Card, isEmptyCard);
        startUI(mIntent);
    }

    @Override
    public void onFail() {
        // Unlike the input screen, the failure toast here only asks for a correct card number.
        showToast("请使用正确卡号");
    }
}
