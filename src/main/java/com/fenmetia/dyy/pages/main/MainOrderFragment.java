/*
 * Shows the signed-in user's orders as a paged list with five status tabs, pull-to-refresh,
 * load-more on scroll, and a per-second payment countdown for unpaid orders. Tab clicks,
 * pull-to-refresh, scrolling and the login and pay events all go through request, which asks
 * OrderPresenter for one page. The presenter answers through the OrderContract.View callbacks, and
 * initRecyclerView merges each page into the shared list. The runnable then walks that list every
 * second to update rows. Within that flow, status, pageNum, isLoadingMore and baseUrl carry state
 * between the callbacks, and EventBus registration spans onCreate to onDestroy.
 */
package com.fenmetia.dyy.pages.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.ArrayBean;
import com.fenmetia.dyy.bean.OrderDetailBean;
import com.fenmetia.dyy.bean.OrderListBean;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.event.PayEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the presenter's results through OrderContract.View: page data in onOrderList, failures
 * in onError, and outcomes of cancel and refund actions started from list rows.
 */
public class MainOrderFragment extends BaseMvpFragment implements OrderContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rl_default)
    RelativeLayout mRlDefault;

    /**
     * Created in addPresenters and handed to the base class through addToPresenters; every request
     * and row action goes through it.
     */
    private OrderPresenter mPresenter;
    /**
     * True while a load-more request is in flight. Set by the scroll listener and cleared by
     * onError or by a non-first page arriving.
     */
    private boolean isLoadingMore = false;

    /**
     * Stays null until the first page arrives; initRecyclerView uses that null check to build the
     * layout manager, scroll listener and adapter exactly once.
     */
    private CommonAdapter<OrderListBean.OrderInfoListBean> mAdapter;
    /**
     * Order status code sent with each request, set by clickIndicator. "00" stands for the
     * all-orders tab and selects the unfiltered presenter call.
     */
    private String status = "00";
    /**
     * Backing list of the adapter; the same instance is handed to CommonAdapter, so it is cleared
     * and appended in place, never replaced.
     */
    private List<OrderListBean.OrderInfoListBean> list = new ArrayList<>();
    /**
     * Last page number reported by the presenter; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Tab underline views, kept in the same order as the indices passed to clickIndicator.
     */
    private List<TextView> tvList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_order;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new OrderPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView(View view) {
        // Without a click, status keeps its initial "00", so the first load lists all orders.
        initIndicator(view);
        initRefresh();
        // Orders load on creation only when getCurrentUser() returns a user. Otherwise a LoginEvent of
        // type 0 triggers the first load.
        if (DuuApplication.getInstance().getCurrentUser() != null) {
            // Posted to the view's queue so the spinner is switched on after the view is attached,
            // not during setup.
            mRecyclerView.post(() -> mRefresh.setRefreshing(true));
            request(1);
        }
    }

    private void initRefresh() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, android.R.color.holo_blue_bright),
                ContextCompat.getColor(mContext, android.R.color.holo_orange_light),
                ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        // Pull-to-refresh always reloads page 1 of whichever tab is selected.
        mRefresh.setOnRefreshListener(() -> request(1));
    }

    /**
     * Binds the five tab containers to indices 0 to 4 (all, wait, pay, refund, cancel) and
     * collects their underline views in the same order for clickIndicator.
     */
    private void initIndicator(View view) {
        LinearLayout llTotal = view.findViewById(R.id.ll_total);
        LinearLayout llWait = view.findViewById(R.id.ll_wait);
        LinearLayout llPay = view.findViewById(R.id.ll_pay);
        LinearLayout llRefund = view.findViewById(R.id.ll_refund);
        LinearLayout llCancel = view.findViewById(R.id.ll_cancel);

        TextView tvTotal = view.findViewById(R.id.tv_total);
        TextView tvWait = view.findViewById(R.id.tv_wait);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvRefund = view.findViewById(R.id.tv_refund);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvList.add(tvTotal);
        tvList.add(tvWait);
        tvList.add(tvPay);
        tvList.add(tvRefund);
        tvList.add(tvCancel);

        llTotal.setOnClickListener(v -> clickIndicator(0));
        llWait.setOnClickListener(v -> clickIndicator(1));
        llPay.setOnClickListener(v -> clickIndicator(2));
        llRefund.setOnClickListener(v -> clickIndicator(3));
        llCancel.setOnClickListener(v -> clickIndicator(4));
    }

    /**
     * Shows only the selected tab's underline, maps the tab index to a status code and reloads
     * page 1. For example, tapping the refund tab gives clickIndicator(3), so status becomes "01"
     * and the request is requestListByStatus("01", 1). Codes match the labels refreshUI gives:
     * "06" unpaid, "04" paid, "01" refunded, "05" cancelled.
     */
    private void clickIndicator(int position) {
        for (int i = 0; i < tvList.size(); i++) {
            TextView tv = tvList.get(i);
            tv.setVisibility(position == i ? View.VISIBLE : View.INVISIBLE);
        }
        switch (position) {
            case 0:
                status = "00";
                break;
            case 1:
                status = "06";
                break;
            case 2:
                status = "04";
                break;
            case 3:
                status = "01";
                break;
            case 4:
                status = "05";
                break;
        }
        mRecyclerView.post(() -> mRefresh.setRefreshing(true));
        request(1);
    }

    /**
     * The presenter reports the page number back in onOrderList, which is how pageNum advances
     * after a load-more.
     */
    private void request(int pageNumRequest) {
        if (status.equals("00")) {
            mPresenter.requestList(pageNumRequest);
        } else {
            mPresenter.requestListByStatus(status, pageNumRequest);
        }
    }

    @Override
    public void onOrderList(int pageNum, String base_url, List<OrderListBean.OrderInfoListBean> listBeans) {
        mRecyclerView.post(() -> mRefresh.setRefreshing(false));
        this.pageNum = pageNum;
        // Prefix for the image URLs built in convert, replaced by each response.
        this.baseUrl = base_url;
        if (this.pageNum != 1) {
            isLoadingMore = false;
        }
        if (pageNum == 1) {
            mRlDefault.setVisibility(listBeans.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mRlDefault.setVisibility(View.GONE);
        }
        // Must follow the pageNum assignment, because initRecyclerView decides between replace and
        // append from this.pageNum.
        initRecyclerView(listBeans);
    }

    @Override
    public void onError(Throwable e) {
        // Stops the spinner for failed first-page and load-more requests alike, and lets a later
        // scroll ask for the failed page again.
        mRefresh.post(() -> mRefresh.setRefreshing(false));
        // Clearing the flag here lets the next scroll near the end ask for the failed page again.
        isLoadingMore = false;
        showErrorWithCheck(e.getMessage());
    }

    /**
     * Null until the first onOrderList call; convert runs only after that call sets it.
     */
    private String baseUrl;

    /**
     * Merges a page into list and updates the adapter. Each item is stamped with the arrival time
     * so the countdown measures elapsed seconds from then. Page 1 replaces the list; later pages
     * are appended.
     */
    private void initRecyclerView(List<OrderListBean.OrderInfoListBean> listBeans) {
        for (OrderListBean.OrderInfoListBean infoListBean : listBeans) {
            infoListBean.setRequestTime(System.currentTimeMillis());
        }

        // Read before the clear so that, on the append path, it marks where new rows start. For
        // example, with 10 rows shown and a 10-item page 2, posStart is 10 and
        // notifyItemRangeInserted(10, 10) follows.
        int posStart = list.size();

        if (pageNum == 1) {
            list.clear();
        }
        list.addAll(listBeans);

        mRefresh.setRefreshing(false);

        // First response only: later responses skip this block, so the scroll listener is never
        // added twice and the countdown is started once.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible row is within four of the end while scrolling
                    // down. For example, with 20 items, reaching position 16 triggers it, since 16
                    // >= 20 - 4.
                    if (lastPosition >= layoutManager.getItemCount() - 4 && dy > 0) {
                        // Keeps repeated scroll callbacks from requesting the same page twice. The
                        // flag is cleared when a page other than 1 arrives or a request fails.
                        if (!isLoadingMore) {
                            isLoadingMore = true;
                            request(pageNum + 1);
                        }
                    }
                }
            });

            mAdapter = new CommonAdapter<OrderListBean.OrderInfoListBean>(mContext, R.layout.item_main_order, list) {
                @Override
                protected void convert(ViewHolder holder, final OrderListBean.OrderInfoListBean orderListBean, int position) {
                    // Reads element 0 of the detail list and, further down, of the SKU list. An
                    // order with an empty list would throw IndexOutOfBoundsException here.
                    OrderListBean.OrderInfoListBean.OrderDetailInfoListBean.ProductInfoBean productInfo = orderListBean.getOrderDetailInfoList().get(0).getProductInfo();
                    ImageView ivBg = holder.getView(R.id.image);
                    // Image URL is baseUrl plus the card URL value; a failed load shows
                    // corner_home_banner.
                    Glide.with(mContext).load(baseUrl + productInfo.getProductBasicAttr().getCardUrl().getValue())
                            .transform(new CenterCrop(), new GlideRoundTransform(5))
                            .error(R.drawable.corner_home_banner)
                            .into(ivBg);
                    String wayCode = orderListBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getExpressWayCode();
                    // Reset to hidden first because row views are recycled, and a previous order's
                    // label would otherwise stay visible.
                    holder.setVisible(R.id.tv_trans, false);
                    String type = null;
                    if (orderListBean.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList() != null) {
                        for (OrderListBean.OrderInfoListBean.OrderDetailInfoListBean.ProductInfoBean.StrategyInfoListBean strategyInfoListBean : orderListBean.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList()) {
                            // The delivery type comes from the strategy whose id equals the SKU's
                            // express way code. If none matches, type stays null and tv_trans stays
                            // hidden.
                            if (strategyInfoListBean.getId().equals(wayCode)) {
                                type = strategyInfoListBean.getType();
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(type)) {
                        // Only the codes "00", "01" and "05" get a delivery label; any other
                        // non-empty code hides it.
                        switch (type) {
                            case "00":
                                holder.setVisible(R.id.tv_trans, true).setText(R.id.tv_trans, "邮寄");
                                break;
                            case "01":
                                holder.setVisible(R.id.tv_trans, true).setText(R.id.tv_trans, "自提");
                                break;
                            case "05":
                                holder.setVisible(R.id.tv_trans, true).setText(R.id.tv_trans, "卡片");
                                break;
                            default:
                                holder.setVisible(R.id.tv_trans, false);
                                break;
                        }
                    }
                    String deliveryVoucher = orderListBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getSkuBasicAttr().getDeliveryVoucher().getValue();
                    // The code view is hidden when either the order type or the voucher is empty.
                    if (TextUtils.isEmpty(orderListBean.getOrderType()) || TextUtils.isEmpty(deliveryVoucher)) {
                        holder.setVisible(R.id.tv_code, false);
                    } else {
                        switch (orderListBean.getOrderType()) {
                            // PASS orders show no activation code.
                            case "PASS":
                                holder.setVisible(R.id.tv_code, false);
                                break;
                            case "CSJ_PASS":
                                try {
                                    // Wraps the voucher in an object so that a JSON array string
                                    // parses into ArrayBean's data list. For example, a voucher of
                                    // ["A","B"] shows "激活码A等". A voucher that does not parse, or
                                    // parses to an empty list (list.get(0) then throws), falls
                                    // into the catch and is shown raw.
                                    String json = "{\"data\":" + deliveryVoucher + "}";
                                    ArrayBean arrayBean = new Gson().fromJson(json, ArrayBean.class);
                                    // This local list shadows the field list used by the adapter.
                                    List<String> list = arrayBean.getData();
                                    if (list.size() == 1) {
                                        holder.setText(R.id.tv_code, "激活码" + list.get(0));
                                    } else {
                                        holder.setText(R.id.tv_code, "激活码" + list.get(0) + "等");
                                    }
                                } catch (Exception e) {
                                    holder.setText(R.id.tv_code, "激活码" + deliveryVoucher);
                                }
                                // The code is only made visible for status "04" or "03"; other
                                // statuses keep it hidden.
                                if (orderListBean.getStatus().equals("04") || orderListBean.getStatus().equals("03")) {
                                    holder.setVisible(R.id.tv_code, true);
                                } else {
                                    holder.setVisible(R.id.tv_code, false);
                                }
                                break;
                            default:
                                holder.setVisible(R.id.tv_code, false);
                                break;
                        }
                    }
                    // Each listener captures this row's orderListBean, so actions act on the order
                    // bound at bind time.
                    holder.setText(R.id.tv_order_no, orderListBean.getOrderNo())
                            .setText(R.id.tv_time, CommonUtil.getFuckOrderTime(orderListBean.getCreateTime()))
                            .setText(R.id.tv_title, productInfo.getProductName())
                            .setText(R.id.tv_price, getString(R.string.money) + CommonUtil.getFormedPrice(productInfo.getSalePrice()))
                            .setText(R.id.tv_num, "x" + productInfo.getBuyNumber())
                            .setText(R.id.tv_total, getString(R.string.money) + CommonUtil.getFormedPrice(orderListBean.getAmount()))
                            .setOnClickListener(R.id.card, v -> {
                                // Orders with status "99" open no detail page.
                                if (!orderListBean.getStatus().equals("99")) {
                                    mIntent.setClass(mContext, OrderDetailActivity.class);
                                    mIntent.putExtra("Key_Intent_Order_No", orderListBean.getOrderNo());
                                    startUI(mIntent);
                                }
                            })
                            .setOnClickListener(R.id.tv_cancel, v -> new CommonSelectDialog(mContext)
                                    .setTitle("确认取消订单吗？")
                                    .setLeftText("确认")
                                    .setRightText("再看看")
                                    .setOnLeftClick(() -> mPresenter.cancel(orderListBean.getOrderNo()))
                                    .show())
                            .setOnClickListener(R.id.tv_refund, v -> new CommonSelectDialog(mContext)
                                    .setTitle("确认要退款吗？")
                                    .setLeftText("确认")
                                    .setRightText("再看看")
                                    .setOnLeftClick(() -> mPresenter.refund(orderListBean.getOrderNo()))
                                    .show())
                            .setOnClickListener(R.id.tv_paper, v -> {
                                mIntent.setClass(mContext, PaperActivity.class);
                                mIntent.putExtra("Key_Intent_Title", productInfo.getProductName());
                                mIntent.putExtra("Key_Intent_Price", getString(R.string.money) + CommonUtil.getFormedPrice(orderListBean.getAmount()));
                                mIntent.putExtra("Key_Intent_Order_No", orderListBean.getOrderNo());
                                mIntent.putExtra("Key_Intent_Order_Item_No", orderListBean.getOrderDetailInfoList().get(0).getOrderItemNo());
                                startUI(mIntent);
                            })
                            .setOnClickListener(R.id.tv_buy, v -> {
                                if (TextUtils.isEmpty(orderListBean.getOrderType())) {
                                    showToast("不支持的类型");
                                    return;
                                }
                                switch (orderListBean.getOrderType()) {
                                    case "PASS":
                                    case "CSJ_PASS":
                                        mIntent.setClass(mContext, CityPassDetailActivity.class);
                                        mIntent.putExtra("Key_Intent_GoodsNo", orderListBean.getOrderDetailInfoList().get(0).getProductInfo().getGoodsNo());
                                        startUI(mIntent);
                                        break;
                                    default:
                                        showToast("暂不支持重新购买");
                                        break;
                                }
                            })
                            .setOnClickListener(R.id.tv_cancel_buy, v -> {
                                if (TextUtils.isEmpty(orderListBean.getOrderType())) {
                                    showToast("不支持的类型");
                                    return;
                                }
                                switch (orderListBean.getOrderType()) {
                                    case "PASS":
                                    case "CSJ_PASS":
                                        mIntent.setClass(mContext, CityPassDetailActivity.class);
                                        mIntent.putExtra("Key_Intent_GoodsNo", orderListBean.getOrderDetailInfoList().get(0).getProductInfo().getGoodsNo());
                                        startUI(mIntent);
                                        break;
                                    default:
                                        showToast("暂不支持重新购买");
                                        break;
                                }
                            })
                            .setOnClickListener(R.id.tv_pay, (View v) -> {
                                String orderNo = orderListBean.getOrderNo();
                                mIntent.setClass(mContext, PayMethodActivity.class);
                                mIntent.putExtra("Key_Intent_Order_No", orderNo);
                                mIntent.putExtra("Key_Intent_Is_From_Order", true);
                                startUI(mIntent);
                            });
                    // Both flags are true so every bind sets the countdown text and the
                    // status-dependent sections from the current bean.
                    refreshUI(holder.getConvertView(), orderListBean, true, true);
                }
            };
            mRecyclerView.setAdapter(mAdapter);
            // Called only when the adapter is first built, so one countdown loop runs per adapter.
            startWaitAnim();
        } else {
            // Later pages insert only the new range; page 1 replaced the whole list, so everything
            // is redrawn.
            if (pageNum != 1) {
                mAdapter.notifyItemRangeInserted(posStart, listBeans.size());
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Updates one row in two independent parts. With setLeftPayTime, the remaining time is
     * leftPayTime minus whole seconds since requestTime. For example, 900 s left and stamped 30 s
     * ago gives 870 to getOrderLeftTime. With canSetStatus, it sets the status label and which
     * action sections show.
     */
    private void refreshUI(View convertView, OrderListBean.OrderInfoListBean orderListBean, boolean setLeftPayTime, boolean canSetStatus) {
        //刷新待支付的时间
        if (setLeftPayTime) {
            int leftTime = orderListBean.getLeftPayTime();
            int costTime = (int) ((System.currentTimeMillis() - orderListBean.getRequestTime()) / 1000);
            String payButton = "去支付" + CommonUtil.getOrderLeftTime(leftTime - costTime);
            TextView tvPay = convertView.findViewById(R.id.tv_pay);
            tvPay.setText(payButton);
        }
        //刷新订单状态
        if (canSetStatus) {
            // This local shadows the field status, which holds the selected tab's code.
            String status;
            switch (orderListBean.getStatus()) {
                case "06":
                    status = "待付款";
                    break;
                case "04":
                    status = "已付款";
                    break;
                case "99":
                    status = "未知";
                    break;
                case "03":
                    status = "已完成";
                    break;
                case "02":
                    status = "退款中";
                    break;
                case "01":
                    status = "已退款";
                    break;
                case "05":
                    status = "已取消";
                    break;
                default:
                    status = "";
                    break;
            }

            TextView tvStatus = convertView.findViewById(R.id.tv_status);
            tvStatus.setText(status);

            // These ids are looked up inside the row view, so they reach the row's action sections
            // and not the tab bar views with the same ids. ll_cancel shows for "05", ll_pay for
            // "04"/"03", ll_wait for "06", and rl_bottom is hidden for "01"/"02".
            convertView.findViewById(R.id.ll_cancel).setVisibility(orderListBean.getStatus().equals("05") ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.ll_pay).setVisibility(orderListBean.getStatus().equals("04") || orderListBean.getStatus().equals("03") ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.ll_wait).setVisibility(orderListBean.getStatus().equals("06") ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.rl_bottom).setVisibility(orderListBean.getStatus().equals("01") || orderListBean.getStatus().equals("02") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCancel(String orderNo) {
        showToast("取消订单成功");
        for (int i = 0; i < list.size(); i++) {
            OrderListBean.OrderInfoListBean orderListBean = list.get(i);
            if (orderListBean.getOrderNo().equals(orderNo)) {
                orderListBean.setStatus("05");
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager == null) return;
                View view = layoutManager.findViewByPosition(i);
                if (view == null) return;
                refreshUI(view, orderListBean, false, true);
                break;
            }
        }
    }

    @Override
    public void onRefund(String orderNo) {
        showToast("申请退款成功");
    }

    @Override
    public void onOrderDetail(String resUrl, OrderDetailBean.OrderInfoBean orderInfoBean) {

    }

    /**
     * Skips starting the loop when the fragment is not active or no adapter exists yet.
     */
    private void startWaitAnim() {
        if (!isActive) return;
        if (mAdapter == null) return;
        mRecyclerView.post(runnable);
    }

    /**
     * Once per second, checks each unpaid ("06") order. If its time has run out, it is marked "05"
     * and its status sections are redrawn. Otherwise only the countdown text is refreshed. For
     * example, 60 s left stamped 61 s ago gives -1, so the order becomes cancelled.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < list.size(); i++) {
                OrderListBean.OrderInfoListBean orderListBean = list.get(i);
                if (orderListBean.getStatus().equals("06")) {
                    int leftTime = orderListBean.getLeftPayTime();
                    int costTime = (int) ((System.currentTimeMillis() - orderListBean.getRequestTime()) / 1000);
                    // A remainder of exactly 0 still counts as unpaid and flips on the next tick.
                    if (leftTime - costTime < 0) {
                        orderListBean.setStatus("05");
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        if (layoutManager == null) continue;
                        View view = layoutManager.findViewByPosition(i);
                        // The status change above is kept even when the row is off screen;
                        // continue only skips the redraw.
                        if (view == null) continue;
                        refreshUI(view, orderListBean, false, true);
                    } else {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        if (layoutManager == null) continue;
                        View view = layoutManager.findViewByPosition(i);
                        if (view == null) continue;
                        refreshUI(view, orderListBean, true, false);
                    }
                }
            }
            // Reschedules itself, which keeps the countdown running until the view is destroyed.
            mRecyclerView.postDelayed(this, 1000);
        }
    };

    @Override
    public void onDestroyView() {
        // Drops the pending tick so the self-rescheduling runnable stops before the views it
        // touches are destroyed.
        mRecyclerView.removeCallbacks(runnable);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (event.getType() == 0) {
            request(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.getType() == 0) {
            request(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the whole fragment lifetime and pairs with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
