/*
 * Shows one ETC add-on goods item and lets the user pick a product to buy or share the item to
 * WeChat. initView builds an EtcAddDetailReq from the three extras set by start() plus the current
 * user's code, and asks the presenter for data. onFetchSuccess stores the returned EtcDetailBean
 * and fills the title, label line, address, opening hours, image banner, product list and bottom
 * web view. Product rows open an OrderSelectDialog whose callback forwards the chosen quantity to
 * PayConfirmActivity. The share control registers with the WeChat SDK once before sharing, and
 * sharing needs the stored bean.
 */
package com.fenmetia.dyy.pages.etc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.fenmetia.dyy.bean.EtcDetailBean;
import com.fenmetia.dyy.constant.Constants;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.dialog.ShareDialog;
import com.fenmetia.dyy.mvp.EtcAddDetail.EtcAddDetailContract;
import com.fenmetia.dyy.mvp.EtcAddDetail.EtcAddDetailPresenter;
import com.fenmetia.dyy.net.req.EtcAddDetailReq;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.ImageUtil;
import com.fenmetia.dyy.util.ShareUtil;
import com.fenmetia.dyy.view.OrderSelectDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EtcDetailActivity extends BaseMvpActivity implements EtcAddDetailContract.View {

    /**
     * Extra keys written by start() and read in initView; the right and detail codes are read
     * again when the buy callback forwards them to payment.
     */
    public static final String Key_Intent_Goods_No = "Key_Intent_Goods_No";
    public static final String Key_Intent_Right_Code = "Key_Intent_Right_Code";
    public static final String Key_Intent_Dtl_Code = "Key_Intent_Dtl_Code";

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;

    /**
     * Created in addPresenters and registered through addToPresenters; initView sends the fetch
     * request through it, and results come back through onFetchSuccess or onError.
     */
    private EtcAddDetailPresenter etcAddDetailPresenter;

    /**
     * Null until the first successful fetch. go2share returns early while it is null, and the buy
     * callbacks read its resource URL and goods number.
     */
    private EtcDetailBean etcAddDetailBean;

    /**
     * Holds the most recently opened order dialog so that its confirm callback can dismiss it;
     * each buy tap replaces it.
     */
    private OrderSelectDialog dialog;

    /**
     * Packs the goods number, right code and detail code into extras under the keys above;
     * initView turns them into request fields.
     */
    public static void start(Context context, String goodsNo, String rightCode, String detailCode) {
        Intent intent = new Intent(context, EtcDetailActivity.class);
        intent.putExtra(Key_Intent_Goods_No, goodsNo);
        intent.putExtra(Key_Intent_Right_Code, rightCode);
        intent.putExtra(Key_Intent_Dtl_Code, detailCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_detail;
    }

    @Override
    protected void addPresenters() {
        etcAddDetailPresenter = new EtcAddDetailPresenter();
        addToPresenters(etcAddDetailPresenter);
    }

    @Override
    protected void initView() {
        EtcAddDetailReq etcAddDetailReq = new EtcAddDetailReq();
        // The service id is fixed for this request; the other fields come from the extras and the
        // signed-in user.
        etcAddDetailReq.setServiceId("right.ableAddPurchaseProduct");
        etcAddDetailReq.setGoodsNo(getIntent().getStringExtra(Key_Intent_Goods_No));
        etcAddDetailReq.setRightCode(getIntent().getStringExtra(Key_Intent_Right_Code));
        etcAddDetailReq.setRightDtlCode(getIntent().getStringExtra(Key_Intent_Dtl_Code));
        etcAddDetailReq.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        etcAddDetailPresenter.fetchEtcAddDetail(etcAddDetailReq);
    }

    @Override
    public void onFetchSuccess(EtcDetailBean etcAddDetailBean) {
        this.etcAddDetailBean = etcAddDetailBean;

        tvTitle.setText(etcAddDetailBean.getRightDtlGoods().getGoodsName());

        // Each of the hot, preferential and new labels is added with a trailing space when it is
        // non-empty, then the attraction grade value is appended; for example labels "A", "" and
        // "C" with grade "5" give "A C 5".
        String label = "";

        if (!TextUtils.isEmpty(etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getIsHot().getLabel())) {
            label += etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getIsHot().getLabel() + " ";
        }
        if (!TextUtils.isEmpty(etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getIsPreferential().getLabel())) {
            label += etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getIsPreferential().getLabel() + " ";
        }
        if (!TextUtils.isEmpty(etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getIsNew().getLabel())) {
            label += etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getIsNew().getLabel() + " ";
        }
        label += etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getAttractionGrade().getValue();
        tvLabel.setText(label);

        tvAddress.setText(etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getGoodsAddress().getValue());

        tvOpenTime.setText(etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getOpenTime().getValue());

        // Image paths arrive as one JSON array string, and initBanner joins each one to the
        // resource URL host.
        initBanner(etcAddDetailBean.getRightDtlGoods().getGoodsBasicAttr().getGoodsImgUrls().getValue(), etcAddDetailBean.getResUrl());

        initProducts(etcAddDetailBean.getRightDtlGoods().getProductInfoList());

        // The bottom page URL is the resource URL followed by the first product's
        // predetermined-image value, so the product list must hold at least one entry or get(0)
        // throws.
        initBottom(etcAddDetailBean.getResUrl() + etcAddDetailBean.getRightDtlGoods().getProductInfoList().get(0).getProductBasicAttr().getPredeterminedImg().getValue());
    }

    /**
     * Binds each product to an item_etc_scene_order row showing its name and formatted price. The
     * row's buy control opens an OrderSelectDialog given the card image URL (resource URL plus
     * card value), the product name, 1 and the integer price.
     */
    private void initProducts(List<EtcDetailBean.RightDtlGoodsBean.ProductInfoListBean> datas) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new CommonAdapter<EtcDetailBean.RightDtlGoodsBean.ProductInfoListBean>(mContext, R.layout.item_etc_scene_order, datas) {
            @Override
            protected void convert(ViewHolder holder, EtcDetailBean.RightDtlGoodsBean.ProductInfoListBean bean, int position) {
                // The original-price value must be a decimal integer string, because
                // Integer.parseInt throws NumberFormatException otherwise; the int goes to
                // CommonUtil.getFormedPrice for display.
                holder.setText(R.id.tv_title, bean.getProductName())
                        .setText(R.id.tv_price, CommonUtil.getFormedPrice(Integer.parseInt(bean.getProductBasicAttr().getOrgPrice().getValue())))
                        .setOnClickListener(R.id.rl_buy, view -> {
                            dialog = new OrderSelectDialog();
                            dialog.setData(etcAddDetailBean.getResUrl() + bean.getProductBasicAttr().getCardUrl().getValue(),
                                    bean.getProductName(), 1, Integer.parseInt(bean.getProductBasicAttr().getOrgPrice().getValue()), num -> {
                                dialog.dismiss();
                                mIntent.setClass(mContext, PayConfirmActivity.class);
                                mIntent.putExtra("Key_Intent_Type", "ETC");
                                mIntent.putExtra("Key_Intent_Goods_No", etcAddDetailBean.getRightDtlGoods().getGoodsNo());
                                mIntent.putExtra("Key_Intent_Product_No", bean.getProductNo());
                                mIntent.putExtra("Key_Intent_Num", num);
                                mIntent.putExtra("Key_Intent_Right_Code", getIntent().getStringExtra(Key_Intent_Right_Code));
                                mIntent.putExtra("Key_Intent_Right_Dtl_Code", getIntent().getStringExtra(Key_Intent_Dtl_Code));
                                startUI(mIntent);
                            });
                            dialog.show(getSupportFragmentManager());
                        });
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // Presenter failures show their message through showErrorWithCheck.
        showErrorWithCheck(e.getMessage());
    }

    /**
     * Wraps the raw array text as {"data": ...} so that Gson can parse it into ArrayBean, then
     * prefixes each path with host; for example ["a.jpg","b.jpg"] with host H gives the paths
     * Ha.jpg and Hb.jpg. Empty input leaves the banner untouched, and any parse exception is
     * printed and skipped before a loader is set.
     */
    private void initBanner(String imgs, String host) {
        if (!TextUtils.isEmpty(imgs)) {
            try {
                ArrayBean arrayBean = new Gson().fromJson("{\"data\":" + imgs + "}", ArrayBean.class);

                List list = new ArrayList<>();
                for (String p : arrayBean.getData()) {
                    list.add(new BannerItem(host + p));
                }

                mBanner.setBannerLoader(new ImageLoader() {
                    @Override
                    public void loadView(Context context, BannerEntry bannerEntry, int position, View view) {
                        // Each entry's path is loaded with Glide and center-cropped into the
                        // supplied ImageView; corner_etc_banner is shown if the load fails.
                        Glide.with(context).load(bannerEntry.getBannerPath())
                                .transform(new CenterCrop())
                                .error(R.drawable.corner_etc_banner)
                                .into((ImageView) view);
                    }

                    @Override
                    public ImageView createView(Context context, int i) {
                        return super.createView(context, i);
                    }
                });
                mBanner.loadImagePaths(list);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Enables JavaScript and DOM storage, allows mixed content on API 21 and later, then loads the
     * given URL.
     */
    private void initBottom(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    /**
     * Built on the first share tap and reused afterwards, so regToWx runs only once for each
     * activity instance.
     */
    private ShareDialog shareDialog;

    @OnClick(R.id.rl_share)
    void clickShare() {
        if (shareDialog == null) {
            regToWx();
            // Both buttons dismiss the dialog first; the WeChat button passes false to go2share
            // and the group button passes true.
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

    /**
     * Set by regToWx before the share dialog first appears, so it is non-null whenever a share
     * button can be tapped.
     */
    private IWXAPI api;

    private void regToWx() {
        //第一个参数是上下文，第二个参数是appID
        api = WXAPIFactory.createWXAPI(mContext, Constants.Tencent_AppId, true);

        //将应用的appId注册到微信
        api.registerApp(Constants.Tencent_AppId);
    }

    /**
     * Returns quietly when no detail has loaded or no user is signed in. Otherwise it builds the
     * share link from the user code and goods number. The share call runs only inside
     * onResourceReady, after Glide decodes the launcher icon and ImageUtil.createBitmapThumbnail
     * shrinks it. isShareFriend carries the dialog's choice through to ShareUtil.
     */
    private void go2share(boolean isShareFriend) {
        if (etcAddDetailBean == null) return;
        final User user = DuuApplication.getInstance().getCurrentUser();
        if (user == null) return;
        final String title = etcAddDetailBean.getRightDtlGoods().getGoodsName();
        final String url_target = "http://app.example/share/goodstype2.html?userCode=" + user.getUserCode() + "&goodsNo=" + etcAddDetailBean.getRightDtlGoods().getGoodsNo();

        Glide.with(mContext)
                .asBitmap()
                .load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                        Bitmap thumbnail = ImageUtil.createBitmapThumbnail(bmp, false);
                        ShareUtil.share2WeChat(title, "出行玩乐  自在无忧", url_target, thumbnail, isShareFriend, api);
                    }
                });
    }

    /**
     * Adapts one full image URL to the BannerEntry shape the banner loader reads; getIndicatorText
     * returns null, so entries supply no indicator text.
     */
    public class BannerItem implements BannerEntry {

        private String path;

        BannerItem(String path) {
            this.path = path;
        }

        @Override
        public Object getBannerPath() {
            return path;
        }

        @Override
        public String getIndicatorText() {
            return null;
        }
    }
}
