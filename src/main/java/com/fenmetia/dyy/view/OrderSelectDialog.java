/*
 * Bottom dialog where the user picks a quantity of one item before confirming. setData must run
 * before the view is bound, because bindView first finds the views, then wires the clicks, then
 * fills the image, title, count and price from those fields. The count lives in num: the plus and
 * minus buttons change it, and confirm reports it through the listener.
 */
package com.fenmetia.dyy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.GlideRoundTransform;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class OrderSelectDialog extends BaseBottomDialog implements View.OnClickListener {

    private OnConfirmSelect listener;

    private ImageView mImgView;
    private TextView mTvTitle;
    private TextView mTvPrice;
    private RelativeLayout mRlClose;
    private RelativeLayout mRlConfirm;
    private RelativeLayout mRlAdd;
    private RelativeLayout mRlDelete;
    private TextView mTvNum;
    private RelativeLayout mRlContent;
    private LinearLayout mLlBottom;

    private String title;
    private String img;
    /**
     * Starts at 1, but setData replaces it with the caller's value.
     */
    private int num = 1;
    private int price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseBottomDialog.STYLE_NO_TITLE, R.style.BottomDialogNew);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_etc_order_select;
    }

    @Override
    public void bindView(View v) {
        initView(v);
        initEvent();
        initData();
    }

    private void initView(View v) {
        mImgView = v.findViewById(R.id.img);
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvPrice = v.findViewById(R.id.tv_price);
        mRlClose = v.findViewById(R.id.rl_close);
        mRlConfirm = v.findViewById(R.id.rl_confirm);
        mRlAdd = v.findViewById(R.id.rl_add);
        mRlDelete = v.findViewById(R.id.rl_delete);
        mTvNum = v.findViewById(R.id.tv_num);
        mRlContent = v.findViewById(R.id.rl_content);
        mLlBottom = v.findViewById(R.id.ll_bottom);
    }

    private void initEvent() {
        mRlClose.setOnClickListener(this);
        mRlConfirm.setOnClickListener(this);
        mRlAdd.setOnClickListener(this);
        mRlDelete.setOnClickListener(this);
        mRlContent.setOnClickListener(this);
        mLlBottom.setOnClickListener(this);
    }

    private void initData() {
        Glide.with(this).load(img)
                .transform(new CenterCrop(), new GlideRoundTransform(5))
                .error(R.drawable.corner_etc_banner)
                .into(mImgView);
        mTvTitle.setText(title);
        mTvNum.setText(String.valueOf(num));
        // The price is written once here, and changing num later does not update it.
        mTvPrice.setText(CommonUtil.getFormedPrice(price));
    }

    @Override
    public float getDimAmount() {
        // Dims the screen behind the dialog by 0.4.
        return 0.4f;
    }

    @Override
    public void onClick(View v) {
        // Clicks on ll_bottom match no case and do nothing, but having a listener makes that panel
        // take its own taps.
        switch (v.getId()) {
            case R.id.rl_close: // 关闭
            // A tap on the content area closes the dialog, just as the close button does.
            case R.id.rl_content: // 关闭
                dismiss();
                break;
            case R.id.rl_confirm: // 确定
                // Confirm does not dismiss the dialog; the listener gets the current count and
                // decides what happens next.
                if (null != listener)
                    listener.onConfirm(num);
                break;
            case R.id.rl_add: // 增加数量
                // There is no upper limit; each tap adds one.
                num++;
                mTvNum.setText(String.valueOf(num));
                break;
            case R.id.rl_delete: // 减少数量
                // Refuses to step down from 1, so minus never takes the count below 1; a value
                // already below 1 from setData stays as it is.
                if (num > 1) {
                    num--;
                    mTvNum.setText(String.valueOf(num));
                }
                break;

        }
    }

    /**
     * Only stores the values for initData, so calling it after the view is bound changes the
     * fields but not the text already shown.
     */
    public void setData(String img, String title, int num, int price, OnConfirmSelect listener) {
        this.img = img;
        this.title = title;
        this.num = num;
        this.price = price;
        this.listener = listener;
    }

    public interface OnConfirmSelect {
        void onConfirm(int num);
    }
}
