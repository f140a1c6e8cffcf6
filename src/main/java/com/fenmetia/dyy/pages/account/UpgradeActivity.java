package com.fenmetia.dyy.pages.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.dyy.R;

import java.util.ArrayList;
import java.util.List;

public class UpgradeActivity extends Activity {

    private TextView tvGoUpgrade;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpgradeActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        tvGoUpgrade = findViewById(R.id.tv_go_upgrade);
        tvGoUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApplicationMarket();
            }
        });
    }

    private void openApplicationMarket() {
        try {
            //腾讯应用宝市场
            String marketPkg = "com.tencent.android.qqdownloader";
            // launchAppDetail catches its own exceptions, so this outer catch only handles
            // failures from the package check or from starting the browser. In those cases it
            // opens the same browser link.
            if (isAvilible(this, marketPkg)) {
                String packageName = "com.fenmetia.dyy";// 要打开app的包名

                launchAppDetail(this, packageName, "com.tencent.android.qqdownloader");
            } else {
                //打开外部浏览器
                openLinkBySystem("https://sj.qq.com/myapp/search.htm?kw=%E9%83%BD%E6%82%A0%E6%B8%B8");
            }
        } catch (Exception e) {
            //打开外部浏览器
            openLinkBySystem("https://sj.qq.com/myapp/search.htm?kw=%E9%83%BD%E6%82%A0%E6%B8%B8");
        }
    }

    private void openLinkBySystem(String url) {
        //打开外部浏览器
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Returns true only on an exact match among all installed package names; a null list from the
     * package manager counts as not installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 打开应用宝市场
     */
    public static void launchAppDetail(Context context, String packageName, String marketPackage) {
        try {
            // An empty package name returns silently. Any exception from starting the activity is
            // only printed, so the caller cannot tell whether the market opened.
            if (TextUtils.isEmpty(packageName))
                return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackage))
                intent.setPackage(marketPackage);
            // NEW_TASK lets this static helper start the market from any Context, not just from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
