/*
 * Lets the user confirm a city card chosen on an earlier screen by entering the holder's name and
 * ID number, then sends a bind request through BindPresenter. initView fills the title, card image
 * and an included-items line from intent extras. It also keeps the empty-card flag that later
 * picks the next screen. confirm validates the two fields before building the request, and takes
 * the card number from the KEY_CARD_NO extra. The presenter then calls back onSuccess, which posts
 * a BindEvent and navigates, or onError, which shows the message.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.event.BindEvent;
import com.fenmetia.dyy.mvp.bind.BindContract;
import com.fenmetia.dyy.mvp.bind.BindPresenter;
import com.fenmetia.dyy.net.req.BindCardReq;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.pay.PayCardActivity;
import com.fenmetia.dyy.util.IdCardUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BindCityConfirmActivity extends BaseMvpActivity implements BindContract.View {

    /**
     * Intent extra keys written by the input and NFC screens' onSuccess and read here.
     */
    public final static String KEY_TITLE = "KEY_TITLE";
    public final static String KEY_DETAIL_LIST = "KEY_DETAIL_LIST";
    public final static String KEY_CARD_NO = "KEY_CARD_NO";
    public final static String KEY_CARD_URL = "KEY_CARD_URL";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity_id)
    EditText etIdentityId;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    private BindPresenter mPresenter;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    /**
     * Read once in initView; onSuccess uses it to choose between the pay screen and the card
     * screen.
     */
    private boolean isEmptyCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_city_confirm;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        // Missing extra defaults to false, which leads onSuccess to CardActivity.
        isEmptyCard = getIntent().getBooleanExtra(BindCityPassFragment.Key_Intent_Bind_Empry_Card, false);
        String cardUrl = getIntent().getStringExtra(KEY_CARD_URL);
        ArrayList<String> detailList = getIntent().getStringArrayListExtra(KEY_DETAIL_LIST);
        Glide.with(mContext).load(cardUrl).into(ivCard);
        // When no detail list is passed, tvTips keeps its layout text and the log lines below are
        // skipped, but the title and image are already set.
        if (detailList == null)
            return;
        String s = "包含:\n";
        // Joins names with a full-width comma and ends with a full stop, e.g. ["A","B"] gives the
        // header then "A，B。"; an empty list leaves only the header.
        for (int i = 0; i < detailList.size(); i++) {
            if (i == detailList.size() - 1)
                s += detailList.get(i) + "。";
            else
                s += detailList.get(i) + "，";
        }
        tvTips.setText(s);
        Log.e("BindCityConfirmActivity", "initView: " + getIntent().getStringExtra(KEY_TITLE));
        Log.e("BindCityConfirmActivity", "initView: " + getIntent().getStringExtra(KEY_CARD_NO));
        Log.e("BindCityConfirmActivity", "initView: " + s);
        Log.e("BindCityConfirmActivity", "initView: " + cardUrl);
    }

    @Override
    protected void addPresenters() {
        // confirm relies on this instance; registering it through addToPresenters hands it to the
        // base activity.
        mPresenter = new BindPresenter();
        addToPresenters(mPresenter);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_confirm)
    void confirm() {
        // Checks run in order (empty, length, checksum), and each failure shows a toast and
        // returns without sending anything.
        if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etIdentityId.getText())) {
            showToast("请先输入完整信息");
            return;
        }
        // The length is checked first, so IdCardUtil.isValid only ever sees 18-character input.
        if (etIdentityId.getText().toString().length() != 18) {
            showToast("请输入有效18位身份证");
            return;
        }
        if (!IdCardUtil.isValid(etIdentityId.getText().toString())) {
            showToast("身份证校验不通过");
            return;
        }
        BindCardReq req = new BindCardReq();
        req.setServiceId("right.doBingRightInfo");
        req.setHolderName(etName.getText().toString());
        // Any letter in the ID, such as a final x, is sent in upper case.
        req.setHolderIcno(etIdentityId.getText().toString().toUpperCase());
        req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        // The card number is not typed on this screen; it comes from the extra set by the screen
        // that queried the card.
        req.setRightCode(getIntent().getStringExtra(KEY_CARD_NO));
        mPresenter.bindCard(req);
    }

    @Override
    public void onSuccess() {
        showToast("绑定成功");
        // The event is posted before the next screen starts.
        EventBus.getDefault().post(new BindEvent(0));
        // The empty-card flag opens PayCardActivity; otherwise CardActivity opens with the city
        // type and a from-bind marker.
        if (isEmptyCard) {
            mIntent.setClass(mContext, PayCardActivity.class);
            startUI(mIntent);
        } else {
            mIntent.setClass(mContext, CardActivity.class);
            mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_City);
            mIntent.putExtra("Key_Intent_Is_From_Bind", true);
            startUI(mIntent);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the exception's message is passed on.
        showErrorWithCheck(e.getMessage());
    }
}
