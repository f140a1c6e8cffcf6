/*
 * Confirmation screen for binding a card. It reads a BindCardDeltaNewReq from the intent under
 * Key_Body and shows its holder name, holder Icno and sign organization. On confirm it sends the
 * request through BindPresenter. The presenter answers through the BindContract.View callbacks.
 * onSuccess shows a toast, posts a BindEvent and opens CardActivity, and onError shows the error
 * message.
 */
package com.fenmetia.dyy.pages.bind.delta;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.event.BindEvent;
import com.fenmetia.dyy.mvp.bind.BindContract;
import com.fenmetia.dyy.mvp.bind.BindPresenter;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.pages.card.CardActivity;

import org.greenrobot.eventbus.EventBus;

public class BindDeltaConfirmActivity extends BaseMvpActivity implements BindContract.View {

    /**
     * Callers must put the Parcelable request body under this key.
     */
    public static final String Key_Body = "Key_Body";

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_person_code)
    TextView mTvPersonCode;
    @BindView(R.id.tv_person_address)
    TextView mTvPersonAddress;

    private BindCardDeltaNewReq body;
    private BindPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_delta_confirm;
    }

    @Override
    protected void initView() {

        // If the extra is missing, body stays null and the text views keep what the layout gives
        // them.
        body = getIntent().getParcelableExtra(Key_Body);
        if (body != null) {
            mTvName.setText(body.getHolderName());
            mTvPersonCode.setText(body.getHolderIcno());
            mTvPersonAddress.setText(body.getSignOrganization());
        }
    }

    @OnClick(R.id.rl_back)
    void back() {

        finish();
    }

    @OnClick(R.id.rl_confirm)
    void clickConfirm() {

        // The shown text is copied back into the request, so the request carries exactly what the
        // screen displays.
        body.setHolderName(mTvName.getText().toString());
        body.setHolderIcno(mTvPersonCode.getText().toString());
        body.setSignOrganization(mTvPersonAddress.getText().toString());

        mPresenter.bindCardDeltaNew(body);

    }

    @Override
    protected void addPresenters() {
        mPresenter = new BindPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    public void onSuccess() {

        showToast("激活成功");

        // Posts a BindEvent so any EventBus subscribers learn that the bind finished.
        EventBus.getDefault().post(new BindEvent(0));

        // Reuses the base class's mIntent; the extras open CardActivity with Intent_Type_Delta and
        // mark that it was reached from binding.
        mIntent.setClass(mContext, CardActivity.class);
        mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_Delta);
        mIntent.putExtra("Key_Intent_Is_From_Bind", true);
        startUI(mIntent);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }
}
