/*
 * Lets the user pick one payment channel for an order and starts payment with it. initView reads
 * the order number, then either asks PayPresenter for the order's allowed channels (when opened
 * from the order list) or takes them from the intent. Both paths end in initPayIssue, which turns
 * channel codes into PaySelectBean rows in the RecyclerView with the first row preselected.
 * Tapping a row makes it the only selected one, the confirm row sends the selected code to
 * requestPay, and onPay opens PayResultActivity with the returned URL. The list field holds the
 * selection state that the adapter, the click handler and commit all read.
 */
package com.fenmetia.dyy.pages.pay;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.EmptyCardBean;
import com.fenmetia.dyy.bean.PayPreviewBean;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.mvp.pay.PayContract;
import com.fenmetia.dyy.mvp.pay.PayPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayMethodActivity extends BaseMvpActivity implements PayContract.View {

    /**
     * PayResultActivity reads the order number under the same key string, so the two must stay
     * equal.
     */
    public static final String Key_Intent_Order_No = "Key_Intent_Order_No";
    public static final String Key_Intent_Pay_Issue = "Key_Intent_Pay_Issue";
    public static final String Key_Intent_Is_From_Order = "Key_Intent_Is_From_Order";

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private PayPresenter mPayPresenter;
    private String orderNo;
    private CommonAdapter mAdapter;
    private List<PaySelectBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    protected void addPresenters() {
        mPayPresenter = new PayPresenter();
        addToPresenters(mPayPresenter);
    }

    @Override
    protected void initView() {
        // Without an order number nothing can be paid, so the screen shows a toast and closes
        // before any request is made.
        orderNo = getIntent().getStringExtra(Key_Intent_Order_No);
        if (TextUtils.isEmpty(orderNo)) {
            showToast("订单号不可为空");
            finish();
        } else {
            // With the flag set, the channels arrive later through onPayType; otherwise they must
            // already be in the intent as a string array list.
            if (getIntent().getBooleanExtra(Key_Intent_Is_From_Order, false)) { //我的订单-支付进入
                mPayPresenter.requestType(orderNo);
            } else {
                List<String> issue = getIntent().getStringArrayListExtra(Key_Intent_Pay_Issue);
                if (issue == null || issue.isEmpty()) {
                    showToast("支付方式不可为空");
                    finish();
                } else {
                    initPayIssue(issue);
                }
            }
        }
    }

    /**
     * Checked again here because the presenter path reaches this method without the check in
     * initView; a null or empty list closes the screen.
     */
    private void initPayIssue(List<String> list) {
        if (list == null || list.isEmpty()) {
            showToast("请先配置支付方式谢谢");
            finish();
            return;
        }
        // Cleared so that a second delivery of channels replaces the rows instead of appending to
        // them.
        this.list.clear();
        for (String s : list) {
            // Only the codes wx, ali and UnionPay become rows, and any other code is skipped
            // silently, so the input ["wx","card"] yields one row.
            switch (s) {
                case "wx":
                    PaySelectBean wx = new PaySelectBean();
                    wx.setTitle("微信");
                    wx.setIcon(R.mipmap.pay_wechat);
                    wx.setIssue(s);
                    wx.setSelected(false);
                    this.list.add(wx);
                    break;
                case "ali":
                    PaySelectBean ali = new PaySelectBean();
                    ali.setTitle("支付宝");
                    ali.setIcon(R.mipmap.pay_alipay);
                    ali.setIssue(s);
                    ali.setSelected(false);
                    this.list.add(ali);
                    break;
                case "UnionPay":
                    PaySelectBean yl = new PaySelectBean();
                    yl.setIcon(R.mipmap.pay_union);
                    yl.setTitle("银联");
                    yl.setIssue(s);
                    yl.setSelected(false);
                    this.list.add(yl);
                    break;
            }
        }
        // Preselecting the first row lets commit proceed without a tap; if every code was unknown
        // the list stays empty, and commit then shows the not-selected toast.
        if (!this.list.isEmpty()) this.list.get(0).setSelected(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<PaySelectBean>(mContext, R.layout.item_pay, this.list) {
            @Override
            protected void convert(ViewHolder holder, final PaySelectBean bean, int position) {
                holder.setBackgroundRes(R.id.tv_icon, bean.getIcon());
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setBackgroundRes(R.id.tv_choice, bean.isSelected ? R.mipmap.pay_s : R.mipmap.pay_n);
                // Selection is matched by channel code, not by position: tapping the ali row in
                // [wx, ali] sets wx to false and ali to true, and a full refresh then redraws both
                // check icons.
                holder.setOnClickListener(R.id.ll_content, view -> {
                    for (PaySelectBean tmpBean : PayMethodActivity.this.list) {
                        tmpBean.setSelected(bean.getIssue().equals(tmpBean.getIssue()));
                    }
                    // mAdapter is assigned before any row can be clicked, so it is set when this
                    // runs.
                    mAdapter.notifyDataSetChanged();
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.rl_confirm)
    void commit() {
        String issue = null;
        // Takes the first selected row; under the single-select rule there is at most one, unless
        // the same code was delivered twice.
        for (PaySelectBean bean : list) {
            if (bean.isSelected()) {
                issue = bean.getIssue();
                break;
            }
        }
        if (TextUtils.isEmpty(issue)) {
            showToast("未选定支付方式");
            return;
        }
        // The result comes back through onPay on success or through onError on failure.
        mPayPresenter.requestPay(orderNo, issue);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    public void onAddressDefault(UserAddressBean address) {

    }

    @Override
    public void onPreview(PayPreviewBean.ProductInfoListBean data, String resUrl) {

    }

    @Override
    public void onCheck() {

    }

    @Override
    public void onPay(String url) {
        // Passes the order number along so the result screen can open the order detail afterwards.
        mIntent.setClass(mContext, PayResultActivity.class);
        mIntent.putExtra(Key_Intent_Order_No, orderNo);
        mIntent.putExtra(PayResultActivity.Key_Intent_Url, url);
        startUI(mIntent);
    }

    @Override
    public void onEmptyCard(EmptyCardBean bean) {

    }

    @Override
    public void onSave(String orderNo, List<String> payIssue) {

    }

    @Override
    public void onPayType(String orderNo, List<String> issues) {
        // The order number in the callback is not used; an empty or null list closes the screen.
        initPayIssue(issues);
    }

    @Override
    public void onError(Throwable ex) {
        showErrorWithCheck(ex.getMessage());
    }

    class PaySelectBean {
        private String title;
        private int icon;
        private String issue;
        private boolean isSelected;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        int getIcon() {
            return icon;
        }

        void setIcon(int icon) {
            this.icon = icon;
        }

        String getIssue() {
            return issue;
        }

        void setIssue(String issue) {
            this.issue = issue;
        }

        boolean isSelected() {
            return isSelected;
        }

        void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
