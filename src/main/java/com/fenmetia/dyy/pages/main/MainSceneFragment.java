/*
 * Hosts a web page in a WebView for the signed-in user. initView builds the page address with the
 * user's code and passes it to initWebView, which configures the WebView, installs its clients and
 * loads the page with a Referer header. Without a user nothing loads. A login event of type 0
 * repeats this setup. The back button steps back through WebView history and is shown only when
 * history exists.
 */
package com.fenmetia.dyy.pages.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseFragment;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.event.LoginEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSceneFragment extends BaseFragment {

	@BindView(R.id.web_scene)
	WebView mWebView;
	@BindView(R.id.rl_back)
	RelativeLayout mRlBack;

    @Override
    protected void initView(View view) {

		User user = DuuApplication.getInstance().getCurrentUser();
		// With no user the WebView stays empty until a login event reruns this method.
		if(user!=null){

			String url = "https://mall.example/mall/toProc?" +
					"serviceId=busi.toJumpView&jumpPage=pages/duuPrd/goods_list1&jumpData=001&type=lyk&userCode="+user.getUserCode();

			initWebView(url);
		}
    }

	@OnClick(R.id.rl_back)
	void back(){
		if(mWebView.canGoBack()){
			mWebView.goBack();
		}
	}

    @Override
    protected int getLayoutId() {
		return R.layout.fragment_main_scene;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setDomStorageEnabled(true);

		CookieSyncManager.createInstance(mContext);
		// Every call wipes stored cookies, including the reload after login, so each load starts
		// without earlier session cookies.
		CookieManager.getInstance().removeAllCookie();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// non-http schemes are handed to other apps
				if(!url.startsWith("http")){
					try{
						// If no app can handle the URL, startActivity throws, and returning false
						// hands the URL back to the WebView.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						// Clearing component and selector makes the intent resolve only from its
						// action, category and URI.
						intent.setComponent(null);
						intent.setSelector(null);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						return true;
                    }catch (Exception e){
						return false;
                    }
				}

				Map<String,String> head = new HashMap<>();
				head.put("Referer","http://mall.example");

				// Loading the URL here instead of returning false is what adds the Referer header
				// to in-page navigation. Returning true stops the WebView from loading it a second
				// time.
				view.loadUrl(url,head);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// This is checked after each page finishes, so the button appears once there is a
				// page to go back to.
				mRlBack.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
			}
		});

		Map<String,String> head = new HashMap<>();
		head.put("Referer","http://mall.example");
		mWebView.loadUrl(url,head);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LoginEvent event){
		if(event.getType()== 0) {
			// initView ignores its view argument, so null is passed.
			initView(null);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroyView() {
		// destroyed before super unbinds mWebView
		mWebView.destroy();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
