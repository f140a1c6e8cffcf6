/*
 * Shows an order confirmation screen for one product and turns it into an order. initView reads
 * the type, goods number, product number and quantity from the Intent and asks PayPresenter for a
 * preview; onPreview then builds one GoodsShopBean from the returned strategy list that describes
 * the delivery or fulfilment choice. That bean, always at index 0 of shopList, is the shared
 * state: the recycler delegates render and change it, and EventBus address and pickup-point events
 * fill it in. Submitting takes two steps: commit checks the choice and calls requestCheck, the
 * presenter's onCheck callback sends the matching save request, and onSave opens PayMethodActivity
 * with the order number.
 */
package com.fenmetia.dyy.pages.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.EmptyCardBean;
import com.fenmetia.dyy.bean.GoodsShopBean;
import com.fenmetia.dyy.bean.PayPreviewBean;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.bean.UserNetBean;
import com.fenmetia.dyy.event.AddressEvent;
import com.fenmetia.dyy.event.NetEvent;
import com.fenmetia.dyy.mvp.pay.PayContract;
import com.fenmetia.dyy.mvp.pay.PayPresenter;
import com.fenmetia.dyy.pages.user.address.AddressListActivity;
import com.fenmetia.dyy.pages.user.net.NetListActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.GlideRoundTransform;
import com.fenmetia.dyy.util.IdCardUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayConfirmActivity extends BaseMvpActivity implements PayContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Created only in initShopRecyclerView, so it stays null until onPreview has run; anything
     * calling notifyDataSetChanged depends on that having happened.
     */
    private MultiItemTypeAdapter<GoodsShopBean> mAdapter;
    /**
     * Holds at most one item, rebuilt by onPreview; commit, onCheck, the delegates and the event
     * handlers all read or change index 0 only.
     */
    private List<GoodsShopBean> shopList = new ArrayList<>();
    /**
     * Set by onPreview; commit treats null as "preview not yet received" and asks the user to
     * wait.
     */
    private PayPreviewBean.ProductInfoListBean product;
    private PayPresenter mPayPresenter;

    /**
     * Sent with the check and save requests, and in onPreview it picks the ETC, ETC_RIGHT or plain
     * automatic item type.
     */
    private String type;
    /**
     * Falls back to 1 when the Intent has no quantity; it multiplies the sale price in both
     * totals.
     */
    private int num;

    /**
     * Intent extra keys a caller must set; the two right-code keys are only read in onCheck for
     * the ETC item type.
     */
    public static final String Key_Intent_Type = "Key_Intent_Type";
    public static final String Key_Intent_Num = "Key_Intent_Num";
    public static final String Key_Intent_Goods_No = "Key_Intent_Goods_No";
    public static final String Key_Intent_Product_No = "Key_Intent_Product_No";
    public static final String Key_Intent_Right_Code = "Key_Intent_Right_Code";
    public static final String Key_Intent_Right_Dtl_Code = "Key_Intent_Right_Dtl_Code";

    @Override
    protected void addPresenters() {
        // initView calls requestPreview on this presenter, so it has to exist and be registered
        // before then.
        mPayPresenter = new PayPresenter();
        addToPresenters(mPayPresenter);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra(Key_Intent_Type);
        String goodsNo = getIntent().getStringExtra(Key_Intent_Goods_No);
        String productNo = getIntent().getStringExtra(Key_Intent_Product_No);
        num = getIntent().getIntExtra(Key_Intent_Num, 1);
        // With any of the three strings missing no preview is requested, product stays null, and
        // every later commit only shows the wait toast.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(goodsNo) || TextUtils.isEmpty(productNo)){
            showToast("参数有误");
            return;
        }
        mPayPresenter.requestPreview(goodsNo, productNo);
    }

    @Override
    public void onPreview(PayPreviewBean.ProductInfoListBean productBean, String cardUrl) {
        product = productBean;
        mTvTitle.setText(product.getProductName());
        mTvNum.setText("X" + num);
        Glide.with(mContext)
                .load(cardUrl + product.getProductBasicAttr().getCardUrl().getValue())
                .transform(new CenterCrop(), new GlideRoundTransform(5))
                .into(mImageView);
        List<PayPreviewBean.ProductInfoListBean.StrategyInfoListBean> strategyInfoList = product.getStrategyInfoList();
        // One pass over the strategies records which fulfilment modes exist; for a repeated type,
        // later entries overwrite the saved id and price, while each "01" entry adds one more
        // pickup point.
        boolean hasTrans = false, hasSelf = false, hasAuto = false, hasEmptyCard = false;
        List<UserNetBean> netList = new ArrayList<>();
        String transId = null, transPrice = null, emptyCardIdTemp = null, autoId = null;
        for (PayPreviewBean.ProductInfoListBean.StrategyInfoListBean bean : strategyInfoList) {
            switch (bean.getType()) {
                case "00":  //快递
                    hasTrans = true;
                    transId = bean.getId();
                    transPrice = bean.getValue();
                    break;
                case "01":  //自提
                    UserNetBean netBean = new UserNetBean();
                    netBean.setId(bean.getId());
                    netBean.setName(bean.getName());
                    netBean.setAddress(bean.getAddress());
                    netBean.setOpenTime(bean.getData());
                    netList.add(netBean);
                    hasSelf = true;
                    break;
                case "02":
                    hasAuto = true;
                    autoId = bean.getId();
                    break;
                case "05":  //绑定到现有卡片
                    hasEmptyCard = true;
                    emptyCardIdTemp = bean.getId();
                    break;
            }
        }
        // Cleared first so a repeated preview replaces the item rather than adding a second one.
        shopList.clear();
        // Without express or pickup an item is added only when a "02" strategy exists; if it is
        // missing as well, shopList stays empty and commit keeps showing the wait toast.
        if (!hasTrans && !hasSelf) {
            if (hasAuto) {
                initPrice();
                GoodsShopBean bean = new GoodsShopBean();
                // The launch type string chooses which delegate draws the item; any value other
                // than the two ETC strings falls back to the plain automatic layout.
                switch (type) {
                    case "ETC":
                        bean.setType(GoodsShopBean.Type_ETC);
                        break;
                    case "ETC_RIGHT":
                        bean.setType(GoodsShopBean.Type_ETC_Right);
                        break;
                    default:
                        bean.setType(GoodsShopBean.Type_Auto);
                }
                if (hasEmptyCard) bean.setCardEnable(true);
                bean.setStrategyAutoId(autoId);
                bean.setStrategyEmptyCardId(emptyCardIdTemp);
                shopList.add(bean);
            }
        } else {
            // Express and pickup share one item whose selectType switches between pickup (0),
            // express (1) and existing card (2).
            GoodsShopBean bean = new GoodsShopBean();
            bean.setType(GoodsShopBean.Type_Trans);
            bean.setTransEnable(hasTrans);
            bean.setSelfEnable(hasSelf);
            bean.setNetList(netList);
            bean.setStrategyEmptyCardId(emptyCardIdTemp);
            if (hasTrans) {
                bean.setStrategyAddressId(transId);
                bean.setAddressPrice(transPrice);
                bean.setSelectType(1);
            }
            // Pickup wins when both exist: with strategies "00" and "01" selectType ends at 0 and
            // the price has no freight, because this block overrides the 1 set just above.
            if (hasSelf) {
                bean.setSelectType(0);
                initPrice();
            } else {
                // Only reached when express alone exists, so transPrice was set; e.g. sale price
                // 1000, num 2 and freight "500" give a total of 2500 before formatting.
                bean.setSelectType(1);
                initTransPrice(Integer.parseInt(transPrice));
            }
            if (hasEmptyCard) bean.setCardEnable(true);
            shopList.add(bean);
        }
        initShopRecyclerView();
    }

    /**
     * Shows the unit price and price times quantity with no freight; used for pickup, card binding
     * and automatic fulfilment.
     */
    private void initPrice() {
        mTvPrice.setText(getString(R.string.money) + CommonUtil.getFormedPrice(product.getSalePrice()));
        mTvTotal.setText(getString(R.string.money) + CommonUtil.getFormedPrice(product.getSalePrice() * num));
    }

    /**
     * Freight is shown after the unit price and added once to the total, not once per item.
     */
    private void initTransPrice(int price) {
        mTvPrice.setText(getString(R.string.money) + CommonUtil.getFormedPrice(product.getSalePrice()) +
                "    +    " + getString(R.string.money) + CommonUtil.getFormedPrice(price));
        mTvTotal.setText(getString(R.string.money) + CommonUtil.getFormedPrice((product.getSalePrice() * num) + price));
    }

    /**
     * Each of the four delegates claims items by GoodsShopBean type, so the single item gets
     * exactly the layout its type names.
     */
    private void initShopRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MultiItemTypeAdapter<>(mContext, shopList);
        mAdapter.addItemViewDelegate(new TransDelegate());
        mAdapter.addItemViewDelegate(new AutoDelegate());
        mAdapter.addItemViewDelegate(new EtcDelegate());
        mAdapter.addItemViewDelegate(new EtcRightDelegate());
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.rl_confirm)
    void commit() {
        // Also covers the case where the preview found no usable strategy and left the list empty.
        if (product == null || shopList.isEmpty()) {
            showToast("请等待");
            return;
        }
        String productNo = product.getProductNo();
        // The first SKU is always the one ordered.
        String skuNo = product.getSkuInfoList().get(0).getSkuNo();
        GoodsShopBean shopBean = shopList.get(0);
        switch (shopBean.getType()) {
            case GoodsShopBean.Type_Trans:  //快递 + 自提
                // Without braces this still works: the inner if already has its own else, so the
                // following else attaches to the selectType check.
                if (shopBean.getSelectType() == 1)   //收货地址
                    if (shopBean.getUserAddressBean() == null) {
                        showToast("请先选择收货地址");
                        return;
                    } else {
                        mPayPresenter.requestCheck(type, productNo, num, skuNo, shopBean.getStrategyAddressId(), shopBean.getUserAddressBean(), null);
                    }
                else if (shopBean.getSelectType() == 2) {  //绑定卡片
                    // Card mode sends no check request here; binding to an existing card goes
                    // through PayCardActivity from the card row's click handler instead.
                    showToast("请先选择现有卡片");
                } else {  //自提  网点
                    if (shopBean.getUserNetBean() == null) {
                        showToast("请先选择自提网点");
                        return;
                    } else {
                        // The pickup strategy id comes from the NetEvent handler, set when the
                        // user picks a point in NetListActivity.
                        mPayPresenter.requestCheck(type, productNo, num, skuNo, shopBean.getStrategyNetId(), null, null);
                    }
                }
                break;
            case GoodsShopBean.Type_Auto:
                mPayPresenter.requestCheck(type, productNo, num, skuNo, shopBean.getStrategyAutoId(), null, null);
                break;
            case GoodsShopBean.Type_ETC: //etc
            case GoodsShopBean.Type_ETC_Right: //etc 权益
                // Both ETC item types reuse the id of the "02" strategy saved in onPreview.
                mPayPresenter.requestCheck(type, productNo, num, skuNo, shopBean.getStrategyAutoId(), null, null);
                break;
        }
    }

    @Override
    public void onCheck() {
        String productNo = product.getProductNo();
        String skuNo = product.getSkuInfoList().get(0).getSkuNo();
        GoodsShopBean shopBean = shopList.get(0);
        switch (shopBean.getType()) {
            case GoodsShopBean.Type_Trans:  //快递 + 自提
                if (shopBean.getSelectType() == 1) {   //收货地址
                    mPayPresenter.requestSave(type, productNo, num, skuNo, shopBean.getStrategyAddressId(),
                            shopBean.getUserAddressBean(), null);
                } else {  //自提
                    // Any selectType other than 1 goes the pickup route, sending the strategy id
                    // of the chosen point.
                    mPayPresenter.requestSave(type, productNo, num, skuNo, shopBean.getStrategyNetId(), null, null);
                }
                break;
            case GoodsShopBean.Type_Auto:
                mPayPresenter.requestSave(type, productNo, num, skuNo, shopBean.getStrategyAutoId(), null, null);
                break;
            case GoodsShopBean.Type_ETC: //etc
                // Only the plain ETC path needs these extras; if either is missing the save is
                // dropped after a toast.
                String rightCode = getIntent().getStringExtra(Key_Intent_Right_Code);
                String rightDtlCode = getIntent().getStringExtra(Key_Intent_Right_Dtl_Code);
                if (TextUtils.isEmpty(rightCode) || TextUtils.isEmpty(rightDtlCode)) {
                    showToast("参数不足");
                    return;
                }
                mPayPresenter.requestSaveEtc(productNo, num, skuNo, shopBean.getStrategyAutoId(), rightCode, rightDtlCode);
                break;
            case GoodsShopBean.Type_ETC_Right: //etc 权益
                // The input fields are read from the recycler's first child view, which is the
                // ETC_RIGHT item layout because the list holds that single item.
                View view = mRecyclerView.getChildAt(0);
                EditText editCode = view.findViewById(R.id.edit_etc_code);
                EditText editName = view.findViewById(R.id.edit_name);
                EditText editId = view.findViewById(R.id.edit_id);
                EditText editPhone = view.findViewById(R.id.edit_mobile);
                String name = editName.getText().toString();
                String id = editId.getText().toString();
                String etcCode = editCode.getText().toString();
                String phone = editPhone.getText().toString();
                // Phone may be empty; name, ID number and ETC card number are required.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id) || TextUtils.isEmpty(etcCode)) {
                    showToast("请填写使用信息");
                    return;
                }
                // Length checks are exact: the ETC number must be 20 characters and the ID 18, and
                // IdCardUtil then validates the ID itself.
                if(etcCode.length()!=20){
                    showToast("请填写正确的20位ETC卡号");
                    return;
                }
                if(id.length()!=18){
                    showToast("请填写正确的18位身份证号");
                    return;
                }
                if (!IdCardUtil.isValid(id)) {
                    showToast("身份证校验不合法");
                    return;
                }
                // The ID is upper-cased before sending, so a lowercase letter typed into the
                // number reaches the server in upper case.
                mPayPresenter.requestSaveEtcRight(productNo, num, skuNo, shopBean.getStrategyAutoId(), name, id.toUpperCase(), etcCode, phone);
                break;
        }
    }

    @Override
    public void onPayType(String orderNo, List<String> payIssue) {
    }

    @Override
    public void onSave(String orderNo, List<String> payIssue) {
        // Reuses the shared mIntent, so extras put on it by earlier navigation from this screen
        // travel along as well.
        mIntent.setClass(mContext, PayMethodActivity.class);
        mIntent.putExtra("Key_Intent_Order_No", orderNo);
        // The cast requires the presenter to hand over an ArrayList; any other List type would
        // throw ClassCastException here.
        mIntent.putStringArrayListExtra("Key_Intent_Pay_Issue", (ArrayList<String>) payIssue);
        startUI(mIntent);
    }

    @Override
    public void onPay(String url) {
        //不处理
    }

    @Override
    public void onEmptyCard(EmptyCardBean data) {
        //不处理
    }

    @Override
    public void onAddressDefault(UserAddressBean bean) {
        shopList.get(0).setAddressInit(true);
        shopList.get(0).setUserAddressBean(bean);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Draws the express, pickup and card tabs; each tab click changes selectType on the bound
     * item, rebinds through notifyDataSetChanged and recomputes the price lines.
     */
    class TransDelegate implements ItemViewDelegate<GoodsShopBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_confirm_trans;
        }

        @Override
        public boolean isForViewType(GoodsShopBean item, int position) {
            return item.getType() == GoodsShopBean.Type_Trans;
        }

        @Override
        public void convert(ViewHolder holder, GoodsShopBean goodsShopBean, int i) {
            Log.d("ceshi", "convert: "+goodsShopBean.getSelectType());
            // The selected tab gets the highlighted background and white text, while the others
            // get the normal background and the status colour.
            holder.setBackgroundRes(R.id.tv_self, goodsShopBean.getSelectType() == 0 ?
                    R.drawable.corner_city_address_trans_s : R.drawable.corner_city_address_trans_n)
                    .setBackgroundRes(R.id.tv_trans, goodsShopBean.getSelectType() == 1 ?
                            R.drawable.corner_city_address_trans_s : R.drawable.corner_city_address_trans_n)
                    .setBackgroundRes(R.id.tv_card,goodsShopBean.getSelectType()==2?
                            R.drawable.corner_city_address_trans_s:R.drawable.corner_city_address_trans_n)
                    .setTextColor(R.id.tv_self, goodsShopBean.getSelectType() == 0 ?
                            ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.statusColor))
                    .setTextColor(R.id.tv_trans, goodsShopBean.getSelectType() == 1 ?
                            ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.statusColor))
                    .setTextColor(R.id.tv_card,goodsShopBean.getSelectType()==2?
                            ContextCompat.getColor(mContext,R.color.white):ContextCompat.getColor(mContext,R.color.statusColor))
                    .setOnClickListener(R.id.tv_self, v -> {
                        if (!goodsShopBean.isSelfEnable()) {
                            showToast("暂不支持自提");
                        } else {
                            goodsShopBean.setSelectType(0);
                            mAdapter.notifyDataSetChanged();
                            initPrice();
                        }
                    })
                    .setOnClickListener(R.id.tv_trans, v -> {
                        if (!goodsShopBean.isTransEnable()) {
                            showToast("暂不支持快递");
                        } else {
                            goodsShopBean.setSelectType(1);
                            mAdapter.notifyDataSetChanged();
                            // Freight is kept as a string and parsed each time, so the totals are
                            // rebuilt with freight whenever express is chosen.
                            initTransPrice(Integer.parseInt(goodsShopBean.getAddressPrice()));
                        }
                    })
                    .setOnClickListener(R.id.tv_card, v -> {
                        //现有卡片
                        if (!goodsShopBean.isCardEnable()) {
                            showToast("暂不支持绑定到现有卡片");
                        } else {
                            goodsShopBean.setSelectType(2);
                            mAdapter.notifyDataSetChanged();
                            initPrice();
                        }
                    })
                    .setVisible(R.id.ll_self, goodsShopBean.getSelectType() == 0)
                    .setVisible(R.id.ll_trans, goodsShopBean.getSelectType() == 1)
                    .setVisible(R.id.ll_card, goodsShopBean.getSelectType() == 2)
                    .setVisible(R.id.tv_card, goodsShopBean.isCardEnable())
                    .setOnClickListener(R.id.ll_self_content, v -> {
                        mIntent.setClass(mContext, NetListActivity.class);
                        // Passes the preview's pickup points to the list screen; the choice
                        // returns through a NetEvent, not an activity result.
                        mIntent.putParcelableArrayListExtra("Key_Intent_List", (ArrayList) goodsShopBean.getNetList());
                        startUI(mIntent);
                    })
                    .setOnClickListener(R.id.ll_trans_content, v -> {
                        // The chosen address comes back as an AddressEvent of Type_Default.
                        mIntent.setClass(mContext, AddressListActivity.class);
                        startUI(mIntent);
                    })
                    .setOnClickListener(R.id.ll_card,v->{
                        // The card flow skips commit and hands the product, SKU, quantity and
                        // card-binding strategy id straight to PayCardActivity.
                        String productNo = product.getProductNo();
                        String skuNo = product.getSkuInfoList().get(0).getSkuNo();
                        GoodsShopBean firstBean = shopList.get(0);
                        PayCardActivity.start(mContext, type, productNo, num, skuNo, firstBean.getStrategyEmptyCardId());
                    });
            // Address views are only touched when express is offered; addressInit toggles between
            // the empty placeholder and the filled address with formatted freight.
            if (goodsShopBean.isTransEnable()) {
                holder.setVisible(R.id.rl_trans_n, !goodsShopBean.isAddressInit())
                        .setVisible(R.id.rl_trans_s, goodsShopBean.isAddressInit());
                if (goodsShopBean.isAddressInit()) {
                    UserAddressBean bean = goodsShopBean.getUserAddressBean();
                    holder.setText(R.id.tv_name, bean.getReceiverName())
                            .setText(R.id.tv_mobile, bean.getReceiverPhone())
                            .setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getArea() + " " + bean.getDeliveryAddress())
                            .setText(R.id.tv_trans_price, CommonUtil.getFormedPrice(Integer.parseInt(goodsShopBean.getAddressPrice())) + "元");
                }
            }
            // Likewise, the pickup block shows the chosen point's name only after a NetEvent has
            // set netInit.
            if (goodsShopBean.isSelfEnable()) {
                holder.setVisible(R.id.rl_self_n, !goodsShopBean.isNetInit())
                        .setVisible(R.id.rl_self_s, goodsShopBean.isNetInit());
                if (goodsShopBean.isNetInit()) {
                    holder.setText(R.id.tv_net, goodsShopBean.getUserNetBean().getName());
                }
            }
        }
    }

    /**
     * The automatic layout is static, so convert binds nothing.
     */
    class AutoDelegate implements ItemViewDelegate<GoodsShopBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_confirm_auto;
        }

        @Override
        public boolean isForViewType(GoodsShopBean item, int position) {
            return item.getType() == GoodsShopBean.Type_Auto;
        }

        @Override
        public void convert(ViewHolder holder, GoodsShopBean goodsShopBean, int i) {
        }
    }

    class EtcDelegate implements ItemViewDelegate<GoodsShopBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_confirm_etc;
        }

        @Override
        public boolean isForViewType(GoodsShopBean item, int position) {
            return item.getType() == GoodsShopBean.Type_ETC;
        }

        @Override
        public void convert(ViewHolder holder, GoodsShopBean goodsShopBean, int i) {
        }
    }

    /**
     * Its layout holds the ETC card, name, ID and mobile fields that onCheck reads directly from
     * the view.
     */
    class EtcRightDelegate implements ItemViewDelegate<GoodsShopBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_confirm_etc_right;
        }

        @Override
        public boolean isForViewType(GoodsShopBean item, int position) {
            return item.getType() == GoodsShopBean.Type_ETC_Right;
        }

        @Override
        public void convert(ViewHolder holder, GoodsShopBean goodsShopBean, int i) {

        }
    }


    @Override
    public void onError(Throwable t) {
        // Shows the throwable's message as the only error feedback for every presenter request.
        showToast(t.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // Address edits are ignored; only a default-address event fills the express item, which
        // needs shopList to hold an item and mAdapter to exist.
        switch (event.getType()) {
            case AddressEvent.Type_Update:
                break;
            case AddressEvent.Type_Default:
                shopList.get(0).setAddressInit(true);
                shopList.get(0).setUserAddressBean(event.getAddressBean());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetEvent event) {
        // Besides showing the point, this stores its id as the pickup strategy id that commit and
        // onCheck send.
        shopList.get(0).setNetInit(true);
        shopList.get(0).setUserNetBean(event.getNetBean());
        shopList.get(0).setStrategyNetId(event.getNetBean().getId());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so the two onEvent handlers only run while
        // the activity exists, on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_confirm;
    }
}
