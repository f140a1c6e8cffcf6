/*
 * Shows the user's ETC card screen: a collapsible header with swipeable right pages, a searchable
 * list of goods, and links to the rights, explanation and order screens. On view setup it wires
 * the search box and the app-bar state, then asks CardPresenter for the card and its rights.
 * onCard picks the first right of type ETC, stores its rightCode, and only then requests the goods
 * list through EtcAddGoodsPresenter, whose onSuccess rebuilds the list. rightCode and isBottom are
 * shared state: every goods request needs the code, and the collapse toggle reads the flag that
 * the app-bar listener keeps current.
 */
package com.fenmetia.dyy.pages.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.bean.EtcBean;
import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.mvp.card.CardContract;
import com.fenmetia.dyy.mvp.card.CardPresenter;
import com.fenmetia.dyy.mvp.etcAddGoods.EtcAddGoodsContract;
import com.fenmetia.dyy.mvp.etcAddGoods.EtcAddGoodsPresenter;
import com.fenmetia.dyy.net.req.EtcAddReq;
import com.fenmetia.dyy.pages.etc.EtcDetailActivity;
import com.fenmetia.dyy.pages.etc.EtcExplainActivity;
import com.fenmetia.dyy.pages.etc.EtcOrderActivity;
import com.fenmetia.dyy.pages.etc.EtcRightActivity;
import com.fenmetia.dyy.pages.etc.EtcRightFragment;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.KeyboardUtil;
import com.fenmetia.dyy.view.AppBarStateChangeListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * Implements both presenters' view contracts, so callbacks from the card requests and from the
 * goods request all arrive in this one fragment.
 */
public class CardEtcFragment extends BaseMvpFragment implements EtcAddGoodsContract.View, CardContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_search)
    EditText mEditSearch;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.rl_no_card)
    RelativeLayout mRlNoCard;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private CardPresenter cardPresenter;

    private EtcAddGoodsPresenter etcAddGoodsPresenter;

    /**
     * Code of the first ETC right found by onCard; it stays null until then, and fetchEtcGoodsList
     * sends nothing while it is empty. A later onCard without an ETC entry does not reset it, so
     * an earlier code is kept.
     */
    private String rightCode;

    /**
     * True while the bar is fully expanded, which is why it starts as true; clickTop reads it to
     * choose the direction. Intermediate scroll states leave it unchanged.
     */
    private boolean isBottom = true;

    /**
     * fetchMyCard dereferences cardPresenter, so this has to have run before initView; registering
     * both presenters hands them to the base class.
     */
    @Override
    protected void addPresenters() {
        etcAddGoodsPresenter = new EtcAddGoodsPresenter();
        addToPresenters(etcAddGoodsPresenter);

        cardPresenter = new CardPresenter();
        addToPresenters(cardPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_etc;
    }

    /**
     * Sets up search and app-bar handling, then starts both card requests, whose results come back
     * through onCard and onEtcRight.
     */
    @Override
    protected void initView(View view) {
        initEditText();

        initAppBar();
        fetchMyCard();
    }

    /**
     * The two requests are independent: onCard drives the goods list and onEtcRight drives the
     * pager, in whichever order they return.
     */
    private void fetchMyCard() {
        cardPresenter.fetchCard();
        cardPresenter.fetchEtcRight();
    }

    @Override
    public void onLoginCheck() {

    }

    /**
     * Only the fully EXPANDED and COLLAPSED states change the arrow image and isBottom; while the
     * bar is mid-scroll, the button keeps its last direction.
     */
    private void initAppBar() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mTvTop.setVisibility(View.VISIBLE);
                    mTvTop.setBackgroundResource(R.mipmap.etc_ic_down);
                    isBottom = true;
                } else if (state == State.COLLAPSED) {
                    mTvTop.setVisibility(View.VISIBLE);
                    mTvTop.setBackgroundResource(R.mipmap.etc_ic_up);
                    isBottom = false;
                }
            }
        });
    }

    private void initEditText() {
        // Handles both the search action and an unspecified action: it collapses the bar, hides
        // the keyboard, then reloads the goods filtered by the typed name. Empty text reloads the
        // unfiltered list and returns false, leaving the event unconsumed; a non-empty name
        // returns true.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            //点击搜索键进入搜索模式
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                mAppBarLayout.setExpanded(false);
                KeyboardUtil.getInstance().hideKeyborad(mEditSearch);
                String name = mEditSearch.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    fetchEtcGoodsList(null);
                    return false;
                }
                fetchEtcGoodsList(name);
                return true;

            }
            return false;
        });
    }

    /**
     * The button collapses an expanded bar and expands a collapsed one; the arrow then flips
     * through the app-bar listener.
     */
    @OnClick(R.id.tv_top)
    void clickTop() {
        if (isBottom) {
            mAppBarLayout.setExpanded(false);
        } else {
            mAppBarLayout.setExpanded(true);
        }
    }

    /**
     * Chooses between the no-card layout and the ETC layout. For example, rights of another type
     * plus one ETC entry set rightCode to that entry's code and request the unfiltered list. If
     * there is no ETC entry and no earlier code, the no-card layout is shown, but mTvTop stays
     * visible from the step above.
     */
    @Override
    public void onCard(MyCardBean data) {
        if (data.getRightInfoList() == null || data.getRightInfoList().isEmpty()) {
            mRlNoCard.setVisibility(View.VISIBLE);
            mAppBarLayout.setVisibility(View.GONE);
            mTvTop.setVisibility(View.GONE);
        } else {
            mRlNoCard.setVisibility(View.GONE);
            mAppBarLayout.setVisibility(View.VISIBLE);
            mTvTop.setVisibility(View.VISIBLE);
            for (MyCardBean.RightInfoListBean bean : data.getRightInfoList()) {
                if (bean.getRightType().equals("ETC")) {
                    rightCode = bean.getRightCode();
                    break;
                }
            }
            //接口必须通过rightCode来请求
            if (TextUtils.isEmpty(rightCode)) {
                mRlNoCard.setVisibility(View.VISIBLE);
                mAppBarLayout.setVisibility(View.GONE);
                return;
            }
            // The rights link is shown only when accessETC equals "11"; INVISIBLE keeps its space,
            // so the layout does not shift.
            mTvRight.setVisibility(data.getAccessETC().equals("11") ? View.VISIBLE : View.INVISIBLE);
            fetchEtcGoodsList(null);
        }
    }

    /**
     * A null or empty list hides the rights area rather than building a pager with zero pages.
     */
    @Override
    public void onEtcRight(String resUrl, List<EtcRightBean.ProductInfoListBean> data) {
        if (data == null || data.isEmpty()) {
            mLlRight.setVisibility(View.GONE);
            return;
        }
        mLlRight.setVisibility(View.VISIBLE);
        initRights(resUrl, data);

    }

    /**
     * Builds one EtcRightFragment per product and passes it the title, the image address and the
     * description as arguments. The image address is resUrl with the product's card path appended.
     * It then binds a dot indicator with one circle per page.
     */
    private void initRights(String resUrl, List<EtcRightBean.ProductInfoListBean> data) {
        List<Fragment> fragments = new ArrayList<>();

        for (EtcRightBean.ProductInfoListBean bean : data) {
            EtcRightFragment fragment = new EtcRightFragment();
            Bundle bundle = new Bundle();
            //商品自定义标题
            bundle.putString("Key_Intent_Title", bean.getProductName());
            bundle.putString("Key_Intent_Image", resUrl + bean.getProductBasicAttr().getCardUrl().getValue());
            bundle.putString("Key_Intent_Scene", bean.getProductBasicAttr().getProductDescription().getValue());
            //装载不同的fragment
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }

        // A new adapter replaces the previous pages on each call; it uses this fragment's child
        // manager, so the pages live and go with this fragment's view.
        mViewPager.setAdapter(new BaseViewPagerAdapter(getChildFragmentManager(), fragments));

        CircleNavigator navigator = new CircleNavigator(mContext);
        navigator.setFollowTouch(false);
        navigator.setCircleCount(data.size());
        navigator.setCircleColor(ContextCompat.getColor(mContext, R.color.statusColor));

        mIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        //如果只有一页，则不显示点点
        mIndicator.setVisibility(data.size() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Without a rightCode nothing is sent, so a search made before onCard has set the code does
     * nothing. A null or empty name is sent as "". The reply arrives in onSuccess or onError.
     */
    private void fetchEtcGoodsList(String goodsName) {
        if (TextUtils.isEmpty(rightCode)) {
            return;
        }
        EtcAddReq addReq = new EtcAddReq();
        addReq.setServiceId("right.ableAddPurchaseGoods");
        addReq.setRightCode(rightCode);
        addReq.setGoodsName(TextUtils.isEmpty(goodsName) ? "" : goodsName);
        addReq.setUserCode(DuuApplication.getInstance().getCurrentUser().getUserCode());
        etcAddGoodsPresenter.addEtcGoods(addReq);
    }

    /**
     * Each successful response rebuilds the list adapter from scratch.
     */
    @Override
    public void onSuccess(EtcBean data) {
        initRecyclerView(data);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    /**
     * Sets a new layout manager and a new footer-wrapped adapter on every call, so a search result
     * replaces the previous list rather than appending to it. The empty view shows exactly when
     * the copied goods list has no entries.
     */
    private void initRecyclerView(EtcBean data) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<EtcBean.RightDtlGoodsBean> mDatas = new ArrayList<>(data.getRightDtlGoods());
        mLlEmpty.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
        CommonAdapter<EtcBean.RightDtlGoodsBean> adapter = new CommonAdapter<EtcBean.
                RightDtlGoodsBean>(mContext, R.layout.item_etc_scene, mDatas) {
            @Override
            protected void convert(ViewHolder holder, EtcBean.RightDtlGoodsBean bean, int position) {
                // The label line joins the hot, preferential and new labels and the attraction
                // grade with single spaces; for example, labels A, B, C and grade 4 give "A B C
                // 4".
                holder.setText(R.id.tv_title, bean.getGoodsInfo().getGoodsName())
                        .setText(R.id.tv_label, bean.getGoodsInfo().getGoodsBasicAttr()
                                .getIsHot().getLabel() + " " + bean.getGoodsInfo()
                                .getGoodsBasicAttr().getIsPreferential().getLabel() + " " + bean
                                .getGoodsInfo().getGoodsBasicAttr().getIsNew().getLabel() + " " + bean
                                .getGoodsInfo().getGoodsBasicAttr().getAttractionGrade().getValue())
                        .setText(R.id.tv_price, CommonUtil.getFormedPrice(bean.getGoodsInfo()
                                .getMinPrice()))
                        .setOnClickListener(R.id.scene, view -> {
                            // Opens the detail screen with the goods number, the right code and
                            // the detail code of the tapped row.
                            EtcDetailActivity.start(mContext, bean.getGoodsInfo().getGoodsNo(),
                                    bean.getRightCode(), bean.getRightDtlCode());
                        });
                // The cover address is the response's resUrl with the goods' main image path
                // appended; it is loaded again on every bind.
                Glide.with(mContext).load(data.getResUrl() + bean
                        .getGoodsInfo()
                        .getGoodsBasicAttr().getGoodsMainImgUrl().getValue())
                        .into((ImageView) holder.getView(R.id.iv_cover));
            }
        };
        // The wrapper, not the inner adapter, goes on the RecyclerView, so the footer row follows
        // the data rows and is counted in the item positions.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);

        //加载到列表的底部
        View footView = View.inflate(mContext, R.layout.footer, null);
        headerAndFooterWrapper.addFootView(footView);
        mRecyclerView.setAdapter(headerAndFooterWrapper);
    }

    /**
     * Points the fragment's mIntent at the target screen and opens it through the base class's
     * startUI; the explanation and order handlers below work the same way.
     */
    @OnClick(R.id.tv_right)
    void clickRight() {
        mIntent.setClass(mContext, EtcRightActivity.class);
        startUI(mIntent);
    }

    @OnClick(R.id.tv_explain)
    void clickExplain() {
        mIntent.setClass(mContext, EtcExplainActivity.class);
        startUI(mIntent);
    }

    @OnClick(R.id.tv_order)
    void clickOrder() {
        mIntent.setClass(mContext, EtcOrderActivity.class);
        startUI(mIntent);
    }
}
