/*
 * Shows the app's version name and offers two contact actions. One opens the dialer with a number
 * picked from a dialog. The other copies a string resource to the clipboard and then tries to open
 * a fixed external app. Each action is a click handler bound by layout id.
 */
package com.fenmetia.dyy.pages.user.about;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.dialog.CommonItemSelectDialog;
import com.fenmetia.dyy.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected void initView() {
        mTvVersion.setText("版本V" + PackageUtil.getVersionName(mContext));
    }

    @OnClick(R.id.rl_mobile)
    void clickMobile() {

        // The lambda below reads this same list, so the position the dialog reports indexes the
        // number shown at that row.
        List<String> list = new ArrayList<>();
        list.add("12319");
        list.add("962020");

        CommonItemSelectDialog dialog = new CommonItemSelectDialog();
        dialog.setNotice("请选择联系方式")
                .setList(list)
                .setOnItemClick(position -> {
                    // ACTION_DIAL only fills the dialer with the number. It places no call and
                    // needs no call permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + list.get(position)));
                    startActivity(intent);
                }).show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_wechat)
    void clickWechat() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // When no clipboard service comes back, the copy is skipped, but the toast below still
        // says it was copied.
        if (cmb != null) {
            ClipData clipData = ClipData.newPlainText("Label", getString(R.string.wechat_account));
            cmb.setPrimaryClip(clipData);
        }
        showToast("公众号已复制");
        try {
            // Opens the named launcher activity in a new task. If that package is not installed,
            // startActivity throws ActivityNotFoundException and an install hint is shown instead.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast("检查到您手机没有安装微信，请安装后使用该功能");

        }
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip_about;
    }

}
