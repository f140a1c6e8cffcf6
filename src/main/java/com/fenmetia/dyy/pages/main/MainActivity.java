/*
 * Hosts the four-tab main screen: a pager of home, scene, order and me fragments whose selected
 * tab is driven by setTabBar, which restyles the tab bar and moves the pager together. Startup
 * requests the app version through UpgradePresenter, builds the pager, and opens the privacy
 * agreement screen if it has not been accepted. onCreate also asks for storage and camera
 * permissions. EventBus events sent from elsewhere switch tabs or show an image dialog, so the
 * activity registers in onCreate and unregisters in onDestroy. Tabs other than home need a
 * logged-in user; without one, the login screen opens instead.
 */
package com.fenmetia.dyy.pages.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.bean.UpgradeBean;
import com.fenmetia.dyy.dialog.Main99CityDialog;
import com.fenmetia.dyy.event.DialogEvent;
import com.fenmetia.dyy.event.HomeEvent;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.event.PayEvent;
import com.fenmetia.dyy.mvp.account.upgrade.UpgradeContract;
import com.fenmetia.dyy.mvp.account.upgrade.UpgradePresenter;
import com.fenmetia.dyy.net.req.UpgradeReq;
import com.fenmetia.dyy.pages.account.AgreeRuleActivity;
import com.fenmetia.dyy.pages.account.UpgradeActivity;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.util.PackageUtil;
import com.fenmetia.dyy.util.SpManager;
import com.fenmetia.dyy.view.ExtendViewPager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainActivity extends BaseMvpActivity implements UpgradeContract.View {
    private static final String TAG = "MainActivity";
    @BindView(R.id.main_vp)
    ExtendViewPager mViewPager;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_scene)
    TextView mTvScene;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_me)
    TextView mTvMe;

    @BindView(R.id.tv_home_icon)
    TextView mTvHomeIcon;
    @BindView(R.id.tv_scene_icon)
    TextView mTvSceneIcon;
    @BindView(R.id.tv_order_icon)
    TextView mTvOrderIcon;
    @BindView(R.id.tv_me_icon)
    TextView mTvMeIcon;

    /**
     * Created in addPresenters and handed to the base class; initView calls it, so it relies on
     * addPresenters having set it first.
     */
    private UpgradePresenter mPresenter;

    /**
     * Time of the last Back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long mExitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void addPresenters() {
        mPresenter = new UpgradePresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // The answer arrives in onVersion; onError is empty, so a failed version check is silently
        // ignored.
        mPresenter.getAppVersion(new UpgradeReq());
        initViewPager();
        initPrivacyRule();
    }

    private void initPrivacyRule() {
        if (!SpManager.getInstance().getAgreePrivacyRule()) {
            AgreeRuleActivity.start(this);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onVersion(UpgradeBean mUpgradeBean) {
        try {
            Log.d(TAG, "onVersion: " + mUpgradeBean.getVersion());
            // Compares the installed build number with the server version parsed as an integer,
            // e.g. local 12 against "13" opens UpgradeActivity, while "12" does nothing. A
            // non-numeric or missing version throws, and the catch only prints it.
            if (PackageUtil.getVersionBuild(mContext) < Integer.valueOf(mUpgradeBean.getVersion())) {
                UpgradeActivity.start(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        // List order fixes the page indices: 0 home, 1 scene, 2 order, 3 me, the same values
        // setTabBar takes as type.
        List<Fragment> fragmentList = new ArrayList<>();
        MainHomeFragment mainHomeFragment = new MainHomeFragment();
        MainSceneFragment mainSceneFragment = new MainSceneFragment();
        MainOrderFragment mainOrderFragment = new MainOrderFragment();
        MainMeFragment mainMeFragment = new MainMeFragment();
        fragmentList.add(mainHomeFragment);
        fragmentList.add(mainSceneFragment);
        fragmentList.add(mainOrderFragment);
        fragmentList.add(mainMeFragment);
        setTabBar(0);
        mViewPager.setCurrentItem(0);
        mViewPager.setScroll(false);
        // With four pages, a limit of 3 keeps every fragment alive while another tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    /**
     * type is a page index from 0 to 3. Each call sets the text colour and icon of all four tabs,
     * selected for the matching index and normal for the rest, so exactly one tab looks selected.
     */
    private void setTabBar(int type) {
        // Home is the only tab open without login; for any other tab with no current user, the
        // login screen opens and both the tab bar and the page stay as they were.
        if (type != 0 && DuuApplication.getInstance().getCurrentUser() == null) {
            mIntent.setClass(mContext, LoginActivity.class);
            startUI(mIntent);
            return;
        }
        mTvHome.setTextColor(ContextCompat.getColor(mContext, type == 0 ? R.color.mainTextSelect : R.color.mainTextNormal));
        mTvScene.setTextColor(ContextCompat.getColor(mContext, type == 1 ? R.color.mainTextSelect : R.color.mainTextNormal));
        mTvOrder.setTextColor(ContextCompat.getColor(mContext, type == 2 ? R.color.mainTextSelect : R.color.mainTextNormal));
        mTvMe.setTextColor(ContextCompat.getColor(mContext, type == 3 ? R.color.mainTextSelect : R.color.mainTextNormal));

        mTvHomeIcon.setBackground(ContextCompat.getDrawable(mContext, type == 0 ? R.mipmap.main_home_s : R.mipmap.main_home_n));
        mTvSceneIcon.setBackground(ContextCompat.getDrawable(mContext, type == 1 ? R.mipmap.main_scene_s : R.mipmap.main_scene_n));
        mTvOrderIcon.setBackground(ContextCompat.getDrawable(mContext, type == 2 ? R.mipmap.main_order_s : R.mipmap.main_order_n));
        mTvMeIcon.setBackground(ContextCompat.getDrawable(mContext, type == 3 ? R.mipmap.main_me_s : R.mipmap.main_me_n));

        // Passing false switches pages without the sliding animation.
        mViewPager.setCurrentItem(type, false);
    }

    @OnClick(R.id.main_home)
    public void onClickHome() {
        setTabBar(0);
    }

    @OnClick(R.id.main_scene)
    public void onClickScene() {
        setTabBar(1);
    }

    @OnClick(R.id.main_order)
    public void onClickOrder() {
        setTabBar(2);
    }

    @OnClick(R.id.main_me)
    public void onClickMe() {
        setTabBar(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Type 1 returns to the home tab; type 0 and any other value change nothing.
        switch (loginEvent.getType()) {
            case 0:
                break;
            case 1:
                mViewPager.setCurrentItem(0);
                setTabBar(0);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEvent homeEvent) {
        // Type 0 switches to the scene tab, index 1; other types are ignored.
        switch (homeEvent.getType()) {
            case 0:
                mViewPager.setCurrentItem(1);
                setTabBar(1);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        // Type 0 switches to the order tab, index 2; other types are ignored.
        switch (payEvent.getType()) {
            case 0:
                mViewPager.setCurrentItem(2);
                setTabBar(2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DialogEvent dialogEvent) {
        String picUrl = dialogEvent.getPicUrl();
        String picJumpUrl = dialogEvent.getPicJumpUrl();
        // An event without an image URL shows no dialog.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        Main99CityDialog main99CityDialog = new Main99CityDialog(this, picUrl);
        main99CityDialog.setOnClickListener(new Main99CityDialog.OnClickListener() {
            @Override
            public void click() {
                // With no jump link, taps do nothing and the dialog stays open.
                if (TextUtils.isEmpty(picJumpUrl)) {
                    return;
                }
                // Without a user the login screen opens and the dialog stays shown; only the
                // logged-in path dismisses it.
                if (DuuApplication.getInstance().getCurrentUser() == null) {
                    mIntent.setClass(mContext, LoginActivity.class);
                    startUI(mIntent);
                } else {
                    //通知h5活动
                    WebActivity.start(MainActivity.this, "", picJumpUrl + "?userCode=" + DuuApplication.getInstance().getCurrentUser().getUserCode(), true);
                    main99CityDialog.dismiss();
                }
            }
        });
        // Taps outside the dialog do not close it.
        main99CityDialog.setCanceledOnTouchOutside(false);
        main99CityDialog.show();
    }

    /**
     * Subscription to the permission request, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe handlers receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        requestEasyPermission();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops permission results from reaching this activity after it is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestEasyPermission() {
        // requestEach emits one result per permission, so the branches run separately for storage
        // and for camera. Only a denial with "don't ask again" shows the toast, which can
        // therefore appear twice.
        disposable = new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                // `permission.name` is granted !
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                showToast("请为我们打开相应权限才能正常使用哦~");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Exits only if Back comes within 2000 ms of the hint. For example, a press at 10000 ms
        // shows the hint; a press at 11500 exits (1500 ≤ 2000), while a press at 12500 shows the
        // hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showToast("再按一次退出App");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
