/*
 * Shows a payment page in a WebView and follows it to completion. initWebView loads the URL with a
 * Referer header and routes every navigation: the callback path swaps the page for a notice panel,
 * non-HTTP links go to an external app, and other links reload in place with the same header. The
 * hasJump flag ties the external hand-off to onResume, which shows the notice when the user comes
 * back. Both notice buttons post a PayEvent and open the order detail for the stored order number.
 */
package com.fenmetia.dyy.pages.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.event.PayEvent;
import com.fenmetia.dyy.pages.order.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    public static final String Key_Intent_Url = "Key_Intent_Url";
    public static final String Key_Intent_Order_No = "Key_Intent_Order_No";

    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;

    private String orderNo;
    /**
     * Set only while an external app was launched successfully; onResume reads it on every return
     * to the foreground.
     */
    private boolean hasJump = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra(Key_Intent_Url);
        orderNo = getIntent().getStringExtra(Key_Intent_Order_No);
        initWebView(url);
    }

    @OnClick(R.id.tv_question)
    void clickQ() {
        // Posted on the default bus before the order detail opens; clickF repeats the same steps.
        EventBus.getDefault().post(new PayEvent(0));
        mIntent.setClass(mContext, OrderDetailActivity.class);
        mIntent.putExtra("Key_Intent_Order_No", orderNo);
        mIntent.putExtra("Key_Intent_Is_From_Pay", true);
        startUI(mIntent);
    }

    @OnClick(R.id.tv_finish)
    void clickF() {
        EventBus.getDefault().post(new PayEvent(0));
        mIntent.setClass(mContext, OrderDetailActivity.class);
        mIntent.putExtra("Key_Intent_Order_No", orderNo);
        mIntent.putExtra("Key_Intent_Is_From_Pay", true);
        startUI(mIntent);
    }


    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only after an external app hand-off; a plain resume with hasJump false leaves the
        // page as it is.
        if (hasJump) {
            mRlBack.setVisibility(View.GONE);
            mWebView.setVisibility(View.INVISIBLE);
            mLlNotice.setVisibility(View.VISIBLE);
        }
    }

    private void initWebView(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP resources inside HTTPS pages on API 21 and later; older versions keep
            // the platform default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView keep loading the callback page itself while the
                // notice panel covers it.
                if (url.contains("/mobile/callback.action")) {
                    mWebView.setVisibility(View.INVISIBLE);
                    mLlNotice.setVisibility(View.VISIBLE);
                    mRlBack.setVisibility(View.GONE);
                    return false;
                }
                // Covers any scheme other than http or https (https also starts with http), such
                // as app links used by payment apps.
                if (!url.startsWith("http")) {
                    try {
                        // Set before startActivity so that a successful launch is remembered; the
                        // catch resets it when no app can open the link.
                        hasJump = true;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("请检查是否已安装支付App");
                        hasJump = false;
                    }
                } else {
                    String referer = "http://app.example";
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", referer);
                    view.loadUrl(url, header);
                }
                // Returning true tells the WebView this code has handled the navigation, either by
                // launching an app or by reloading with the header.
                return true;
            }
        });
        String referer = "http://app.example";
        Map<String, String> header = new HashMap<>();
        header.put("Referer", referer);
        mWebView.loadUrl(url, header);
    }
}
