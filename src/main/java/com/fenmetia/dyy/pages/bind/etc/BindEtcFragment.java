/*
 * Entry screen for ETC card binding. It offers NFC reading, manual card-number input and a link to
 * EtcRightActivity, and each tap opens the matching activity through the base class's shared
 * mIntent.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseFragment;
import com.fenmetia.dyy.pages.etc.EtcRightActivity;

public class BindEtcFragment extends BaseFragment {


    @BindView(R.id.ll_right)
    LinearLayout mLlRight;

    @Override
    protected void initView(View view) {
        // The link row shows only when the application flag allows it. When GONE it takes no space
        // and cannot be tapped, though its click binding stays in place.
        mLlRight.setVisibility(DuuApplication.getInstance().isShowEtcRight() ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.rl_nfc)
    void nfc() {
        // mIntent is reused; only its target class changes on each tap.
        mIntent.setClass(mContext, BindEtcNfcActivity.class);
        startUI(mIntent);
    }

    @OnClick(R.id.rl_input)
    void input() {
        mIntent.setClass(mContext, BindEtcInputActivity.class);
        startUI(mIntent);
    }

    @OnClick(R.id.ll_right)
    void clickRight() {
        mIntent.setClass(mContext, EtcRightActivity.class);
        startUI(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_etc;
    }
}
