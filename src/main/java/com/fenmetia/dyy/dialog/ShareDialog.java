/*
 * Bottom sheet with two share targets and a cancel option, reporting taps through the OnClick
 * callback. bindView finds the views and sends all their clicks to one onClick. Cancel and back
 * dismiss the sheet, while the share rows only call the callback.
 */
package com.fenmetia.dyy.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmetia.dyy.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ShareDialog extends BaseBottomDialog implements View.OnClickListener {

    private LinearLayout mLlWechat,mLlGroup;
    private TextView mTvCancel;
    private OnClick onShareClick;
    private RelativeLayout mRlBack;

    public ShareDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title bottom-sheet style before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogNew);
    }

    @Override
    public void bindView(View v) {
        initView(v);
        initEvent();
        initData();
    }


    private void initView(View v) {
        mTvCancel=v.findViewById(R.id.tv_cancel);
        // The ll_share row feeds onWechatShare and the ll_group row feeds onGroupShare.
        mLlWechat=v.findViewById(R.id.ll_share);
        mLlGroup=v.findViewById(R.id.ll_group);
        mRlBack=v.findViewById(R.id.rl_back);
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(this);
        mLlWechat.setOnClickListener(this);
        mLlGroup.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.rl_back:
                dismiss();
                break;
            case R.id.ll_share:
                // Unlike cancel and back, the share rows leave the sheet open after the callback
                // runs; with no callback set, tapping them does nothing.
                if (onShareClick != null)
                    onShareClick.onWechatShare();
                break;
            case R.id.ll_group:
                if (onShareClick != null)
                    onShareClick.onGroupShare();
                break;
        }
    }

    /**
     * Chainable, so it can be called right after construction and before the sheet is shown.
     */
    public ShareDialog setOnShareClick(OnClick onShareClick) {
        this.onShareClick = onShareClick;
        return this;
    }

    private void initData() {
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to 40 percent.
        return 0.4f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_share;
    }

    public interface OnClick {
        void onWechatShare();

        void onGroupShare();
    }

}
