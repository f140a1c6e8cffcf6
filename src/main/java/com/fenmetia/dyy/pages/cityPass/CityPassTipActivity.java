/*
 * Shows a web page whose address arrives in the launching intent under Key_Intent_Url, and has a
 * back control that closes the screen. initView hands the extra to initWebView, which sets up
 * JavaScript, DOM storage and, on API 21 and later, mixed-content loading before it loads the
 * page.
 */
package com.fenmetia.dyy.pages.cityPass;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;

public class CityPassTipActivity extends BaseActivity {

    /**
     * Intent extra key read in initView; callers must put the page address under this name.
     */
    public static final String Key_Intent_Url = "Key_Intent_Url";

    @BindView(R.id.web)
    WebView mWebView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_pass_tip;
    }

    @Override
    protected void initView() {
        initWebView(getIntent().getStringExtra(Key_Intent_Url));
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    private void initWebView(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Remote inspection of web contents is switched on only for debuggable builds on API
        // levels above 19.
        if (Build.VERSION.SDK_INT > 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setDomStorageEnabled(true);
        // URLUtil.isNetworkUrl returns false for null and for strings that are not http or https,
        // so a missing or odd extra never reaches loadUrl and the view stays blank.
        if (URLUtil.isNetworkUrl(url)) {
            mWebView.loadUrl(url);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
}
