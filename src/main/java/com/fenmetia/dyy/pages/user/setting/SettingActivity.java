/*
 * Settings screen: it shows the app version, and each tapped row either opens another screen or
 * asks for confirmation first. Log out and the customer-service call both go through a two-button
 * CommonSelectDialog. Their work runs only in the right-hand ("confirm") callback, so cancelling
 * leaves the stored user and the dialer untouched.
 */
package com.fenmetia.dyy.pages.user.setting;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.dialog.CommonSelectDialog;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.pages.tip.TipActivity;
import com.fenmetia.dyy.pages.user.about.AboutActivity;
import com.fenmetia.dyy.pages.user.safety.SafetyActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.util.PackageUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Prefixes the version name with the label "版本" ("version"), for example "版本1.2.0" when
        // the package version name is "1.2.0".
        mTvVersion.setText("版本" + PackageUtil.getVersionName(mContext));
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_logout)
    void logout() {
        new CommonSelectDialog(mContext)
                .setTitle("确认退出登录吗？")
                .setLeftText("取消").setRightText("确认")
                .setOnRightClick(() -> {
                    // Deletes every row of the locally stored user table before the event is
                    // posted. Any subscriber that reads the user store in response to LoginEvent
                    // therefore already sees it empty.
                    DuuApplication.getInstance().getDaoSession().getUserDao().deleteAll();
                    // Broadcasts the logout with type 1 so that other screens holding login state
                    // can react. The activity then closes itself.
                    EventBus.getDefault().post(new LoginEvent(1));
                    finish();
                })
                .show();

    }

    @OnClick(R.id.ll_safety)
    void clickSafety() {
        // mIntent is a shared intent object; setClass overwrites whatever target a previous click
        // left on it before it is started.
        mIntent.setClass(mContext, SafetyActivity.class);
        startUI(mIntent);
    }

    @OnClick(R.id.ll_privacy)
    void clickPrivacy() {
        WebActivity.start(mContext, "隐私政策", "http://app.example/share/privacy.html", false);
    }

    @OnClick(R.id.ll_order)
    void clickOrder() {
        // The order and question rows open the same TipActivity and differ only in the boolean
        // flag passed (true here, false below).
        TipActivity.start(mContext, true);
    }

    @OnClick(R.id.ll_question)
    void clickQuestion() {
        TipActivity.start(mContext, false);
    }

    @OnClick(R.id.ll_about)
    void clickAbout() {
        mIntent.setClass(mContext, AboutActivity.class);
        startUI(mIntent);
    }

    @OnClick(R.id.ll_contact)
    void clickContact() {
        new CommonSelectDialog(mContext)
                .setTitle("确认将拨打客服电话\n12319")
                .setLeftText("取消").setRightText("确认")
                .setOnRightClick(() -> {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "12319"));
                    startActivity(intent);
                })
                .show();

    }
}
