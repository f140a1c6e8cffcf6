/*
 * Opened through start, which packs title, url and the mall flag into the Intent; initView reads
 * them back, prepares the headers and settings, and loads the page. Links clicked inside are
 * loaded again by hand with the same headers, and back steps through page history before closing.
 */
package com.fenmetia.dyy.pages.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a web page under a title bar. Mall pages (isMall) are loaded with the mall's Referer, as
 * the scene tab does.
 */
public class WebActivity extends BaseActivity {

    /**
     * The keys are private, so start is the only way from outside to fill the Intent this screen
     * expects.
     */
    private static final String Key_Intent_Title = "Key_Intent_Title";
    private static final String Key_Intent_Url = "Key_Intent_Url";
    private static final String Key_Intent_Mall = "Key_Intent_Mall";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web)
    WebView mWebView;

    /**
     * Stays empty for other pages, so loadUrl then adds no extra headers.
     */
    private Map<String, String> mHeaders = new HashMap<>();

    public static void start(Context context, String title, String url, boolean isMall) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Key_Intent_Title, title);
        intent.putExtra(Key_Intent_Url, url);
        intent.putExtra(Key_Intent_Mall, isMall);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mTvTitle.setText(getIntent().getStringExtra(Key_Intent_Title));
        if (getIntent().getBooleanExtra(Key_Intent_Mall, false)) {
            mHeaders.put("Referer", "http://mall.example");
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets pages load http resources even when the page itself is https.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView's own load, so this call is what keeps the
                // Referer on every in-page link.
                view.loadUrl(url, mHeaders);
                return true;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(Key_Intent_Url), mHeaders);
    }

    @OnClick(R.id.rl_back)
    void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        // Released before the base class tears the screen down.
        mWebView.destroy();
        super.onDestroy();
    }
}
