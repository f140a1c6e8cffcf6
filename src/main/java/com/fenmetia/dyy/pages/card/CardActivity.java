/*
 * Shows the user's cards as three swipeable pages, city pass, delta pass and ETC, with a tab row
 * that follows the visible page. initView highlights the first tab and asks CardPresenter for the
 * cards. onCard sorts the returned entries into three lists, writes counts into the tab labels,
 * and builds the pager. The starting page comes from the Key_Intent_Type extra. The add button
 * opens BindActivity for the type of the current page. Back returns to MainActivity when the
 * screen was opened from the bind flow, and otherwise just closes it.
 */
package com.fenmetia.dyy.pages.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.mvp.card.CardContract;
import com.fenmetia.dyy.mvp.card.CardPresenter;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CardActivity extends BaseMvpActivity implements CardContract.View {

    /**
     * These values name the starting page passed in the Key_Intent_Type extra and match pager
     * positions 0, 1 and 2.
     */
    public static final int Intent_Type_City = 0;
    public static final int Intent_Type_Delta = 1;
    public static final int Intent_Type_ETC = 2;

    public static final String Key_Intent_Type = "Key_Intent_Type";
    public static final String Key_Intent_Card_List = "Key_Intent_Card_List";
    public static final String Key_Intent_Base_Url = "Key_Intent_Base_Url";
    public static final String Key_Intent_Is_From_Bind = "Key_Intent_Is_From_Bind";

    private CardPresenter mPresenter;

    /**
     * These lists are filled only by onCard and are then handed to the pager's fragments.
     */
    private ArrayList<MyCardBean.RightInfoListBean> cityPassList = new ArrayList<>();
    private ArrayList<MyCardBean.RightInfoListBean> deltaList = new ArrayList<>();
    private ArrayList<MyCardBean.RightInfoListBean> etcList = new ArrayList<>();

    private String baseUrl;

    @BindView(R.id.vp_card)
    ViewPager mVpCard;

    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;

    @BindView(R.id.rl_delta)
    RelativeLayout mRlDelta;

    @BindView(R.id.rl_etc)
    RelativeLayout mRlEtc;

    @BindView(R.id.tv_city)
    TextView mTvCity;

    @BindView(R.id.tv_delta)
    TextView mTvDelta;

    @BindView(R.id.tv_etc)
    TextView mTvEtc;

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    @Override
    protected void addPresenters() {
        mPresenter = new CardPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void onCard(MyCardBean bean) {

        // The resource base URL from the response is shared by the city and delta pages.
        baseUrl = bean.getResUrl();

        for (MyCardBean.RightInfoListBean item : bean.getRightInfoList()) {
            // Entries whose type is not one of the three known strings are dropped and not counted
            // anywhere.
            switch (item.getRightType()) {
                case "PASS_CITY":
                    cityPassList.add(item);
                    break;
                case "CSJ_PASS":
                    deltaList.add(item);
                    break;
                case "ETC":
                    etcList.add(item);
                    break;
                default:
                    break;
            }
        }

        // Each label shows its list's size; for example, two PASS_CITY entries give "上海Pass(2)".
        mTvCity.setText("上海Pass(" + cityPassList.size() + ")");

        mTvDelta.setText("长三角Pass(" + deltaList.size() + ")");

        mTvEtc.setText("ETC(" + etcList.size() + ")");

        initViewPager();
    }

    @Override
    public void onEtcRight(String resUrl, List<EtcRightBean.ProductInfoListBean> list){

    }

    @Override
    public void onLoginCheck() {

    }

    @Override
    public void onError(Throwable t) {
        showErrorWithCheck(t.getMessage());
    }

    @Override
    protected void initView() {

        // Tab 0 is highlighted before any data arrives, so the tab row has a selected state while
        // the fetch runs.
        setBind(0);
        mPresenter.fetchCard();
    }

    private void initViewPager() {

        List<Fragment> list = new ArrayList<>();
        list.add(CardCityFragment.newInstance(cityPassList, baseUrl));
        list.add(CardDeltaFragment.newInstance(deltaList, baseUrl));
        // Unlike the other two pages, the ETC page is created without the list or the base URL.
        list.add(new CardEtcFragment());

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), list);
        mVpCard.setAdapter(adapter);

        // With three pages, a limit of 2 keeps every page alive, so swiping does not recreate
        // fragments.
        mVpCard.setOffscreenPageLimit(2);

        mVpCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This keeps the tab highlight in step with swipes as well as with tab taps.
                setBind(i);

                // Hide the add button on the ETC page once a card exists
                if (i == 2 && etcList.size() > 0) {
                    rlAdd.setVisibility(View.GONE);
                } else {
                    rlAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        int index = getIntent().getIntExtra(Key_Intent_Type, Intent_Type_City);
        // A missing extra falls back to the city page, and an unknown value leaves the pager at
        // its default page.
        switch (index) {
            case Intent_Type_City:
                mVpCard.setCurrentItem(0);
                break;
            case Intent_Type_Delta:
                mVpCard.setCurrentItem(1);
                break;
            case Intent_Type_ETC:
                mVpCard.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    private void setBind(int index) {

        // The selected tab gets the select drawable and white text, and the other two get the
        // normal drawable and statusColor. For example, index 1 highlights only the delta tab.
        mRlCity.setBackground(ContextCompat.getDrawable(mContext, index == 0 ?
                R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        mRlDelta.setBackground(ContextCompat.getDrawable(mContext, index == 1 ?
                R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        mRlEtc.setBackground(ContextCompat.getDrawable(mContext, index == 2 ?
                R.drawable.corner_bind_select : R.drawable.corner_bind_normal));

        mTvCity.setTextColor(ContextCompat.getColor(mContext, index == 0 ?
                R.color.white : R.color.statusColor));
        mTvDelta.setTextColor(ContextCompat.getColor(mContext, index == 1 ?
                R.color.white : R.color.statusColor));
        mTvEtc.setTextColor(ContextCompat.getColor(mContext, index == 2 ?
                R.color.white : R.color.statusColor));
    }


    @OnClick(R.id.rl_city)
    void clickCity() {
        mVpCard.setCurrentItem(0);
    }

    @OnClick(R.id.rl_delta)
    void clickDelta() {
        mVpCard.setCurrentItem(1);
    }

    @OnClick(R.id.rl_etc)
    void clickEtc() {
        mVpCard.setCurrentItem(2);
    }

    @OnClick(R.id.rl_back)
    void back() {
        // When opened from the bind flow, back goes to MainActivity instead of returning to the
        // screen underneath.
        if (getIntent().getBooleanExtra(Key_Intent_Is_From_Bind, false)) {
            mIntent.setClass(mContext, MainActivity.class);
            startUI(mIntent);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getBooleanExtra(Key_Intent_Is_From_Bind, false)) {
            mIntent.setClass(mContext, MainActivity.class);
            startUI(mIntent);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.rl_add)
    void add() {
        mIntent.setClass(mContext, BindActivity.class);
        // The current page decides which bind type BindActivity receives under "Key_Intent".
        int item = mVpCard.getCurrentItem();
        switch (item) {
            case 0:
                mIntent.putExtra("Key_Intent", BindActivity.Intent_Type_City);
                break;
            case 1:
                mIntent.putExtra("Key_Intent", BindActivity.Intent_Type_Delta);
                break;
            case 2:
                mIntent.putExtra("Key_Intent", BindActivity.Intent_Type_ETC);
                break;
            default:
                break;
        }
        startUI(mIntent);
    }
}
