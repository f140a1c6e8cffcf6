/*
 * Lets the user read an ETC card number over NFC and look it up before moving on to the
 * bind-confirm screen. While the activity is resumed, NfcUtil's static adapter, pending intent,
 * filters and tech list route tag intents to onNewIntent. A successful read stores the number in
 * tv_code and swaps the prepare panel for the confirm panel. The next button then sends that
 * number with the current user's code through QueryCardPresenter, whose onSuccess, onFail or
 * onError callback decides what happens next.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.content.Intent;
import android.text.TextUtils;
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
import com.fenmetia.dyy.pages.etc.EtcRightActivity;
import com.fenmetia.dyy.util.NfcUtil;

public class BindEtcNfcActivity extends BaseMvpActivity implements QueryCardContract.View {

    @BindView(R.id.ll_prepare)
    LinearLayout mLlPrepare;

    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;

    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.ll_right)
    LinearLayout mLlRight;

    private QueryCardPresenter queryCardPresenter;

    @Override
    protected void addPresenters() {
        queryCardPresenter = new QueryCardPresenter();
        addToPresenters(queryCardPresenter);
    }

    @Override
    protected void initView() {

        // The rights-entry link is shown or hidden from an application-wide flag, checked once
        // when the view is set up.
        if (DuuApplication.getInstance().isShowEtcRight()){
            mLlRight.setVisibility(View.VISIBLE);
        }else {
            mLlRight.setVisibility(View.GONE);
        }

        new NfcUtil(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_etc_nfc;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // With foreground dispatch on, Android delivers a scanned tag as a new intent to this
            // running activity. An empty id and any thrown exception both end in the same failure
            // toast, and the screen is left as it was.
            String id = NfcUtil.readEctId(intent);

            if (TextUtils.isEmpty(id)) {
                showToast("读取失败");
            } else {

                // tv_code is the only place the card number is stored; clickNext reads it back
                // from here.
                mTvCode.setText(id);
                handleNfc();
            }
        } catch (Exception e) {
            showToast("读取失败");
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch gives this activity first claim on scanned tags only while it is in
        // the foreground.
        NfcUtil.mNfcAdapter.enableForegroundDispatch(this, NfcUtil.mPendingIntent, NfcUtil.mIntentFilter, NfcUtil.mTechList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Android requires foreground dispatch to be released before the activity finishes
        // pausing, so this pairs with the enable call in onResume.
        NfcUtil.mNfcAdapter.disableForegroundDispatch(this);
    }

    private void handleNfc() {
        mLlPrepare.setVisibility(View.GONE);
        mLlConfirm.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_next})
    void clickNext() {

        // This guards against pressing next before any card has been read.
        if (TextUtils.isEmpty(mTvCode.getText())) {
            showToast("请先读取卡号");
            return;
        }

        QueryCardReq req = new QueryCardReq();
        req.setServiceId("right.doGetRightInfo");
        // The request carries a fixed service id, the card number read back from tv_code and the
        // signed-in user's code.
        req.setRightInfo(new QueryCardReq.RightInfoBean(mTvCode.getText().toString()));
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());

        queryCardPresenter.queryCard(req);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    @Override
    public void onSuccess(QueryCardBean queryCardBean) {
        //查询成功，执行下一步操作
        mIntent.setClass(mContext, BindEtcConfirmActivity.class);
        // Only the first entry of the returned list is used: its name becomes the next screen's
        // title and its code is passed as card_no.
        mIntent.putExtra("KEY_TITLE",
                queryCardBean.getRightInfoList().get(0).getRightName());
        mIntent.putExtra("card_no",queryCardBean.getRightInfoList().get(0).getRightCode());
        startUI(mIntent);
    }

    @Override
    public void onFail() {
        //查询失败，提示用户使用正确卡号
        showToast("请使用正确卡号");
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_right)
    void clickRight() {
        mIntent.setClass(mContext, EtcRightActivity.class);
        startUI(mIntent);
    }
}
