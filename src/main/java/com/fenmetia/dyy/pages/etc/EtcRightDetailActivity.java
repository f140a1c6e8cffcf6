/*
 * Shows one product's detail page. initView asks the presenter for goods details using the goods
 * number from the intent, and the presenter answers through onGoodsDetail, onProductPrice or
 * onError. onGoodsDetail fills the image banner, keeps the first product of the list as the
 * current product, shows its name and original price, and loads a detail web page. It also
 * requests a current price, which replaces the shown price when it arrives. The buy and share
 * buttons act only after a product is stored; they pass its goods and product numbers to the
 * payment screen or into a WeChat share link.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.fenmetia.dyy.bean.GoodDetailBean;
import com.fenmetia.dyy.constant.Constants;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.dialog.ShareDialog;
import com.fenmetia.dyy.mvp.goodsDetail.GoodsDetailContract;
import com.fenmetia.dyy.mvp.goodsDetail.GoodsDetailPresenter;
import com.fenmetia.dyy.pages.pay.PayConfirmActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.ImageUtil;
import com.fenmetia.dyy.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class EtcRightDetailActivity extends BaseMvpActivity implements GoodsDetailContract.View {

    /**
     * Intent extra key under which start stores the goods number that initView reads.
     */
    public static final String Key_Intent_Goods_No = "Key_Intent_Goods_No";

    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.banner)
    Banner mBanner;

    private GoodsDetailPresenter mPresenter;

    public static void start(Context context, String goodsNo) {
        Intent intent = new Intent(context, EtcRightDetailActivity.class);
        intent.putExtra(Key_Intent_Goods_No, goodsNo);
        context.startActivity(intent);
    }

    @Override
    protected void addPresenters() {
        // initView dereferences mPresenter, so this must have run before it; addToPresenters
        // registers the presenter with the base class.
        mPresenter = new GoodsDetailPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_right_detail;
    }

    @Override
    protected void initView() {
        // If the activity was started without start, the goods number may be null; it is passed to
        // the presenter unchanged.
        mPresenter.requestGoodsDetail(getIntent().getStringExtra(Key_Intent_Goods_No));
    }

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    /**
     * First product of the latest goods detail. It stays null until onGoodsDetail finds a
     * non-empty list, and buy and go2share return early while it is null.
     */
    private GoodDetailBean.GoodsInfoBean.ProductInfoListBean product;

    @Override
    public void onGoodsDetail(GoodDetailBean.GoodsInfoBean goodsInfo, String imgUrl) {
        // The banner is built before the product check, so the images still show when the product
        // list is empty. imgUrl is a prefix put in front of each relative image path.
        initBanner(goodsInfo.getGoodsBasicAttr().getGoodsImgUrls().getValue(), imgUrl);
        List<GoodDetailBean.GoodsInfoBean.ProductInfoListBean> list = goodsInfo.getProductInfoList();
        if (list == null || list.isEmpty()) {
            showToast("暂无产品信息");
            return;
        }
        product = list.get(0);
        // This asks for the price before the original price is displayed below, but the answer
        // arrives later through onProductPrice and replaces that text.
        mPresenter.requestProductPrice(product.getProductNo());
        tvTitle.setText(product.getProductName());
        // The original price value is parsed as a decimal integer string, so a non-numeric value
        // throws NumberFormatException here. The shown text is the money string resource followed
        // by CommonUtil's formatted price.
        tvPrice.setText(getString(R.string.money) + CommonUtil.getFormedPrice(Integer.parseInt(product.getProductBasicAttr().getOrgPrice().getValue())));
        // The detail page URL is the same prefix followed by the product's predetermined image
        // path.
        initBottom(imgUrl + product.getProductBasicAttr().getPredeterminedImg().getValue());
    }

    @Override
    public void onProductPrice(int price) {
        tvPrice.setText(getString(R.string.money) + CommonUtil.getFormedPrice(price));
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    /**
     * imgUrls is expected to be a bare JSON array of relative paths. Wrapping it as {"data": ...}
     * lets Gson map it onto ArrayBean's data list. For example, ["a.jpg","b.jpg"] with prefix P
     * gives banner paths Pa.jpg and Pb.jpg. Any exception is printed and leaves the banner unset,
     * and an empty string skips the banner entirely.
     */
    private void initBanner(String imgUrls, final String imgUrl) {
        if (!TextUtils.isEmpty(imgUrls)) {
            try {
                imgUrls = "{\"data\":" + imgUrls + "}";
                ArrayBean arrayBean = new Gson().fromJson(imgUrls, ArrayBean.class);
                List<String> list = arrayBean.getData();
                List items = new ArrayList<>();
                for (String item : list) {
                    items.add(new BannerItem(imgUrl + item));
                }


                // Each banner page is loaded by Glide with center cropping, and shows the
                // corner_etc_banner drawable if loading fails. createView keeps the library's
                // default view.
                mBanner.setBannerLoader(new ImageLoader() {
                    @Override
                    public void loadView(final Context context, BannerEntry bannerEntry, int position, View view) {
                        Glide.with(context)
                                .load(bannerEntry.getBannerPath())
                                .transform(new CenterCrop())
                                .error(R.drawable.corner_etc_banner)
                                .into((ImageView) view);
                    }

                    @Override
                    public ImageView createView(Context context, int position) {
                        return super.createView(context, position);
                    }
                });

                mBanner.loadImagePaths(items);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Wraps one full image URL as a banner entry; it supplies no indicator text.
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

    /**
     * Enables JavaScript and DOM storage for the detail page, and on API 21 and above allows mixed
     * HTTP and HTTPS content. Because a WebViewClient is set, link navigations open inside this
     * WebView; the onPageFinished override only calls super.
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

    @OnClick(R.id.rl_buy)
    void buy() {
        if (product == null) {
            return;
        }
        // Reuses the base class's mIntent. The extras give PayConfirmActivity the goods and
        // product numbers, a quantity of 1 and the ETC_RIGHT order type.
        mIntent.setClass(mContext, PayConfirmActivity.class);
        mIntent.putExtra("Key_Intent_Goods_No", product.getGoodsNo());
        mIntent.putExtra("Key_Intent_Product_No", product.getProductNo());
        mIntent.putExtra("Key_Intent_Num", 1);
        mIntent.putExtra("Key_Intent_Type", "ETC_RIGHT");
        startUI(mIntent);
    }

    /**
     * Created on the first share tap and reused after that, so regToWx runs only once per activity
     * instance.
     */
    private ShareDialog shareDialog;

    @OnClick(R.id.rl_share)
    void clickShare() {
        if (shareDialog == null) {
            regToWx();
            // Both options dismiss the dialog first and then share: onGroupShare passes true as
            // isShareFriend, and onWechatShare passes false.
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

    private void regToWx() {
        // The api instance is kept in a field for go2share, and is registered with the same app id
        // it was created with.
        api = WXAPIFactory.createWXAPI(mContext, Constants.Tencent_AppId, true);
        api.registerApp(Constants.Tencent_AppId);
    }

    /**
     * Does nothing unless both a product and a current user exist. The link carries the user's
     * code and the goods number. The thumbnail is the launcher icon, loaded asynchronously by
     * Glide and shrunk by ImageUtil before ShareUtil sends it with a fixed description.
     */
    private void go2share(final boolean isShareFriend) {
        if (product == null) return;
        final User user = DuuApplication.getInstance().getCurrentUser();
        if (user == null) return;

        final String title = product.getProductName();
        final String url_target = "http://app.example/share/goodstype2.html?userCode=" + user.getUserCode() + "&goodsNo=" + product.getGoodsNo();
        Glide.with(mContext)
                .asBitmap()
                .load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        resource = ImageUtil.createBitmapThumbnail(resource, false);
                        ShareUtil.share2WeChat(title, "出行玩乐  自在无忧", url_target, resource, isShareFriend, api);
                    }
                });
    }
}
