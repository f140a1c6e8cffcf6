/*
 * Shows one order's details on a screen driven by an OrderPresenter. The order number comes from
 * the launching intent, initView asks the presenter for the detail, and onOrderDetail fills the
 * header fields and then appends sections to mLlScroll according to delivery strategy, order type
 * and status. The loaded order is kept in the order field, which initStatus, the countdown
 * runnable, the cancel and refund callbacks and sharing all read, so each of them relies on a
 * detail response having arrived first. While the status is "06", a runnable reposts itself every
 * second to show the remaining payment time, and it switches the status to "05" locally once that
 * time runs out. Pull-to-refresh repeats the same request, and the share button sends a link to
 * the order through the WeChat SDK.
 */
package com.fenmetia.dyy.pages.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.ArrayBean;
import com.fenmetia.dyy.bean.OrderDetailBean;
import com.fenmetia.dyy.bean.OrderListBean;
import com.fenmetia.dyy.constant.Constants;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.dialog.ShareDialog;
import com.fenmetia.dyy.mvp.order.OrderContract;
import com.fenmetia.dyy.mvp.order.OrderPresenter;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.main.MainActivity;
import com.fenmetia.dyy.pages.pay.PayMethodActivity;
import com.fenmetia.dyy.pages.text.TextActivity;
import com.fenmetia.dyy.pages.user.paper.PaperActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.GlideRoundTransform;
import com.fenmetia.dyy.util.ImageUtil;
import com.fenmetia.dyy.util.QrUtil;
import com.fenmetia.dyy.util.ShareUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMvpActivity implements OrderContract.View {

    /**
     * Required extra holding the order number; when it is empty, initView shows a toast and never
     * requests the detail.
     */
    public final static String Key_Intent_Order_No = "Key_Intent_Order_No";
    /**
     * Optional extra; when true, both back paths open MainActivity instead of returning to the
     * previous screen.
     */
    public final static String Key_Intent_Is_From_Pay = "Key_Intent_Is_From_Pay";
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_bind)
    TextView mTvBind;//绑定
    @BindView(R.id.tv_code_tips)
    TextView tvCodeTips;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_paper)
    TextView mTvPaper;
    @BindView(R.id.ll_scroll)
    LinearLayout mLlScroll;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_trans)
    TextView mTvTrans;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    /**
     * Latest detail received. It stays null until the first onOrderDetail, and onCancel, onRefund
     * and the countdown change its status locally without asking the server.
     */
    private OrderDetailBean.OrderInfoBean order;
    private OrderPresenter mPresenter;
    /**
     * Taken from the intent once and reused by pull-to-refresh and by the self-pickup QR code.
     */
    private String orderNo;//订单号
    /**
     * Set in onDestroy and checked by the countdown runnable, so a tick that is already queued
     * does nothing after teardown.
     */
    private boolean isDestroy = false;//界面是否已销毁

    /**
     * Creates the presenter and registers it with the base class; initView and the refresh
     * listener both call through mPresenter, so it must exist before they run.
     */
    @Override
    protected void addPresenters() {
        mPresenter = new OrderPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // The refresh listener is attached before the order number is checked, so it is in place
        // even when the check below returns early.
        initRefresh();
        orderNo = getIntent().getStringExtra(Key_Intent_Order_No);
        if (TextUtils.isEmpty(orderNo)) {
            showToast("缺少必要参数");
            return;
        }
        mPresenter.requestDetail(orderNo);
    }

    private void initRefresh() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, android.R.color.holo_blue_bright), ContextCompat.getColor(mContext, android.R.color.holo_orange_light),
                ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        // Each pull re-requests the same order; onOrderDetail or onError turns the spinner off
        // again.
        mRefresh.setOnRefreshListener(() ->
                mPresenter.requestDetail(orderNo));
    }

    @OnClick(R.id.rl_back)
    void back() {
        // Same rule as onBackPressed, so the toolbar button and the system back key behave alike.
        if (getIntent().getBooleanExtra(Key_Intent_Is_From_Pay, false)) {
            mIntent.setClass(mContext, MainActivity.class);
            startUI(mIntent);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(Key_Intent_Is_From_Pay, false)) {
            mIntent.setClass(mContext, MainActivity.class);
            startUI(mIntent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps the status code to a label and to which of the buy, pay, cancel and paper buttons are
     * visible. For a code outside "01"–"06", the label is set to empty and button visibility is
     * left as it was. Calling it again after a local status change is how onCancel, onRefund and
     * the countdown update the buttons.
     */
    private void initStatus() {
        String statusStr = "";
        switch (order.getStatus()) {
            case "01":
                statusStr = "已退款";
                break;
            case "02":
                statusStr = "退款中";
                break;
            case "03":
                statusStr = "已完成";
                break;
            case "04":
                statusStr = "已付款";
                break;
            case "05":
                statusStr = "已取消";
                break;
            case "06":
                statusStr = "待付款";
                break;
        }
        mTvStatus.setText(statusStr);
        // Separate from the label switch because visibility groups the codes differently:
        // "01"/"02" hide every action, while "03"/"04" allow buying again and opening the paper
        // screen.
        switch (order.getStatus()) {
            case "01":
            case "02":
                mTvBuy.setVisibility(View.GONE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvPaper.setVisibility(View.GONE);
                break;
            case "03":
            case "04":
                mTvBuy.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvPaper.setVisibility(View.VISIBLE);
                break;
            case "06":
                // Restarts the per-second countdown. startWaitAnim removes any pending tick first,
                // so repeated refreshes keep a single chain running.
                startWaitAnim();
                mTvBuy.setVisibility(View.GONE);
                mTvPay.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvPaper.setVisibility(View.GONE);
                break;
            case "05":
                mTvBuy.setVisibility(View.VISIBLE);
                mTvPay.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvPaper.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onOrderList(int page, String resUrl, List<OrderListBean.OrderInfoListBean> list) {

    }

    /**
     * Rebuilds the whole screen from one response: the header fields first, then initStatus and
     * the button listeners, then the sections appended to mLlScroll in a fixed order (delivery,
     * ETC, scene, payment method, refund note, bind button). Only the first entry of
     * getOrderDetailInfoList and of its SKU list is ever read, so both are expected to be
     * non-empty.
     */
    @Override
    public void onOrderDetail(String imgUrl, OrderDetailBean.OrderInfoBean orderInfoBean) {
        // Removes sections added by an earlier response; without this, every refresh would append
        // another copy of each section.
        mLlScroll.removeAllViews();
        mRefresh.setRefreshing(false);
        // Stamps the local fetch time so the countdown can subtract the seconds elapsed since this
        // response from getLeftPayTime.
        orderInfoBean.setRequestTime(System.currentTimeMillis());
        this.order = orderInfoBean;
        OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean productInfo = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo();
        // The image address is imgUrl followed by the product's card path; on a load failure the
        // banner drawable is shown instead.
        Glide.with(mContext)
                .load(imgUrl + productInfo.getProductBasicAttr().getCardUrl().getValue())
                .transform(new CenterCrop(), new GlideRoundTransform(5))
                .error(R.drawable.corner_home_banner)//出错
                .into(mImageView);
        mTvOrderNo.setText(orderInfoBean.getOrderNo());
        mTvTime.setText(CommonUtil.getFuckOrderTime(orderInfoBean.getCreateTime()));
        mTvTitle.setText(productInfo.getProductName());
        mTvPrice.setText(getString(R.string.money) + CommonUtil.getFormedPrice(productInfo.getSalePrice()));
        mTvNum.setText("x" + productInfo.getBuyNumber());
        mTvTotal.setText(getString(R.string.money) + CommonUtil.getFormedPrice(orderInfoBean.getAmount()));

        initStatus();
        // Listeners are reassigned on every response, so they capture the newest orderInfoBean
        // rather than one from an earlier load.
        mTvPay.setOnClickListener(v -> {
            String orderNo = orderInfoBean.getOrderNo();
            mIntent.setClass(mContext, PayMethodActivity.class);
            mIntent.putExtra("Key_Intent_Order_No", orderNo);
            mIntent.putExtra("Key_Intent_Is_From_Order", true);
            startUI(mIntent);
        });
        // PASS and CSJ_PASS orders reopen the product page by goods number; any other non-null
        // type just hides the buy button on click.
        mTvBuy.setOnClickListener(v -> {
            if (orderInfoBean.getOrderType() != null) {
                switch (orderInfoBean.getOrderType()) {
                    case "PASS":
                    case "CSJ_PASS":
                        mIntent.setClass(mContext, CityPassDetailActivity.class);
                        mIntent.putExtra("Key_Intent_GoodsNo", orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getGoodsNo());
                        startUI(mIntent);
                        break;
                    default:
                        mTvBuy.setVisibility(View.GONE);
                        break;
                }
            } else {
                showToast("不支持的订单类型");
            }
        });
        // The left button confirms; the presenter's result comes back through onCancel or onError.
        mTvCancel.setOnClickListener(v -> new CommonSelectDialog(mContext)
                .setTitle("确认取消订单吗？")
                .setLeftText("确认")
                .setRightText("再看看")
                .setOnLeftClick(() -> mPresenter.cancel(orderInfoBean.getOrderNo()))
                .show());
        // The paper screen receives the title, the formatted total with currency prefix, and the
        // order and order item numbers.
        mTvPaper.setOnClickListener(v -> {
            mIntent.setClass(mContext, PaperActivity.class);
            mIntent.putExtra("Key_Intent_Title", productInfo.getProductName());
            mIntent.putExtra("Key_Intent_Price", getString(R.string.money) + CommonUtil.getFormedPrice(orderInfoBean.getAmount()));
            mIntent.putExtra("Key_Intent_Order_No", orderInfoBean.getOrderNo());
            mIntent.putExtra("Key_Intent_Order_Item_No", orderInfoBean.getOrderDetailInfoList().get(0).getOrderItemNo());
            startUI(mIntent);
        });
        // The first SKU's delivery code selects a strategy by id, and that strategy's type picks
        // the delivery section: "02" voucher codes, "05" a card label, "01" self-pickup, "00"
        // mail.
        String expressWayCode = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getExpressWayCode();//获取当前品的配送方式
        if (orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList()!=null) {
            for (OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.StrategyInfoListBean bean : orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList()) {
                // The loop has no break, so every strategy whose id matches adds its own section;
                // a strategy whose type matches none of the cases hides mTvTrans.
                if (bean.getId().equals(expressWayCode)) {
                    switch (bean.getType()) {
                        case "02":
                            //卡券不存在配送方式
                            mTvTrans.setVisibility(View.GONE);
                            tvCodeTips.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(orderInfoBean.getOrderType())) {
                                switch (orderInfoBean.getOrderType()) {
                                    // CSJ_PASS shows the code tips only when the status is "04",
                                    // then falls through into the PASS case with no break, so both
                                    // types share the code list below.
                                    case "CSJ_PASS":
                                        //仅CSJ_PASS显示
                                        tvCodeTips.setVisibility(TextUtils.equals(orderInfoBean.getStatus(), "04") ? View.VISIBLE : View.GONE);
                                    case "PASS":
                                        // Codes are listed only for statuses "04" and "03"; other
                                        // statuses leave this section out entirely.
                                        if (orderInfoBean.getStatus().equals("04") || orderInfoBean.getStatus().equals("03")) {
                                            String voucher = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getSkuBasicAttr().getDeliveryVoucher().getValue();
                                            if(!TextUtils.isEmpty(voucher)) {
                                                mTvTrans.setVisibility(View.GONE);//卡券不显示配送方式
                                                List<String> codeList = new ArrayList<>();
                                                View linearLayout = View.inflate(mContext, R.layout.order_auto, null);
                                                mLlScroll.addView(linearLayout);
                                                LinearLayout llContent = linearLayout.findViewById(R.id.ll_auto_content);
                                                llContent.removeAllViews();
                                                try {
                                                    // Wraps the voucher in an object so Gson can read it
                                                    // as ArrayBean's data list; for example, a voucher
                                                    // of ["A1","B2"] yields two rows, one per code.
                                                    String json = "{\"data\":" + voucher + "}";
                                                    ArrayBean arrayBean = new Gson().fromJson(json, ArrayBean.class);
                                                    codeList = arrayBean.getData();
                                                } catch (Exception e) {
                                                    // When parsing fails for any reason, the raw voucher
                                                    // text becomes the only code shown.
                                                    codeList.add(voucher);
                                                }
                                                for (String code : codeList) {
                                                    View view = View.inflate(mContext, R.layout.item_order_detail, null);
                                                    TextView tvCode = view.findViewById(R.id.tv_code);
                                                    tvCode.setText(code);
                                                    TextView tvCopy = view.findViewById(R.id.tv_copy);
                                                    // Each row copies only its own code, captured per
                                                    // loop iteration; the toast appears only if the
                                                    // clipboard service was obtained.
                                                    tvCopy.setOnClickListener(v -> {
                                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                        if (clipboardManager != null) {
                                                            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", code));
                                                            showToast("已复制");
                                                        }
                                                    });
                                                    llContent.addView(view);
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                            break;
                        case "05":
                            mTvTrans.setVisibility(View.VISIBLE);
                            mTvTrans.setText("卡片");
                            break;
                        // Self-pickup shows the matching strategy's name, address and time text in
                        // an inflated pickup section.
                        case "01":
                            mTvTrans.setVisibility(View.VISIBLE);
                            tvCodeTips.setVisibility(View.GONE);
                            mTvTrans.setText("自提");
                            View linearLayout = View.inflate(mContext, R.layout.order_self, null);
                            mLlScroll.addView(linearLayout);
                            TextView tvSelfName = linearLayout.findViewById(R.id.tv_self_name);
                            tvSelfName.setText(bean.getName());
                            TextView tvSelfAddress = linearLayout.findViewById(R.id.tv_self_address);
                            tvSelfAddress.setText(bean.getAddress());
                            TextView tvSelfTime = linearLayout.findViewById(R.id.tv_self_time);
                            tvSelfTime.setText(bean.getData());
                            RelativeLayout rlQr = linearLayout.findViewById(R.id.rl_qr);
                            // The pickup QR code appears only for statuses "04" and "03". It
                            // encodes the orderNo field taken from the intent at 350×350, and the
                            // launcher icon bitmap is passed to QrUtil along with it.
                            if (orderInfoBean.getStatus().equals("04") || orderInfoBean.getStatus().equals("03")) {//已付款 提货码
                                rlQr.setVisibility(View.VISIBLE);
                                ImageView ivQr = linearLayout.findViewById(R.id.image_qr_code);
                                int QR_WIDTH = 350;
                                int QR_HEIGHT = 350;
                                ivQr.setImageBitmap(QrUtil.createQRImage(orderNo, QR_WIDTH, QR_HEIGHT, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
                            } else {
                                rlQr.setVisibility(View.GONE);
                            }
                            break;
                        case "00":
                            //邮寄
                            mTvTrans.setVisibility(View.VISIBLE);
                            tvCodeTips.setVisibility(View.GONE);
                            mTvTrans.setText("邮寄");
                            // Mail delivery shows the first receiver of the first SKU and the
                            // express fee with a yuan suffix.
                            View ll = View.inflate(mContext, R.layout.order_trans, null);
                            mLlScroll.addView(ll);
                            OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.SkuInfoListBean.ReceiptReceiverDataBean receiptReceiverDataBean
                                    = productInfo.getSkuInfoList().get(0).getReceiptReceiverDataBeanList().get(0);
                            TextView tvTransName = ll.findViewById(R.id.tv_trans_name);
                            tvTransName.setText(receiptReceiverDataBean.getReceiverName());
                            TextView tvTransMobile = ll.findViewById(R.id.tv_trans_mobile);
                            tvTransMobile.setText(receiptReceiverDataBean.getReceiverPhone());
                            TextView tvTransAddress = ll.findViewById(R.id.tv_trans_address);
                            tvTransAddress.setText(receiptReceiverDataBean.getDeliveryAddress());
                            TextView tvTransPrice = ll.findViewById(R.id.tv_trans_price);
                            tvTransPrice.setText(CommonUtil.getFormedPrice(orderInfoBean.getExpressAmount()) + "元");
                            // Replaces the header price with sale price plus express fee, each
                            // formatted and prefixed with the money string.
                            mTvPrice.setText(getString(R.string.money) + CommonUtil.getFormedPrice(productInfo.getSalePrice()) + "      +      "
                                    + getString(R.string.money) + CommonUtil.getFormedPrice(orderInfoBean.getExpressAmount()));
                            break;
                        default:
                            mTvTrans.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        // ETC_RIGHT orders add a section filled from the first user entry of the first SKU; with
        // no users, the section stays empty.
        if (orderInfoBean.getOrderType() != null && "ETC_RIGHT".equals(orderInfoBean.getOrderType())) {
            View linearLayout = View.inflate(mContext, R.layout.order_etc, null);
            mLlScroll.addView(linearLayout);
            List<OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.SkuInfoListBean.UseManInfoBean> list = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getUseManInfo();
            if (list != null && !list.isEmpty()) {
                TextView tvName = linearLayout.findViewById(R.id.tv_right_name);
                tvName.setText(list.get(0).getName());
                TextView tvCode = linearLayout.findViewById(R.id.tv_right_etc_code);
                tvCode.setText(list.get(0).getEtcCardNo());
                String idCode = list.get(0).getId();
                // Masks an 18-character id by keeping characters 0–5 and 14–17 around eight
                // asterisks, so the length stays 18. Ids of any other length are not set at all.
                if (idCode.length() == 18) {
                    idCode = idCode.substring(0, 6) + "********" + idCode.substring(14, 18);
                    TextView tvIdCode = linearLayout.findViewById(R.id.tv_right_id);
                    tvIdCode.setText(idCode);
                }
            }
        }


        // The scene section is for orders with no type, ORDINARY orders, and any type ending in
        // APPOINTMENT.
        if (orderInfoBean.getOrderType() == null || orderInfoBean.getOrderType().equals("ORDINARY") || orderInfoBean.getOrderType().endsWith("APPOINTMENT")) {
            View linearLayout = View.inflate(mContext, R.layout.order_scene, null);
            mLlScroll.addView(linearLayout);
            TextView tvTime = linearLayout.findViewById(R.id.tv_scene_time);//景区开放时间
            TextView tvCoupons = linearLayout.findViewById(R.id.tv_scene_coupon);//优惠券抵扣
            RecyclerView recyclerTraveller = linearLayout.findViewById(R.id.recycler_traveller);//出游人
            LinearLayout llTraveller = linearLayout.findViewById(R.id.ll_traveller);//出游人布局
            RelativeLayout rlSceneQr = linearLayout.findViewById(R.id.rl_scene_qr);//景区二维码
            ImageView ivSceneQr = linearLayout.findViewById(R.id.image_scene_qr);
            TextView tvSceneQrCode = linearLayout.findViewById(R.id.tv_scene_qr_code);//景区二维码编号
            TextView tvFunction = linearLayout.findViewById(R.id.tv_function);//产品功能
            // The use description is read without a null check, unlike the open time below, which
            // is guarded on getGoodsBasicAttr.
            tvFunction.setText(orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getProductBasicAttr().getUseDes().getValue());

            if (orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getGoodsBasicAttr() != null) {
                //景区的开放时间
                tvTime.setText(orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getGoodsBasicAttr().getOpenTime().getValue());
            } else {
                tvTime.setText("");
            }
            // The coupon value shown is discount minus premium; for example, a discount of 10 and
            // a premium of 2 are formatted from 8.
            tvCoupons.setText(CommonUtil.getFormedPrice(orderInfoBean.getDiscountAmount() - orderInfoBean.getPremiumAmount()));
            //获取出游人
            List<OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.SkuInfoListBean.UseManInfoBean> travellerList = new ArrayList<>();
            if (orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getUseManInfo() != null) {
                travellerList = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getUseManInfo();
            }
            // Hides the traveller block when there is no traveller to list.
            llTraveller.setVisibility(travellerList.isEmpty() ? View.GONE : View.VISIBLE);//无出游人不展示出游人模块
            if (!travellerList.isEmpty()) {
                recyclerTraveller.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerTraveller.setAdapter(new CommonAdapter<OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.SkuInfoListBean.UseManInfoBean>(mContext, R.layout.item_order_traveller, travellerList) {
                    @Override
                    protected void convert(ViewHolder holder, OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.SkuInfoListBean.UseManInfoBean bean, int position) {
                        holder.setText(R.id.tv_name, bean.getName());
                        holder.setText(R.id.tv_mobile, bean.getPhone());
                        // Same 18-character masking as the ETC section; here, ids of other lengths
                        // show a blank instead of keeping earlier text.
                        if (bean.getId().length() == 18) {
                            holder.setText(R.id.tv_code, bean.getId().substring(0, 6) + "********" + bean.getId().substring(14, 18));
                        } else {
                            holder.setText(R.id.tv_code, "");
                        }
                    }
                });
            }

            // For paid or completed orders whose delivery strategy is type "02", the first voucher
            // code is shown as a QR image with its text. The loop stops at the first strategy
            // whose id matches, whatever its type.
            if (orderInfoBean.getStatus().equals("04") || orderInfoBean.getStatus().equals("03")) {
                if (orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList() != null) {
                    for (OrderDetailBean.OrderInfoBean.OrderDetailInfoListBean.ProductInfoBean.StrategyInfoListBean bean : orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getStrategyInfoList()) {
                        if (bean.getId().equals(expressWayCode)) {
                            if ("02".equals(bean.getType())) {
                                //获取券码
                                String voucher = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getSkuInfoList().get(0).getSkuBasicAttr().getDeliveryVoucher().getValue();
                                List<String> codeList = new ArrayList<>();
                                // Same wrap-and-parse as the delivery section; on failure, the
                                // whole voucher is used as the single code.
                                try {
                                    String json = "{\"data\":" + voucher + "}";
                                    ArrayBean arrayBean = new Gson().fromJson(json, ArrayBean.class);
                                    codeList = arrayBean.getData();
                                } catch (Exception e) {
                                    codeList.add(voucher);
                                }
                                // An empty parsed list leaves the scene QR block in its layout
                                // default state.
                                if (!codeList.isEmpty()) {
                                    rlSceneQr.setVisibility(View.VISIBLE);
                                    ivSceneQr.setImageBitmap(QrUtil.createQRImage(codeList.get(0), 350, 350, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
                                    tvSceneQrCode.setText(codeList.get(0));
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        //待付款和已取消不显示支付方式
        if ((!orderInfoBean.getStatus().equals("06")) && (!orderInfoBean.getStatus().equals("05"))) {
            View linearLayout = View.inflate(mContext, R.layout.order_pay, null);
            mLlScroll.addView(linearLayout);
            TextView mTvPayType = linearLayout.findViewById(R.id.tv_pay_type);
            switch (orderInfoBean.getPayIssueList().get(0)) {
                case "wx":
                    mTvPayType.setText("微信");
                    break;
                case "ali":
                    mTvPayType.setText("支付宝");
                    break;
                case "UnionPay":
                    mTvPayType.setText("银联");
                    break;
                // Any channel other than the three listed is shown as unknown.
                default:
                    mTvPayType.setText("未知");
                    break;
            }
        }

        // The refund note applies to orders with no type, ORDINARY and ETC; the explanation text
        // is read when the note is clicked, not when the page loads.
        if (orderInfoBean.getOrderType() == null || orderInfoBean.getOrderType().equals("ORDINARY") || orderInfoBean.getOrderType().equals("ETC")) {
            //退改说明
            View linearLayout = View.inflate(mContext, R.layout.order_refund, null);
            mLlScroll.addView(linearLayout);
            linearLayout.findViewById(R.id.tv_refund).setOnClickListener(v -> {
                String explanation = orderInfoBean.getOrderDetailInfoList().get(0).getProductInfo().getProductBasicAttr().getReversionExplanation().getValue();
                mIntent.setClass(mContext, TextActivity.class);
                mIntent.putExtra("Key_Intent_Title", "退改说明");
                mIntent.putExtra("Key_Intent_Text", explanation);
                startUI(mIntent);
            });
        }
        // Only CSJ_PASS orders outside statuses "06" and "05" show the bind button, which opens
        // BindActivity in its Delta mode.
        if (orderInfoBean.getOrderType() != null) {
            switch (orderInfoBean.getOrderType()) {
                case "CSJ_PASS":
                    //仅CSJ_PASS可能有绑定功能
                    if (!orderInfoBean.getStatus().equals("06") && !orderInfoBean.getStatus().equals("05")) {
                        mTvBind.setVisibility(View.VISIBLE);
                        mTvBind.setOnClickListener(v -> {
                            mIntent.setClass(mContext, BindActivity.class);
                            mIntent.putExtra("Key_Intent", BindActivity.Intent_Type_Delta);
                            startUI(mIntent);
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Updates the status locally instead of reloading. initStatus then hides pay and cancel and
     * shows buy again, and the countdown stops at its next tick because the status is no longer
     * "06".
     */
    @Override
    public void onCancel(String orderNo) {
        order.setStatus("05");
        initStatus();
        showToast("取消订单成功");
    }

    /**
     * Status "02" makes initStatus hide every action button.
     */
    @Override
    public void onRefund(String orderNo) {
        order.setStatus("02");
        initStatus();
        showToast("申请退款成功");
    }

    @Override
    public void onError(Throwable throwable) {
        // Turning the spinner off is posted to the view's queue rather than called directly.
        mRefresh.post(() -> mRefresh.setRefreshing(false));
        showErrorWithCheck(throwable.getMessage());
    }

    /**
     * Each tick computes whole seconds since the fetch and subtracts them from the allowed payment
     * time. For example, 900 allowed seconds fetched 30.7 seconds ago gives time 30 and s 870,
     * shown on the pay button. When s drops below zero, the order is marked "05" locally.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isDestroy) {
                int time = (int) ((System.currentTimeMillis() - order.getRequestTime()) / 1000L);
                int s = order.getLeftPayTime() - time;
                if (s < 0) {
                    order.setStatus("05");
                    initStatus();
                } else {
                    if (order.getStatus().equals("06")) {
                        mTvPay.setText("去支付" + CommonUtil.getOrderLeftTime(s));
                        // Reposts on mTvPaper, the same view startWaitAnim removes callbacks from;
                        // using a different view would let a second chain run.
                        mTvPaper.postDelayed(runnable, 1000);
                    }
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }

    private void startWaitAnim() {
        mTvPaper.removeCallbacks(runnable);
        mTvPaper.post(runnable);
    }

    private ShareDialog shareDialog;

    /**
     * The dialog is created and WeChat registered only on the first click; later clicks reuse the
     * same dialog and api.
     */
    @OnClick(R.id.rl_share)
    void clickShare() {
        if (shareDialog == null) {
            regToWx();
            //分享
            shareDialog = new ShareDialog().setOnShareClick(new ShareDialog.OnClick() {
                @Override
                public void onWechatShare() {
                    shareDialog.dismiss();
                    go2share(false);
                }

                @Override
                public void onGroupShare() {
                    shareDialog.dismiss();
                    go2share(true);
                }
            });
            shareDialog.show(getSupportFragmentManager());
        } else {
            shareDialog.show(getSupportFragmentManager());
        }
    }

    private IWXAPI api;

    /**
     * go2share passes api to ShareUtil, so this must run before any share option can be chosen.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, Constants.Tencent_AppId, true);

        // 将应用的appId注册到微信
        api.registerApp(Constants.Tencent_AppId);
    }

    /**
     * Does nothing until a detail has loaded and a user is signed in, because the title and link
     * need both.
     */
    private void go2share(boolean isShareFriend) {
        if (order == null) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        final String title = order.getOrderDetailInfoList().get(0).getProductInfo().getProductName();
        // The shared link carries the current user's code and the order number as query
        // parameters.
        final String urlTarget = "http://share.example/share/order.html?userCode=" + user.getUserCode() + "&orderNo=" + order.getOrderNo();
        // The launcher icon is loaded as a bitmap and shrunk to a thumbnail before the share call,
        // which runs only once Glide delivers the bitmap.
        Glide.with(mContext).asBitmap()
                .load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Bitmap bitmapThumb = ImageUtil.createBitmapThumbnail(bitmap, false);
                        ShareUtil.share2WeChat(title, "出行玩乐  自在无忧", urlTarget, bitmapThumb, isShareFriend, api);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base class's
        // onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above, including the mLlScroll container the sections
        // are added to.
        return R.layout.activity_order;
    }
}
