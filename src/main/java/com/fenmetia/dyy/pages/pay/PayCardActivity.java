/*
 * Lets the user pick exactly the required number of empty cards, then starts payment with their
 * codes. start packs the order parameters into an intent, and initView reads them back and asks
 * the presenter for the card list. onEmptyCard shows that list with tap-to-toggle rows that keep
 * list and each bean's selected flag in step. Confirm is enabled only once the selected count
 * equals num; tapping it runs the presenter's check, its onCheck callback triggers save, and
 * onSave opens PayMethodActivity with the returned order number. A BindEvent of type 0 refetches
 * the cards, which resets the selection.
 */
package com.fenmetia.dyy.pages.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.EmptyCardBean;
import com.fenmetia.dyy.bean.PayPreviewBean;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.event.BindEvent;
import com.fenmetia.dyy.mvp.pay.PayContract;
import com.fenmetia.dyy.mvp.pay.PayPresenter;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCardActivity extends BaseMvpActivity implements PayContract.View {
    private static final String TAG = "PayCardActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    private PayPresenter mPayPresenter;
    /**
     * Extra keys shared by start, which writes them, and initView, which reads them back.
     */
    public static final String Key_Intent_Type = "Key_Intent_Type";
    public static final String Key_Intent_Count = "Key_Intent_Count";
    public static final String Key_Intent_Product_No = "Key_Intent_Product_No";
    public static final String Key_Intent_Sku_No = "Key_Intent_Sku_No";
    public static final String Key_Intent_Id = "Key_Intent_Id";
    /**
     * Copied from the launching intent and passed unchanged to both the check and save requests.
     */
    private String type, productNo, skuNo, id;
    /**
     * Number of cards the user must select; it is both the upper limit for taps and the exact
     * count that enables confirm.
     */
    private int num;
    /**
     * Codes of the selected cards in tap order; it never holds more than num entries and is sent
     * as the card list in check and save.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Latest fetched result, kept so initCommitView can count selected flags; null until the first
     * fetch returns.
     */
    private EmptyCardBean emptyCardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_card;
    }

    @Override
    protected void addPresenters() {
        mPayPresenter = new PayPresenter();
        addToPresenters(mPayPresenter);
    }

    @Override
    public void onError(Throwable t) {
    }

    /**
     * @param type      类型
     * @param productNo 商品编号
     * @param sku       sku编号
     * @param id        礼品字段ID
     */
    public static void start(Context context, String type, String productNo, int count, String sku, String id) {
        Intent intent = new Intent(context, PayCardActivity.class);
        intent.putExtra(Key_Intent_Type, type);
        intent.putExtra(Key_Intent_Count, count);
        intent.putExtra(Key_Intent_Product_No, productNo);
        intent.putExtra(Key_Intent_Sku_No, sku);
        intent.putExtra(Key_Intent_Id, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra(Key_Intent_Type);
        // A missing count defaults to 1, so one card must be picked.
        num = getIntent().getIntExtra(Key_Intent_Count, 1);
        productNo = getIntent().getStringExtra(Key_Intent_Product_No);
        skuNo = getIntent().getStringExtra(Key_Intent_Sku_No);
        id = getIntent().getStringExtra(Key_Intent_Id);
        mPayPresenter.fetchEmptyCard();
        Log.d(TAG, "initView: type = " + type);
        Log.d(TAG, "initView: num = " + num);
        Log.d(TAG, "initView: productNo = " + productNo);
        Log.d(TAG, "initView: skuNo = " + skuNo);
        Log.d(TAG, "initView: id = " + id);
        //默认失效，选中才可以提交
        rlConfirm.setEnabled(false);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_add)
    void bindCard() {
        Intent intent = new Intent(this, BindActivity.class);
        // The boolean is sent under this exact key spelling, so the bind screen must read the same
        // string.
        intent.putExtra("Key_Intent_Bind_Empry_Card", true);
        startActivity(intent);
    }

    @OnClick(R.id.rl_confirm)
    void comfirm() {
        for (String s : list) {
            Log.d(TAG, "comfirm: " + s);
        }
        // Check runs first; save is sent only from the onCheck callback, never directly from this
        // click.
        mPayPresenter.requestCheck(type, productNo, num, skuNo, id, null, list);
    }

    @Override
    public void onCheck() {
        // 前端调用后端同步支付信息接口
        mPayPresenter.requestSave(type, productNo, num, skuNo, id, null, list);
    }

    @Override
    public void onPreview(PayPreviewBean.ProductInfoListBean previewBean, String resUrl) {

    }

    @Override
    public void onSave(String orderNo, List<String> payIssue) {
        // Reuses the mIntent field, retargeting it to the payment method screen instead of
        // building a new intent.
        mIntent.setClass(mContext, PayMethodActivity.class);
        mIntent.putExtra("Key_Intent_Order_No", orderNo);
        // The cast requires the presenter to deliver payIssue as an ArrayList.
        mIntent.putStringArrayListExtra("Key_Intent_Pay_Issue", (ArrayList<String>) payIssue);
        startUI(mIntent);
    }

    @Override
    public void onPay(String url) {

    }

    @Override
    public void onAddressDefault(UserAddressBean addressBean) {

    }

    @Override
    public void onPayType(String orderNo, List<String> payIssue) {

    }

    @Override
    public void onEmptyCard(EmptyCardBean bean) {
        this.emptyCardBean = bean;
        // A refetch brings unselected beans, so the codes chosen before it are dropped too.
        list.clear();
        // With a null or empty list no adapter is set and the confirm state is not recomputed.
        if (bean.getRightInfoList() != null && bean.getRightInfoList().size() > 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(new CommonAdapter<EmptyCardBean.RightInfoListBean>(mContext, R.layout.item_select_card, bean.getRightInfoList()) {
                @Override
                protected void convert(ViewHolder holder, EmptyCardBean.RightInfoListBean rightInfoListBean, int position) {
                    holder.setText(R.id.tv_code, rightInfoListBean.getRightCode())
                            .setImageResource(R.id.iv_select, rightInfoListBean.isSelected() ? R.mipmap.ic_select_s : R.mipmap.ic_select_n)
                            .setOnClickListener(R.id.rl_select, view -> {
                                //如果集合大小已满并且没选中，提示选中张数
                                if (list.size() == num && !rightInfoListBean.isSelected()) {
                                    // With num 2 and two codes already chosen, tapping a third
                                    // unselected row only shows this toast; tapping a chosen row
                                    // still passes this check and deselects it.
                                    showToast("您最多只能选择" + num + "张卡");
                                    return;
                                }
                                //添加或移除已选的卡code
                                if (rightInfoListBean.isSelected()) {
                                    list.remove(rightInfoListBean.getRightCode());
                                } else {
                                    list.add(rightInfoListBean.getRightCode());
                                }
                                // The flag flips right after list changes so both stay in step;
                                // convert reads it on the next redraw to pick the icon.
                                rightInfoListBean.setSelected(!rightInfoListBean.isSelected());
                                // Redraws every row so each icon matches its flag.
                                notifyDataSetChanged();
                                // For num 2, the first pick leaves the button grey and disabled,
                                // the second enables it, and removing either disables it again.
                                initCommitView();
                            });
                }
            });
            // Sets the button state for the new list; after a refetch, where no bean is selected,
            // this disables confirm.
            initCommitView();
        }
    }

    private void initCommitView() {
        // Returns early for any call made before the first card list arrives.
        if (emptyCardBean == null) return;
        int count = 0;
        // Counts selected flags instead of using list.size(), so the result follows what the rows
        // show.
        for (int i = 0; i < emptyCardBean.getRightInfoList().size(); i++) {
            if (emptyCardBean.getRightInfoList().get(i).isSelected()) {
                count++;
            }
        }
        //全部选中后提交有效
        if (count == num) {
            rlConfirm.setBackgroundResource(R.drawable.corner_bind_delta_next);
            rlConfirm.setEnabled(true);
        } else {
            rlConfirm.setBackgroundResource(R.drawable.corner_grey);
            rlConfirm.setEnabled(false);
        }
    }

    //最新绑定过空卡，重新拉取列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindEvent event) {
        // Other event types are ignored.
        if (event.getType() == 0) {
            mPayPresenter.fetchEmptyCard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limit event delivery to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
