/*
 * Shows the user's ETC orders as a paged, pull-to-refresh list. Page requests go through
 * OrderPresenter.requestEtcList, and results come back to onOrderList, which stores the page
 * number and image base URL and passes the rows to initRecyclerView. That method replaces the
 * shared list on page 1 or appends to it on later pages. It builds the adapter and scroll listener
 * once, and on later results only notifies the existing adapter. Each row is filled in convert and
 * then refreshUI, which maps the order status to a label and decides which action panels appear.
 */
package com.fenmetia.dyy.pages.etc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.ArrayBean;
import com.fenmetia.dyy.bean.OrderDetailBean;
import com.fenmetia.dyy.bean.OrderListBean;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.mvp.order.OrderContract;
import com.fenmetia.dyy.mvp.order.OrderPresenter;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.order.OrderDetailActivity;
import com.fenmetia.dyy.pages.pay.PayMethodActivity;
import com.fenmetia.dyy.pages.user.paper.PaperActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EtcOrderActivity extends BaseMvpActivity implements OrderContract.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_default)
    RelativeLayout mRlDefault;

    private OrderPresenter mPresenter;

    /**
     * Created on the first result and bound to this.list, so later results only change that list
     * and notify the adapter.
     */
    private CommonAdapter<OrderListBean.OrderInfoListBean> mAdapter;

    /**
     * Set when the scroll listener sends a next-page request, and cleared when a page other than 1
     * arrives or a request fails, so a burst of scroll events sends one request.
     */
    private boolean isLoadingMore = false;

    /**
     * Backing list of the adapter. It holds every loaded row in page order, and page 1 replaces
     * its whole content.
     */
    private List<OrderListBean.OrderInfoListBean> list = new ArrayList<>();

    /**
     * Prefix joined with each product's relative card image path; every page's response overwrites
     * it.
     */
    private String baseUrl;

    /**
     * Holds the page number of the last result received, not of a pending request. The scroll
     * listener asks for pageNum + 1.
     */
    private int pageNum = 1;//记录当前的页数

    //创建mPresenter
    @Override
    protected void addPresenters() {
        mPresenter = new OrderPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        initRefresh();
        // When getCurrentUser() returns null, no request is made and the list stays empty.
        if (DuuApplication.getInstance().getCurrentUser() != null) {
            // Posted rather than called directly, so the spinner is switched on in a later pass of
            // the main loop, once the views are attached.
            mRecyclerView.post(() -> mRefresh.setRefreshing(true));
            request(1);
        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    //刷新
    private void initRefresh() {
        mRefresh.setColorSchemeColors(
                ContextCompat.getColor(mContext, android.R.color.holo_blue_bright),
                ContextCompat.getColor(mContext, android.R.color.holo_orange_light),
                ContextCompat.getColor(mContext, android.R.color.holo_green_light)
        );
        // Pull-to-refresh always restarts from page 1, which onOrderList and initRecyclerView
        // treat as a full replace of the list.
        mRefresh.setOnRefreshListener(() -> request(1));
    }

    //网络请求
    private void request(int pageNum) {
        mPresenter.requestEtcList(pageNum);
    }

    @Override
    public void onOrderList(int pageNum, String baseUrl, List<OrderListBean.OrderInfoListBean> list) {
        mRecyclerView.post(() -> mRefresh.setRefreshing(false));
        this.pageNum = pageNum;
        this.baseUrl = baseUrl;
        // Only later pages clear isLoadingMore; a page-1 result leaves the flag as it was.
        if (this.pageNum != 1) {
            isLoadingMore = false;
        }
        // Only page 1 decides the empty placeholder. An empty first page shows it, and any later
        // page keeps it hidden because earlier rows are still listed.
        if (pageNum == 1) {
            mRlDefault.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mRlDefault.setVisibility(View.GONE);
        }
        initRecyclerView(list);
    }

    @Override
    public void onOrderDetail(String resUrl, OrderDetailBean.OrderInfoBean bean) {

    }

    @Override
    public void onCancel(String orderNo) {

    }

    @Override
    public void onRefund(String orderNo) {
        showToast("申请退款成功");
    }

    @Override
    public void onError(Throwable e) {
        // Stops the spinner for failed first-page and next-page requests alike, and lets a later
        // scroll ask for the failed page again.
        mRefresh.post(() -> mRefresh.setRefreshing(false));
        isLoadingMore = false;
        showErrorWithCheck(e.getMessage());
    }

    private void initRecyclerView(List<OrderListBean.OrderInfoListBean> list) {
        // Stamps each new row with the time it arrived, before it joins the shared list.
        for (OrderListBean.OrderInfoListBean data : list) {
            data.setRequestTime(System.currentTimeMillis());
        }
        // The size is read before the clear, so on a later page it is the index of the first new
        // row. For example, with 10 rows loaded and page 2 bringing 10, rows 10 to 19 are reported
        // as inserted starting at index 10.
        int lastIndex = this.list.size();
        if (pageNum == 1) {
            this.list.clear();
        }
        this.list.addAll(list);
        mRefresh.setRefreshing(false);
        if (mAdapter == null) {
            // The layout manager and scroll listener are installed only along with the first
            // adapter, so neither is added twice.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                    if (manager == null) {
                        return;
                    }
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // Fires when a downward scroll brings the last visible item within four of the
                    // end. With 20 items, showing index 16 triggers a request for pageNum + 1. The
                    // dy > 0 check stops upward scrolls and scrolls with no vertical change from
                    // requesting.
                    if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                        if (!isLoadingMore) {
                            isLoadingMore = true;
                            request(pageNum + 1);
                        }
                    }
                }
            });
            mAdapter = new CommonAdapter<OrderListBean.OrderInfoListBean>(mContext, R.layout.item_main_order, this.list) {
                @Override
                protected void convert(ViewHolder holder, OrderListBean.OrderInfoListBean data, int position) {
                    // Each row reads its image, name, price and quantity from the first order
                    // detail's product. Every order must therefore carry at least one detail
                    // entry, and its product at least one SKU for the lookups below.
                    OrderListBean.OrderInfoListBean.OrderDetailInfoListBean.ProductInfoBean productInfo = data.getOrderDetailInfoList().get(0).getProductInfo();
                    ImageView image = holder.getView(R.id.image);
                    Glide.with(mContext)
                            .load(baseUrl + productInfo.getProductBasicAttr().getCardUrl().getValue())
                            .transform(new CenterCrop(), new GlideRoundTransform(5))
                            .error(R.drawable.corner_home_banner)
                            .into(image);

                    //快递方式
                    String expressWayCode = data.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getExpressWayCode();
                    // The delivery type comes from matching the first SKU's express-way code
                    // against strategy ids. With no match or an unlisted type, tv_trans is hidden.
                    holder.setVisible(R.id.tv_trans, false);
                    String transType = null;
                    for (OrderListBean.OrderInfoListBean.OrderDetailInfoListBean.ProductInfoBean.StrategyInfoListBean strategyBean : data.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList()) {
                        if (strategyBean.getId().equals(expressWayCode)) {
                            transType = strategyBean.getType();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(transType)) {
                        //00-邮寄 01-自提
                        switch (transType) {
                            case "01":
                                holder.setVisible(R.id.tv_trans, true).setText(R.id.tv_trans, "自提");
                                break;
                            case "00":
                                holder.setVisible(R.id.tv_trans, true).setText(R.id.tv_trans, "邮寄");
                                break;
                            case "02":
                                holder.setVisible(R.id.tv_trans, false);
                                break;
                        }
                    }

                    //激活码
                    String deliveryVoucher = data.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getSkuBasicAttr().getDeliveryVoucher().getValue();
                    if (!TextUtils.isEmpty(deliveryVoucher)) {
                        try {
                            // Wrapping the stored value as the data field of a JSON object lets
                            // Gson read a JSON array string such as ["A","B"] into ArrayBean's
                            // list. A single code is shown alone; with more than one, the first is
                            // shown followed by 等.
                            String json = "{\"data\":" + deliveryVoucher + "}";
                            List<String> voucherList = new Gson().fromJson(json, ArrayBean.class).getData();
                            if (voucherList.size() == 1) {
                                holder.setText(R.id.tv_code, "激活码" + voucherList.get(0));
                            } else {
                                holder.setText(R.id.tv_code, "激活码" + voucherList.get(0) + "等");
                            }
                        } catch (Exception ignored) {
                            holder.setText(R.id.tv_code, "激活码" + deliveryVoucher);
                        }

                    }
                    // This runs on every bind, so a recycled row that showed an earlier order's
                    // code loses it when this order has none.
                    holder.setVisible(R.id.tv_code, !TextUtils.isEmpty(deliveryVoucher));

                    holder.setText(R.id.tv_order_no, data.getOrderNo())
                            .setText(R.id.tv_time, CommonUtil.getFuckOrderTime(data.getCreateTime()))
                            .setText(R.id.tv_title, productInfo.getProductName())
                            .setText(R.id.tv_price, getString(R.string.money) + CommonUtil.getFormedPrice(productInfo.getSalePrice()))
                            .setText(R.id.tv_num, "x" + productInfo.getBuyNumber())
                            .setText(R.id.tv_total, getString(R.string.money) + CommonUtil.getFormedPrice(data.getAmount()))
                            .setOnClickListener(R.id.card, view -> {
                                // Rows with status 99 do not open the detail page.
                                if (!data.getStatus().equals("99")) {
                                    // Reuses the activity's mIntent; each click changes its target
                                    // class and adds its own extras.
                                    mIntent.setClass(mContext, OrderDetailActivity.class);
                                    mIntent.putExtra("Key_Intent_Order_No", data.getOrderNo());
                                    startUI(mIntent);
                                }
                            })
                            .setOnClickListener(R.id.tv_cancel, view -> new CommonSelectDialog(mContext)
                                    .setTitle("确认取消订单吗？")
                                    .setLeftText("确认")
                                    .setRightText("再看看")
                                    .setOnLeftClick(() -> mPresenter.cancel(data.getOrderNo()))
                                    .show())
                            .setOnClickListener(R.id.tv_refund, view -> new CommonSelectDialog(mContext)
                                    .setTitle("确认要退款吗？")
                                    .setLeftText("确认")
                                    .setRightText("再看看")
                                    .setOnLeftClick(() -> mPresenter.refund(data.getOrderNo()))
                                    .show())
                            .setOnClickListener(R.id.tv_paper, view -> {
                                mIntent.setClass(mContext, PaperActivity.class);
                                mIntent.putExtra("Key_Intent_Title", productInfo.getProductName());
                                mIntent.putExtra("Key_Intent_Price", getString(R.string.money) + CommonUtil.getFormedPrice(data.getAmount()));
                                mIntent.putExtra("Key_Intent_Order_No", data.getOrderNo());
                                mIntent.putExtra("Key_Intent_Order_Item_No", data.getOrderDetailInfoList().get(0).getOrderItemNo());
                                startUI(mIntent);
                            })
                            .setOnClickListener(R.id.tv_buy, view -> {
                                // Repurchase is offered only for PASS and CSJ_PASS orders, which
                                // open the city pass detail for the product's goods number.
                                // tv_cancel_buy below runs the same steps.
                                if (TextUtils.isEmpty(data.getOrderType())) {
                                    showToast("不支持的类型");
                                    return;
                                }
                                switch (data.getOrderType()) {
                                    case "PASS":
                                    case "CSJ_PASS":
                                        mIntent.setClass(mContext, CityPassDetailActivity.class);
                                        mIntent.putExtra("Key_Intent_GoodsNo", data.getOrderDetailInfoList().get(0).getProductInfo().getGoodsNo());
                                        startUI(mIntent);
                                        break;
                                    default:
                                        showToast("暂不支持重新购买");
                                        break;
                                }
                            })
                            .setOnClickListener(R.id.tv_cancel_buy, view -> {
                                if (TextUtils.isEmpty(data.getOrderType())) {
                                    showToast("不支持的类型");
                                    return;
                                }
                                switch (data.getOrderType()) {
                                    case "PASS":
                                    case "CSJ_PASS":
                                        mIntent.setClass(mContext, CityPassDetailActivity.class);
                                        mIntent.putExtra("Key_Intent_GoodsNo", data.getOrderDetailInfoList().get(0).getProductInfo().getGoodsNo());
                                        startUI(mIntent);
                                        break;
                                    default:
                                        showToast("暂不支持重新购买");
                                        break;
                                }
                            })
                            .setOnClickListener(R.id.tv_pay, view -> {
                                String orderNo = data.getOrderNo();
                                mIntent.setClass(mContext, PayMethodActivity.class);
                                mIntent.putExtra("Key_Intent_Order_No", orderNo);
                                // Marks the payment screen as entered from an existing order,
                                // alongside the order number.
                                mIntent.putExtra("Key_Intent_Is_From_Order", true);
                                startUI(mIntent);
                            });
                    // The status-dependent label and panels are applied last, after the text and
                    // click handlers are set.
                    refreshUI(holder.getConvertView(), data);
                }
            };
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Page 1 replaced the whole list, so everything is redrawn; later pages only report
            // the appended range.
            if (pageNum != 1) {
                mAdapter.notifyItemRangeInserted(lastIndex, list.size());
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    //刷新UI
    private void refreshUI(View view, OrderListBean.OrderInfoListBean data) {
        String status = "";
        // A status code not listed here leaves the label empty.
        switch (data.getStatus()) {
            case "01":
                status = "已退款";
                break;
            case "02":
                status = "退款中";
                break;
            case "03":
                status = "已完成";
                break;
            case "04":
                status = "已付款";
                break;
            case "05":
                status = "已取消";
                break;
            case "06":
                status = "待付款";
                break;
            case "99":
                status = "未知";
                break;
        }
        TextView statusText = view.findViewById(R.id.tv_status);
        statusText.setText(status);

        // Panels depend on status: ll_cancel for 05, ll_pay for 04 and 03, ll_wait for 06, and the
        // whole bottom bar hides for 01 and 02. Each one is set on every bind, so recycled rows do
        // not keep the previous order's panels.
        view.findViewById(R.id.ll_cancel).setVisibility(data.getStatus().equals("05") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_pay).setVisibility(data.getStatus().equals("04") || data.getStatus().equals("03") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_wait).setVisibility(data.getStatus().equals("06") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rl_bottom).setVisibility(data.getStatus().equals("01") || data.getStatus().equals("02") ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_order;
    }
}
