/*
 * Hosts the card-binding screen, with up to three pager tabs (city, delta, ETC), and handles
 * scanned codes. initView asks CardPresenter for the user's card. onCard then picks the pages,
 * hiding the ETC tab when the card already has an ETC right, and sets an app-wide ETC flag. A scan
 * result in onActivityResult is stored in rightCode and queried through QueryCardPresenter, and
 * onSuccess forwards the details to BindCityConfirmActivity. setBind keeps the tab highlight in
 * step with the pager, both on page swipes and on tab clicks.
 */
package com.fenmetia.dyy.pages.bind;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.mvp.card.CardContract;
import com.fenmetia.dyy.mvp.card.CardPresenter;
import com.fenmetia.dyy.mvp.queryCard.QueryCardContract;
import com.fenmetia.dyy.mvp.queryCard.QueryCardPresenter;
import com.fenmetia.dyy.net.req.QueryCardReq;
import com.fenmetia.dyy.pages.bind.city.BindCityConfirmActivity;
import com.fenmetia.dyy.pages.bind.city.BindCityPassFragment;
import com.fenmetia.dyy.pages.bind.delta.BindDeltaPassFragment;
import com.fenmetia.dyy.pages.bind.etc.BindEtcFragment;

import java.util.ArrayList;
import java.util.List;

public class BindActivity extends BaseMvpActivity implements CardContract.View, QueryCardContract.View {

    /**
     * Intent extra that chooses the start page. The three values match page indexes 0, 1 and 2,
     * and a missing extra means the city page.
     */
    public static final String Key_Intent_Type = "Key_Intent";
    public static final int Intent_Type_City = 0;
    public static final int Intent_Type_Delta = 1;
    public static final int Intent_Type_ETC = 2;

    @BindView(R.id.vp_bind)
    ViewPager mVpBind;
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
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    List<Fragment> list = new ArrayList<>();

    private CardPresenter mPresenter;
    private QueryCardPresenter queryCardPresenter;
    /**
     * Last scanned code, set in onActivityResult and passed on in onSuccess as the card number.
     */
    private String rightCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    /**
     * Both presenters are created and registered here; initView uses mPresenter and
     * onActivityResult uses queryCardPresenter.
     */
    @Override
    protected void addPresenters() {
        mPresenter = new CardPresenter();
        addToPresenters(mPresenter);

        queryCardPresenter = new QueryCardPresenter();
        addToPresenters(queryCardPresenter);

    }

    @Override
    protected void initView() {
        mPresenter.fetchCard();
    }

    @Override
    public void onCard(MyCardBean body) {

        // Becomes true as soon as any right's type equals "ETC", and the loop stops at that first
        // match.
        boolean showETCRight = false;

        for (MyCardBean.RightInfoListBean rightInfoListBean : body.getRightInfoList()) {

            if (rightInfoListBean.getRightType().equals("ETC")) {
                showETCRight = true;
                break;
            }

        }

        // App-wide flag, true only when the access code is exactly "11". It is separate from
        // showETCRight, which decides this screen's tabs.
        DuuApplication.getInstance().setShowEtcRight(body.getAccessETC().equals("11"));

        // The first tab is highlighted here because ViewPager reports no page selection when the
        // start page is already 0.
        setBind(0);
        if (showETCRight) {
            // With an ETC right, the ETC tab is hidden and only two pages are built. A request to
            // start on the ETC page then lands on the last page, because ViewPager clamps the
            // index (2 becomes 1).
            mRlEtc.setVisibility(View.GONE);

            list.clear();
            list.add(BindCityPassFragment.newInstance(getIntent().getBooleanExtra("Key_Intent_Bind_Empry_Card", false)));
            list.add(new BindDeltaPassFragment());
            initViewPager(list);
        }else{
            // All three pages are added, in the city, delta, ETC order that the tab indexes
            // assume.
            list.add(BindCityPassFragment.newInstance(getIntent().getBooleanExtra("Key_Intent_Bind_Empry_Card", false)));
            list.add(new BindDeltaPassFragment());
            list.add(new BindEtcFragment());
            initViewPager(list);
        }
        indicator.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    private void initViewPager(List<Fragment> fragments) {

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpBind.setAdapter(adapter);

        // A limit of 2 keeps up to two pages on each side alive, so with three pages none is
        // destroyed when switching tabs.
        mVpBind.setOffscreenPageLimit(2);
        // The listener is added before the start page is set, so a non-zero start page also
        // updates the tab highlight.
        mVpBind.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                setBind(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Unknown values match no case and leave the pager on page 0.
        switch (getIntent().getIntExtra(Key_Intent_Type, Intent_Type_City)) {
            case Intent_Type_City:
                mVpBind.setCurrentItem(0);
                break;
            case Intent_Type_Delta:
                mVpBind.setCurrentItem(1);
                break;
            case Intent_Type_ETC:
                mVpBind.setCurrentItem(2);
                break;
        }

    }

    /**
     * Index 0, 1 or 2 selects the city, delta or ETC tab. The selected tab gets the select
     * background and white text, and the others get the normal background and statusColor text.
     * Any other index leaves all three unselected.
     */
    private void setBind(int index) {

        mRlCity.setBackground(ContextCompat.getDrawable(mContext, index == 0 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        mRlDelta.setBackground(ContextCompat.getDrawable(mContext, index == 1 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));
        mRlEtc.setBackground(ContextCompat.getDrawable(mContext, index == 2 ? R.drawable.corner_bind_select : R.drawable.corner_bind_normal));

        mTvCity.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.white : R.color.statusColor));
        mTvDelta.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.white : R.color.statusColor));
        mTvEtc.setTextColor(ContextCompat.getColor(mContext, index == 2 ? R.color.white : R.color.statusColor));

    }

    @OnClick(R.id.rl_city)
    void clickCity() {
        mVpBind.setCurrentItem(0);
    }

    @OnClick(R.id.rl_delta)
    void clickDelta() {
        mVpBind.setCurrentItem(1);
    }

    @OnClick(R.id.rl_etc)
    void clickEtc() {
        mVpBind.setCurrentItem(2);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    /**
     * Empty: this screen does not act on the ETC-right or login-check callbacks.
     */
    @Override
    public void onEtcRight(String resUrl, List<EtcRightBean.ProductInfoListBean> productInfoList) {

    }

    @Override
    public void onLoginCheck() {

    }


    /**
     * A failed card query is ignored, and the screen stays as it is.
     */
    @Override
    public void onFail() {
    }

    @Override
    public void onSuccess(QueryCardBean bodyBean) {


        ArrayList<String> datas = new ArrayList<>();
        // Only the first right in the response is read. Detail items are kept only when
        // isAppointment is "0" or "1"; for example, an item with "2" is dropped.
        for (QueryCardBean.RightInfoListBean.RightDetailInfoListBean bean :
                bodyBean.getRightInfoList().get(0).getRightDetailInfoList()) {

            if(TextUtils.equals(bean.getIsAppointment(), "0")||TextUtils.equals(bean.getIsAppointment(), "1")){

                datas.add(bean.getName());
            }

        }


        // mIntent is reused and retargeted. The card URL joins the response's resUrl prefix to the
        // right's cardUrl, and the empty-card flag is always sent as false.
        mIntent.setClass(mContext, BindCityConfirmActivity.class);
        mIntent.putExtra("KEY_TITLE", bodyBean.getRightInfoList().get(0).getRightName());
        mIntent.putExtra("KEY_CARD_NO", rightCode);
        mIntent.putExtra("KEY_CARD_URL", bodyBean.getResUrl() + bodyBean.getRightInfoList().get(0).getCardUrl());
        mIntent.putStringArrayListExtra("KEY_DETAIL_LIST",datas);
        mIntent.putExtra("Key_Intent_Bind_Empry_Card", false);


        startUI(mIntent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not from the scanner, and contents
        // are empty when nothing was read. Only a non-empty code starts a query.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            String contents = result.getContents();

            if (!TextUtils.isEmpty(contents)) {
                rightCode = contents;

                QueryCardReq req = new QueryCardReq();
                // The request carries the service id, the scanned code and the current user's
                // code; the answer arrives through onSuccess or onFail.
                req.setServiceId("right.doGetRightInfo");
                req.setRightInfo(new QueryCardReq.RightInfoBean(rightCode));
                req.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
                queryCardPresenter.queryCard(req);

            }
        }
        // super runs for every result, so results meant for fragments or the base class are still
        // dispatched.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
