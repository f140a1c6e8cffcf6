/*
 * Shows one pass product's details, loads its price, and leads to ordering and sharing. initView
 * sends the goods number from the intent to GoodsDetailPresenter. onGoodsDetail fills the banner,
 * takes the first product, sets the order type from the goods tags, requests that product's price
 * and builds the detail image strip. onProductPrice stores the price and sets isPriceFetch; buy
 * needs that flag, a logged-in user and a not-sold-out state before it opens OrderSelectDialog,
 * whose confirm opens PayConfirmActivity. Sharing registers with the WeChat API on first use and
 * sends a link built from the current user and goods number.
 */
package com.fenmetia.dyy.pages.cityPass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.pelvivel.banner.Banner;
import com.pelvivel.banner.loader.BannerEntry;
import com.pelvivel.banner.loader.ImageLoader;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.ArrayBean;
import com.fenmetia.dyy.bean.GoodDetailBean;
import com.fenmetia.dyy.constant.Constants;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.dialog.ShareDialog;
import com.fenmetia.dyy.mvp.goodsDetail.GoodsDetailContract;
import com.fenmetia.dyy.mvp.goodsDetail.GoodsDetailPresenter;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.main.BannerItem;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.ImageUtil;
import com.fenmetia.dyy.util.ShareUtil;
import com.fenmetia.dyy.view.OrderSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class CityPassDetailActivity extends BaseMvpActivity implements GoodsDetailContract.View {

    public static final String Key_Intent_GoodsNo="Key_Intent_GoodsNo";

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_default)
    TextView mTvPriceDefault;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;

    private GoodsDetailPresenter mPresenter;
    private ShareDialog shareDialog;
    /**
     * Set only in onProductPrice; buy does nothing until then, since price would still be zero.
     */
    private boolean isPriceFetch =false;//产品价格是否已获取
    private int price;
    private OrderSelectDialog dialog;
    /**
     * Order type passed to PayConfirmActivity: "PASS" or "CSJ_PASS", taken from the goods tags.
     */
    private String type;
    private String baseUrl;
    /**
     * First product of the goods; it stays null until onGoodsDetail gets past its checks, which
     * makes buy, clickTip and go2share return early.
     */
    private GoodDetailBean.GoodsInfoBean.ProductInfoListBean product;
    private boolean isSoldOut=false;
    /**
     * Created on the first share tap by regToWx and passed to every later share.
     */
    private IWXAPI api;

    @Override
    protected void addPresenters() {
        mPresenter=new GoodsDetailPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_pass_detail;
    }

    @Override
    protected void initView() {
        String goodsNo = getIntent().getStringExtra(Key_Intent_GoodsNo);
        mPresenter.requestGoodsDetail(goodsNo);

        initShare();
    }

    private void initShare() {
        // Hides the share button for a logged-out user; this is checked only at startup.
        if (DuuApplication.getInstance().getCurrentUser()==null){
            mRlShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsDetail(GoodDetailBean.GoodsInfoBean goodsInfoBean, String baseUrl) {
        this.baseUrl=baseUrl;
        // The banner is filled before the product checks, so it shows even when the goods has no
        // products or no supported tag.
        initBanner(goodsInfoBean.getGoodsBasicAttr().getGoodsImgUrls().getValue(),baseUrl);
        List<GoodDetailBean.GoodsInfoBean.ProductInfoListBean> productInfoList = goodsInfoBean.getProductInfoList();
        if (productInfoList==null||productInfoList.isEmpty()){
            showToast("暂无产品信息");
            return;
        }
        List<GoodDetailBean.GoodsInfoBean.GoodsTagInfoListBean> goodsTagInfoList = goodsInfoBean.getGoodsTagInfoList();
        // The first tag that is "citypass" or "CSJ" decides the type; these are the tags
        // CityPassActivity requests by. If no tag matches, type stays empty and the method stops
        // with a toast.
        for (GoodDetailBean.GoodsInfoBean.GoodsTagInfoListBean item : goodsTagInfoList) {
            if (item.getTagCode().equals("citypass")){
                type="PASS";
                break;
            }else if (item.getTagCode().equals("CSJ")){
                type="CSJ_PASS";
                break;
            }
        }

        if (TextUtils.isEmpty(type)){
            showToast("未支持商品的类型");
            return;
        }

        //默认取第一个产品
         product = productInfoList.get(0);
        //请求产品价格
        mPresenter.requestProductPrice(product.getProductNo());
        mTvTitle.setText(product.getProductName());
        String mainPageLand = goodsInfoBean.getGoodsBasicAttr().getAttractionLandmark().getValue();
        mTvTip.setText(TextUtils.isEmpty(mainPageLand)?"":mainPageLand);
        mTvDesc.setText(goodsInfoBean.getGoodsBasicAttr().getDesc().getValue());
        // The original price arrives as a string; it is parsed to int, formatted, prefixed with
        // the money symbol and drawn struck through.
        String priceDefault=getString(R.string.money)+ CommonUtil.getFormedPrice(Integer.parseInt(product.getProductBasicAttr().getOrgPrice().getValue()));
        mTvPriceDefault.setText(priceDefault);
        mTvPriceDefault.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        List<String> urls=new ArrayList<>();
        // Detail images follow a numbered naming scheme: with size 3 the list is baseUrl + desUrl
        // + "/rights1.jpg" through "/rights3.jpg"; size 0 adds none.
        int size = product.getProductBasicAttr().getPrdImgDtlSize().getValue();
        for (int i = 1; i <=size; i++) {
            urls.add(baseUrl+product.getProductBasicAttr().getDesUrlList().getValue()+"/rights"+i+".jpg");
        }
        mTvBuy.setVisibility(View.VISIBLE);
        // Only the exact value "Y" counts as sold out; buy reads the resulting flag.
        if (goodsInfoBean.getGoodsBasicAttr().getIsSoldout().getValue().equals("Y")){
            //售罄
            isSoldOut=true;
            mTvBuy.setText("已售罄");
            mTvBuy.setBackgroundResource(R.drawable.corner_pass_detail_sell_out);
        }else {
            //在售
            isSoldOut=false;
            mTvBuy.setText("立即购买");
            mTvBuy.setBackgroundResource(R.drawable.corner_pass_detail_sell);
        }
        initBottom(urls);
    }

    @Override
    public void onProductPrice(int price) {
        this.isPriceFetch =true;
        this.price=price;
        mTvPrice.setText(getString(R.string.money)+CommonUtil.getFormedPrice(price));
    }

    @Override
    public void onError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @OnClick(R.id.rl_back)
    void back(){
        finish();
    }

    private void initBanner(String strimgs, String baseUrl) {
        // The stored image list is a JSON array string; wrapping it as {"data": ...} lets Gson
        // read it into ArrayBean. For ["a.jpg","b.jpg"] the banner gets baseUrl+"a.jpg" and
        // baseUrl+"b.jpg".
        String json="{\"data\":"+strimgs+"}";
        List<String> imgs = new Gson().fromJson(json, ArrayBean.class).getData();
        List<BannerEntry> entries=new ArrayList<>();
        for (String item : imgs) {
            entries.add(new BannerItem(baseUrl+item));
        }
        mBanner.setBannerLoader(new ImageLoader(){
            @Override
            public void loadView(Context context, BannerEntry bannerEntry, int position, View itemView) {
                Glide.with(context)
                        .load(bannerEntry.getBannerPath())
                        .transform(new CenterCrop())
                        .error(R.drawable.corner_etc_banner)
                        .into((ImageView) itemView);
            }

            @Override
            public ImageView createView(Context context, int position) {
                // Keeps the library's default view creation; loadView then casts that view to
                // ImageView.
                return super.createView(context, position);
            }
        });
        mBanner.loadImagePaths(entries);
    }

    /**
     * Inflates one row per URL and appends it to mLlBottom without clearing rows added before.
     */
    private void initBottom(List<String> urls) {
        for (String item : urls) {
            Log.e("TAG", "initBottom: "+item);
            View view = View.inflate(mContext, R.layout.item_city_pass_detail_bottom, null);
            ImageView mImg=view.findViewById(R.id.image);
            // SIZE_ORIGINAL loads each image at full resolution rather than at the view's size.
            Glide.with(mContext)
                    .load(item)
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
            .into(mImg);
            mLlBottom.addView(view);
        }
    }

    @OnClick(R.id.tv_buy)
    void buy(){
        // The order of checks matters: a sold-out item never reaches the login check, and a
        // logged-out user goes to LoginActivity before the product and price checks.
        if (isSoldOut){
            //售罄状态、不能购买
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if (user==null){
            //未登录
            mIntent.setClass(mContext, LoginActivity.class);
            startUI(mIntent);
            return;
        }
        if (product == null || !isPriceFetch){
            return;
        }
        // The dialog is built once with the product's card image, name, a starting quantity of 1
        // and the fetched price, then reused on later taps.
        if (dialog == null) {
            String name = product.getProductName();
            dialog=new OrderSelectDialog();
            dialog.setData(
                    baseUrl+product.getProductBasicAttr().getCardUrl().getValue(),
                    name,1,price, i -> {
                        // The callback gets the chosen quantity i and forwards it to
                        // PayConfirmActivity with the type, goods number and product number.
                        dialog.dismiss();
                        mIntent.setClass(mContext, PayConfirmActivity.class);
                        mIntent.putExtra("Key_Intent_Type",type);
                        mIntent.putExtra("Key_Intent_Goods_No",product.getGoodsNo());
                        mIntent.putExtra("Key_Intent_Product_No",product.getProductNo());
                        mIntent.putExtra("Key_Intent_Num",i);
                        startUI(mIntent);
                    }
            );
            dialog.show(getSupportFragmentManager());
        }else {
            dialog.show(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.rl_tip)
    void clickTip(){
        //温馨提示
        if (product == null) {
            return;
        }
        mIntent.setClass(mContext,CityPassTipActivity.class);
        // The tip page receives baseUrl plus the product's predetermined image path.
        mIntent.putExtra("Key_Intent_Url",baseUrl+product.getProductBasicAttr().getPredeterminedImg().getValue());
        startUI(mIntent);
    }

    @OnClick(R.id.rl_share)
    void clickShare(){
        // The first tap registers with WeChat and builds the dialog; later taps reuse both.
        if (shareDialog==null) {
            regToWx();
            shareDialog=new ShareDialog().setOnShareClick(new ShareDialog.OnClick() {
                @Override
                public void onWechatShare() {
                    shareDialog.dismiss();
                    // onWechatShare passes false and onGroupShare passes true to go2share.
                    go2share(false);
                }

                @Override
                public void onGroupShare() {
                    shareDialog.dismiss();
                    go2share(true);
                }
            });
            shareDialog.show(getSupportFragmentManager());
        }else {
            shareDialog.show(getSupportFragmentManager());
        }
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, Constants.Tencent_AppId, true);
        //将应用的appId注册到微信
        api.registerApp(Constants.Tencent_AppId);
    }

    private void go2share(boolean isShareFriend) {
        // Returns silently when no product is loaded or no user is logged in.
        if (product == null) {
            return;
        }
        User user = DuuApplication.getInstance().getCurrentUser();
        if (user==null){
            return;
        }
        String title = product.getProductName();
        String goodsNo=product.getGoodsNo();
        // The share link carries the user's code and the goods number as query parameters.
        String url = "http://share.example/share/goods.html?" +
                "userCode=" + user.getUserCode() +
                "&goodsNo=" + goodsNo;
        // Loads the launcher icon as a bitmap, shrinks it with createBitmapThumbnail, and once it
        // is ready sends it with the title, a fixed description and the link through share2WeChat.
        Glide.with(mContext).asBitmap()
                .load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Bitmap tBitmap = ImageUtil.createBitmapThumbnail(bitmap, false);
                        ShareUtil.share2WeChat(title, "出行玩乐  自在无忧",
                                url,tBitmap,isShareFriend,api);
                    }
                });
    }
}
