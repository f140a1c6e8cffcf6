/*
 * Gives each subclass activity a fixed setup: onCreate inflates the layout named by getLayoutId,
 * applies the status-bar style, binds views with ButterKnife and then calls initView, and
 * onDestroy releases that binding. getResources and onConfigurationChanged keep the font scale at
 * the default, so text ignores the system font size. A shown flag is set in onResume and cleared
 * by startActivity, and dispatchTouchEvent drops touches until the activity is resumed again.
 * Toast, log and launch helpers wrap framework calls.
 */
package com.fenmetia.dyy.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.util.NetUtil;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Intent mIntent;
    /**
     * 字体缩放为非默认值时重置为默认配置，使 app 字体不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            android.content.res.Configuration newConfig = new android.content.res.Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it;
        // initView runs last so that bound fields are ready.
        setContentView(getLayoutId());
        mContext = this;
        mIntent = new Intent();
        // Status-bar settings are read here, so setStatusBar or setStatusDisabled only take effect
        // if a subclass calls them before super.onCreate.
        initStatusBar();
        unbinder = ButterKnife.bind(this);
        initView();
    }


    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private int mStatusBarColor;

    public void setStatusBar(int mStatusBarColor) {
        this.mStatusBarColor = mStatusBarColor;

    }

    private boolean isStatusDisabled;

    public void setStatusDisabled() {
        isStatusDisabled = true;
    }

    private void initStatusBar() {
        if (isStatusDisabled) return;
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            // A color of 0 means none was set and falls back to R.color.statusColor; on devices
            // without dark status-bar font support, nothing is applied.
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(mStatusBarColor == 0 ? R.color.statusColor : mStatusBarColor)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();


    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    protected void showErrorWithCheck(String data) {
        if (!NetUtil.isOnline(mContext)) {
            showToast(getString(R.string.error_net));
        } else {
            showToast(data);
        }
    }

    protected void showLog(String s) {
        Logger.e(s);
    }

    public void startUI(Intent intent) {
        startActivity(intent);
    }

    public void startUIForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    protected void startUI(Intent intent, int enterAnim, int exitAnim) {
        startUI(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * finish 方法
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly; super.onBackPressed is not called.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
        {
            // Calling getResources re-applies the default configuration whenever the new one
            // carries a non-default scale.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * False until the first onResume and after each startActivity through this class;
     * startUIForResult calls startActivityForResult directly and leaves it unchanged.
     */
    private boolean activityIsShow;

    @Override
    protected void onResume() {
        super.onResume();
        activityIsShow = true;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        activityIsShow = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the event, so taps made after launching another screen cannot
        // reach views until onResume sets the flag again.
        if (!activityIsShow)
            return false;
        return super.dispatchTouchEvent(ev);
    }
}
