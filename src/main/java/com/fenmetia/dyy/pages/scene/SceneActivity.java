/*
 * Shows a card's scene entries split across up to four swipeable tabs. start packs the entry list
 * and the holder and card strings into an Intent. initView reads them back, sorts each entry into
 * one of four lists by its appointment code, and builds one SceneFragment per list inside the
 * ViewPager. setBind keeps the tab headers' backgrounds and text colours in step with the current
 * page: it runs once for page 0, then on every page change, while the header click handlers move
 * the pager. The fourth tab and its header appear only when at least one entry carries code 98.
 */
package com.fenmetia.dyy.pages.scene;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.pages.user.appointment.AppointmentListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:景点页面
 */
public class SceneActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initView; renaming a key on one side breaks the other.
     */
    public static final String Key_Intent_Base_Url = "Key_Intent_Base_Url";
    public static final String Key_Intent_Right_Code = "Key_Intent_Right_Code";
    public static final String Key_Intent_Order_Time = "Key_Intent_Order_Time";
    public static final String Key_Intent_Scene_List = "Key_Intent_Scene_List";
    public static final String Key_Intent_Holder_Name = "Key_Intent_Holder_Name";
    public static final String Key_Intent_Holder_Icno = "Key_Intent_Holder_Icno";
    public static final String Key_Intent_Card_Type = "Key_Intent_Card_Type";
    public static final String Key_Intent_Product_No = "Key_Intent_Product_No";

    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_my_appointment)
    TextView tvMyAppointment;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.vp_scene)
    ViewPager mVpScene;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.rl_free)
    RelativeLayout mRlFree;
    @BindView(R.id.rl_legal_right)
    RelativeLayout mRlLegalRight;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_free)
    TextView mTvFree;
    @BindView(R.id.tv_legal_right)
    TextView mTvLegalRight;


    /**
     * Filled from the Intent extras in initView and handed on to each SceneFragment; idType holds
     * the value sent under Key_Intent_Card_Type.
     */
    private String baseUrl;
    private String rightCode;
    private String orderTime;
    private String holderName;
    private String holderIcno;
    private String idType;
    private String rightDtlCode;
    private String productNo;

    /**
     * One list per tab, filled in initView from each entry's appointment code. orderList takes
     * code 1 for page 0, noOrderList takes code 0 for page 1, legalRightList takes code 2 for page
     * 2, and moreList takes code 98 for page 3. An entry with any other code lands in none of them
     * and is not shown.
     */
    private List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> orderList = new ArrayList<>();
    private List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> noOrderList = new ArrayList<>();
    private List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> legalRightList = new ArrayList<>();
    private List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> moreList = new ArrayList<>();

    /**
     * The list is cast to ArrayList so it can travel as a parcelable extra, so callers must pass
     * an ArrayList of Parcelable entries. cardType is read back into idType.
     */
    public static void start(Context context, List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> list, String baseUrl, String rightCode, String orderTime, String holderName, String holderIcno, String cardType, String productNo) {
        Intent starter = new Intent(context, SceneActivity.class);
        starter.putParcelableArrayListExtra(Key_Intent_Scene_List, (ArrayList<? extends Parcelable>) list);
        starter.putExtra(Key_Intent_Base_Url, baseUrl);
        starter.putExtra(Key_Intent_Right_Code, rightCode);
        starter.putExtra(Key_Intent_Order_Time, orderTime);
        starter.putExtra(Key_Intent_Holder_Name, holderName);
        starter.putExtra(Key_Intent_Holder_Icno, holderIcno);
        starter.putExtra(Key_Intent_Card_Type, cardType);
        starter.putExtra(Key_Intent_Product_No, productNo);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Only a missing list aborts the screen with a toast; absent string extras just stay null
        // and are passed on as such.
        List<MyCardBean.RightInfoListBean.RightDetailInfoListBean> actualList = intent.getParcelableArrayListExtra(Key_Intent_Scene_List);
        if (actualList == null) {
            showToast("参数有误");
            finish();
            return;
        }
        baseUrl = intent.getStringExtra(Key_Intent_Base_Url);
        rightCode = intent.getStringExtra(Key_Intent_Right_Code);
        orderTime = intent.getStringExtra(Key_Intent_Order_Time);
        holderName = intent.getStringExtra(Key_Intent_Holder_Name);
        holderIcno = intent.getStringExtra(Key_Intent_Holder_Icno);
        idType = intent.getStringExtra(Key_Intent_Card_Type);
        productNo = intent.getStringExtra(Key_Intent_Product_No);
        // Codes are compared as strings, and each entry needs a non-null code because equals is
        // called on it. For example, an entry with "1" goes to orderList and shows on page 0,
        // while "0" goes to noOrderList and shows on page 1.
        for (MyCardBean.RightInfoListBean.RightDetailInfoListBean scene : actualList) {
            if (scene.getIsAppointment().equals("0")) {
                noOrderList.add(scene);
            } else if (scene.getIsAppointment().equals("1")) {
                orderList.add(scene);
            } else if (scene.getIsAppointment().equals("2")) {
                legalRightList.add(scene);
            } else if (scene.getIsAppointment().equals("98")) {
                moreList.add(scene);
            }
        }
        // Highlights the first header directly, because the page listener that normally calls
        // setBind is attached only later, in initViewPager. The more header is hidden when
        // moreList is empty, which matches initViewPager adding no fourth page then.
        setBind(0);
        rlMore.setVisibility(moreList.size() > 0 ? View.VISIBLE : View.GONE);
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order must match the header indices used by setBind and the click handlers: 0
        // order, 1 free, 2 legal right, 3 more. The three boolean arguments differ per page: the
        // first is true only for orderList, the second only for legalRightList, and the third only
        // for moreList.
        fragmentList.add(SceneFragment.newInstance(orderList, baseUrl, rightCode, true, orderTime, false, false, holderName, holderIcno, idType, productNo));
        fragmentList.add(SceneFragment.newInstance(noOrderList, baseUrl, rightCode, false, orderTime, false, false, holderName, holderIcno, idType, productNo));
        fragmentList.add(SceneFragment.newInstance(legalRightList, baseUrl, rightCode, false, orderTime, true, false, holderName, holderIcno, idType, productNo));

        // Adds a fourth page only when there is something to show on it.
        if (moreList.size() > 0) {
            fragmentList.add(SceneFragment.newInstance(moreList, baseUrl, rightCode, false, orderTime, false, true, holderName, holderIcno, idType, productNo));
        }

        mVpScene.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Sets the limit to the page count minus one, so every page stays within ViewPager's
        // offscreen range: 4 pages get 3, 3 pages get 2.
        mVpScene.setOffscreenPageLimit(moreList.size() > 0 ? 3 : 2);
        mVpScene.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and the setCurrentItem calls from the header clicks both arrive here,
                // keeping the header highlight in sync with the visible page.
                setBind(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the header at index position the selected background and white text, and gives every
     * other header the normal background and statusColor. For example, position 2 highlights only
     * the legal right header. A position outside 0–3 leaves all headers unselected.
     */
    private void setBind(int position) {
        mRlOrder.setBackground(ContextCompat.getDrawable(mContext, position == 0 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        mRlFree.setBackground(ContextCompat.getDrawable(mContext, position == 1 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        mRlLegalRight.setBackground(ContextCompat.getDrawable(mContext, position == 2 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        rlMore.setBackground(ContextCompat.getDrawable(mContext, position == 3 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));

        mTvOrder.setTextColor(ContextCompat.getColor(mContext, position == 0 ? R.color.white : R.color.statusColor));
        mTvFree.setTextColor(ContextCompat.getColor(mContext, position == 1 ? R.color.white : R.color.statusColor));
        mTvLegalRight.setTextColor(ContextCompat.getColor(mContext, position == 2 ? R.color.white : R.color.statusColor));
        tvMore.setTextColor(ContextCompat.getColor(mContext, position == 3 ? R.color.white : R.color.statusColor));
    }

    @OnClick(R.id.rl_order)
    void clickOrder() {
        mVpScene.setCurrentItem(0);
    }

    @OnClick(R.id.rl_free)
    void clickFree() {
        mVpScene.setCurrentItem(1);
    }

    @OnClick(R.id.rl_legal_right)
    void clickLegalRight() {
        mVpScene.setCurrentItem(2);
    }

    /**
     * Page 3 exists only when moreList is non-empty, and rlMore is GONE otherwise, so this click
     * can only happen when the page is there.
     */
    @OnClick(R.id.rl_more)
    public void onViewClicked() {
        mVpScene.setCurrentItem(3);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_my_appointment)
    public void onMyClicked() {
        // Reuses the mIntent inherited from BaseActivity, changing only its target class, then
        // launches it through startUI.
        mIntent.setClass(mContext, AppointmentListActivity.class);
        startUI(mIntent);
    }

}
