/*
 * Runs the home tab: it asks three presenters for a top banner, an optional middle banner, two
 * goods lists and, for a logged-in user, the user's cards, then draws each result when the
 * presenter calls back through the view-contract methods. request() is the one loading path; view
 * setup, pull-to-refresh and login events all call it, while bind events refetch only the cards.
 * The cards section shares state between onCard, setCardText and onClick: cardList feeds both the
 * gallery adapter and the detail labels, and hasEtc decides where the ETC header tile leads.
 * Almost every tap checks for a current user first and opens login when there is none, and all
 * navigation reuses the single mIntent object.
 */
package com.fenmetia.dyy.pages.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pelvivel.banner.Banner;
import com.pelvivel.banner.loader.BannerEntry;
import com.pelvivel.banner.loader.ImageLoader;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.GoodsListBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.event.BindEvent;
import com.fenmetia.dyy.event.DialogEvent;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.mvp.banner.BannerContract;
import com.fenmetia.dyy.mvp.banner.BannerPresenter;
import com.fenmetia.dyy.mvp.card.CardContract;
import com.fenmetia.dyy.mvp.card.CardPresenter;
import com.fenmetia.dyy.mvp.goods.GoodsContract;
import com.fenmetia.dyy.mvp.goods.GoodsPresenter;
import com.fenmetia.dyy.pages.bind.BindActivity;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.cityPass.CityPassActivity;
import com.fenmetia.dyy.pages.cityPass.CityPassDetailActivity;
import com.fenmetia.dyy.pages.etc.EtcActivity;
import com.fenmetia.dyy.pages.login.LoginActivity;
import com.fenmetia.dyy.pages.web.WebActivity;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.DuuDataUtil;
import com.fenmetia.dyy.util.GlideRoundTransform;
import com.fenmetia.dyy.util.ScaleTransformer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the banner, goods and card presenters, and as the click listener for the
 * header tiles wired in initHeader.
 */
public class MainHomeFragment extends BaseMvpFragment implements BannerContract.View, GoodsContract.View,
        CardContract.View, View.OnClickListener {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.banner_mid)
    Banner bannerMid;
    @BindView(R.id.ll_cards)
    LinearLayout mLlCards;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_hot)
    RecyclerView mRecyclerHot;
    /**
     * Header row whose child tiles are looked up and given click listeners in initHeader.
     */
    @BindView(R.id.rl_head)
    RelativeLayout mHeader;
    @BindView(R.id.recycler_cards)
    RecyclerView mRecyclerCards;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.mid_divider)
    TextView midDivider;

    /**
     * Created in addPresenters, which runs before request() first uses them.
     */
    private BannerPresenter mBannerPresenter;
    private GoodsPresenter mGoodPresenter;
    private CardPresenter mCardPresenter;

    /**
     * Built once, by the first onCard call that has cards; later onCard calls only notify it.
     */
    private CommonAdapter cardsAdapter;
    /**
     * Passed to the cards adapter and also read by setCardText; onCard clears and refills this
     * same list object and never reassigns it.
     */
    private List<MyCardBean.RightInfoListBean> cardList = new ArrayList<>();
    /**
     * Set in onCard when any card has right type "ETC"; it stays false until cards arrive, so a
     * logged-out user or an empty result sends the ETC tile to binding.
     */
    private boolean hasEtc = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void addPresenters() {
        // Each presenter is kept in a field for direct calls and also handed to addToPresenters.
        mBannerPresenter = new BannerPresenter();
        addToPresenters(mBannerPresenter);
        mGoodPresenter = new GoodsPresenter();
        addToPresenters(mGoodPresenter);
        mCardPresenter = new CardPresenter();
        addToPresenters(mCardPresenter);
    }

    @Override
    protected void initView(View contentView) {
        // Listeners and the refresh control are set up before the first request, so the header and
        // pull-to-refresh work as soon as data starts loading.
        initHeader();
        initRefresh();
        request();
    }

    private void initRefresh() {
        // The spinner cycles through these three system colours while loading.
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, android.R.color.holo_blue_bright),
                ContextCompat.getColor(mContext, android.R.color.holo_orange_light),
                ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        // A pull reruns the whole request(), not just one section.
        mRefresh.setOnRefreshListener(this::request);
    }

    /**
     * Fires every request again on each call; the two type strings come back as the key of
     * onGoods, so they must match its switch cases.
     */
    private void request() {
        mBannerPresenter.requestBanner();
        // This string and "pageRecommend" below are the only keys onGoods handles.
        mGoodPresenter.requestGoods("6666");
        mGoodPresenter.requestGoods("pageRecommend");
        // With no user the card section is hidden and no card fetch is made, so onCard does not
        // run and hasEtc keeps its last value.
        if (DuuApplication.getInstance().getCurrentUser() == null) {
            mLlCards.setVisibility(View.GONE);
        } else {
            mCardPresenter.fetchCard();
        }
    }

    /**
     * All six tiles share this fragment as listener; onClick tells them apart by view id.
     */
    private void initHeader() {
        // 标签
        LinearLayout mLlBind = mHeader.findViewById(R.id.ll_bind);
        RelativeLayout mRlDelta = mHeader.findViewById(R.id.rl_delta_pass);
        RelativeLayout mRlCity = mHeader.findViewById(R.id.rl_city_pass);
        RelativeLayout mRlEtc = mHeader.findViewById(R.id.rl_etc);
        RelativeLayout mRlScene = mHeader.findViewById(R.id.rl_scene);
        RelativeLayout mRlGame = mHeader.findViewById(R.id.rl_game);
        mLlBind.setOnClickListener(this);
        mRlDelta.setOnClickListener(this);
        mRlCity.setOnClickListener(this);
        mRlEtc.setOnClickListener(this);
        mRlScene.setOnClickListener(this);
        mRlGame.setOnClickListener(this);

    }

    // 上方的轮播图
    @Override
    public void onBanner(List<GoodsListBean.BaseBroadcastPicListBean> list, String resUrl) {
        // Each image path is resUrl joined to the relative picUrl; the jump value stored alongside
        // is what the click handler reads back through getGoodNo.
        List<BannerItem> bannerItems = new ArrayList<>();
        for (GoodsListBean.BaseBroadcastPicListBean bean : list) {
            bannerItems.add(new BannerItem(resUrl + bean.getPicUrl(), bean.getPicJumpUrl(), bean.getPicName()));
        }

        // Top banner images are centre-cropped and then rounded with a radius of 5; a failed load
        // shows the corner_home_banner drawable.
        mBanner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry entry, int pos, View targetView) {
                Glide.with(context).load(entry.getBannerPath())
                        .transform(new CenterCrop(), new GlideRoundTransform(5))
                        .error(R.drawable.corner_home_banner)
                        .into(((ImageView) targetView));
            }
        });
        // A jump value starting with "http" is treated as a web page and needs a login; anything
        // else is treated as a goods number and opens the detail page without a login check.
        mBanner.setOnBannerClickListener(position -> {
            String goodNo = bannerItems.get(position).getGoodNo();
            if (goodNo.startsWith("http")) {
                if (DuuApplication.getInstance().getCurrentUser() == null) {
                    mIntent.setClass(mContext, LoginActivity.class);
                    startUI(mIntent);
                } else {
                    // The web page opens with an empty title and the user's code appended as a
                    // userCode query parameter.
                    WebActivity.start(getActivity(), "", goodNo + "?userCode=" + DuuApplication.getInstance().getCurrentUser().getUserCode(), false);
                }
            } else {
                mIntent.setClass(mContext, CityPassDetailActivity.class);
                mIntent.putExtra("Key_Intent_GoodsNo", goodNo);
                startUI(mIntent);
            }
        });
        // The list handed over here is the same one the click lambda indexes by position.
        mBanner.loadImagePaths(bannerItems);

    }

    @Override
    public void onMidBanner(GoodsListBean.StyleInfo item, String resUrl) {
        // A null style, a null ad list or an empty one hides both the banner and its divider, so
        // they never show without content.
        if (item == null || item.getAdInfo() == null || item.getAdInfo().size() == 0) {
            bannerMid.setVisibility(View.GONE);
            midDivider.setVisibility(View.GONE);
            return;
        }
        // Made visible again here because an earlier empty response may have hidden them.
        bannerMid.setVisibility(View.VISIBLE);
        midDivider.setVisibility(View.VISIBLE);
        ArrayList<BannerItem> mMidData = new ArrayList<>();
        for (GoodsListBean.AdInfo info : item.getAdInfo()) {
            mMidData.add(new BannerItem(resUrl + info.getPicUrl(), info.getPicJumpUrl(), ""));
        }
        // Unlike the top banner, middle images are only centre-cropped, with no rounded corners.
        bannerMid.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry entry, int pos, View targetView) {
                Glide.with(context).load(entry.getBannerPath())
                        .transform(new CenterCrop())
                        .error(R.drawable.corner_home_banner)
                        .into(((ImageView) targetView));
            }
        });
        // Every tap on the middle banner needs a login and always opens a web page; there is no
        // goods-number branch here.
        bannerMid.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                if (DuuApplication.getInstance().getCurrentUser() == null) {
                    mIntent.setClass(mContext, LoginActivity.class);
                    startUI(mIntent);
                } else {
                    WebActivity.start(getActivity(), "",
                            mMidData.get(position).getGoodNo() + "?userCode=" + DuuApplication.getInstance().getCurrentUser().getUserCode(), false);
                }
            }
        });
        bannerMid.loadImagePaths(mMidData);
    }

    @Override
    public void onShow99CityDialog(GoodsListBean.StyleInfo item, String resUrl) {
        // The ad entries only decide whether to show the dialog; their contents are not used,
        // since both paths in the event are fixed suffixes under resUrl.
        if (item == null || item.getAdInfo() == null || item.getAdInfo().size() == 0) {
            return;
        }
        // The dialog itself is shown by whichever subscriber handles DialogEvent; this fragment
        // only posts it.
        EventBus.getDefault().post(new DialogEvent(resUrl+"resServer/static/_0_0_99.png",resUrl + "resServer/static/_0_0_adPage.zip/adPage.html"));
    }

    @Override
    public void onError(Throwable throwable) {
        // Posted to the view's queue, so the spinner stops on the UI thread whatever thread
        // reports the error.
        mRefresh.post(() -> mRefresh.setRefreshing(false));
        showErrorWithCheck(throwable.getMessage());
    }

    @Override
    public void onLoginCheck() {
        // Deletes every stored user, then posts login event type 1; this fragment is subscribed
        // and answers type 1 by running request() again.
        DuuApplication.getInstance().getDaoSession().getUserDao().deleteAll();
        EventBus.getDefault().post(new LoginEvent(1));
        // The cards are hidden at once, without waiting for that reload.
        mLlCards.setVisibility(View.GONE);
    }

    // 热门推荐、今日推荐
    @Override
    public void onGoods(String type, List<GoodsListBean.GoodsInfoListBean> list, String resUrl) {
        // Keys are the type strings request() passed in; any other type is ignored.
        switch (type) {
            case "6666":
                // The hot list is a two-column grid, and a new adapter replaces the old one on
                // every response.
                mRecyclerHot.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerHot.setAdapter(new CommonAdapter<GoodsListBean.GoodsInfoListBean>(mContext, R.layout.item_main_hot, list) {
                    @Override
                    protected void convert(ViewHolder holder, GoodsListBean.GoodsInfoListBean data, int position) {
                        ImageView view = holder.getView(R.id.image);
                        // Image URL is resUrl joined to the goods' main image value; the hot items
                        // show only image, name and formatted minimum price.
                        Glide.with(mContext).load(resUrl + data.getGoodsBasicAttr().getGoodsMainImgUrl().getValue())
                                .transform(new CenterCrop())
                                .error(R.drawable.corner_home_banner)
                                .into(view);
                        holder.setText(R.id.tv_title, data.getGoodsName())
                                .setText(R.id.tv_price, CommonUtil.getFormedPrice(data.getMinPrice()))
                                .setOnClickListener(R.id.card, view1 -> clickGood(data));
                    }
                });
                break;
            case "pageRecommend":
                // The refresh spinner is stopped only here and in onError, so a pull ends when the
                // recommend list arrives, whatever the other requests are doing.
                mRefresh.setRefreshing(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CommonAdapter adapter = new CommonAdapter<GoodsListBean.GoodsInfoListBean>(mContext, R.layout.item_main_home, list) {
                    @Override
                    protected void convert(ViewHolder holder, GoodsListBean.GoodsInfoListBean data, int position) {
                        ImageView img = holder.getView(R.id.img);
                        // Recommend items get rounded corners like the top banner and show a
                        // description line as well.
                        Glide.with(mContext).load(resUrl + data.getGoodsBasicAttr().getGoodsMainImgUrl().getValue())
                                .transform(new CenterCrop(), new GlideRoundTransform(5))
                                .error(R.drawable.corner_home_banner)
                                .into(img);
                        holder.setText(R.id.tv_title, data.getGoodsName())
                                .setText(R.id.tv_price, CommonUtil.getFormedPrice(data.getMinPrice()))
                                .setText(R.id.tv_desc, data.getGoodsBasicAttr().getDesc().getValue())
                                .setOnClickListener(R.id.card, view1 -> clickGood(data));
                    }
                };
                mRecyclerView.setAdapter(adapter);
                break;
        }
    }

    /**
     * Tags are checked in order; the first one with code "CSJ" or "citypass" opens the detail page
     * with this goods number and returns. With no matching tag, or no tags at all, the toast
     * "暂未支持的类型" is shown instead.
     */
    private void clickGood(GoodsListBean.GoodsInfoListBean data) {
        for (GoodsListBean.GoodsInfoListBean.GoodsTagInfoListBean tag : data.getGoodsTagInfoList()) {
            String code = tag.getTagCode();
            switch (code) {
                case "CSJ":
                case "citypass":
                    mIntent.setClass(mContext, CityPassDetailActivity.class);
                    mIntent.putExtra("Key_Intent_GoodsNo", data.getGoodsNo());
                    startUI(mIntent);
                    return;
            }
        }
        showToast("暂未支持的类型");
    }

    // 卡
    @Override
    public void onCard(MyCardBean bean) {
        Log.e("TAG", "onCard: " + bean);
        // Reset before the empty check, so an empty result also clears the ETC flag.
        hasEtc = false;
        // A null bean, a null list or an empty one hides the card section and leaves cardList as
        // it was.
        if (bean == null || bean.getRightInfoList() == null || bean.getRightInfoList().isEmpty()) {
            mLlCards.setVisibility(View.GONE);
            return;
        }
        mLlCards.setVisibility(View.VISIBLE);
        for (MyCardBean.RightInfoListBean b : bean.getRightInfoList()) {
            // Exact match on "ETC"; the scan stops at the first hit.
            if (b.getRightType().equals("ETC")) {
                hasEtc = true;
                break;
            }
        }
        // Refilled in place because the adapter was built over this list object.
        cardList.clear();
        cardList.addAll(bean.getRightInfoList());
        // More than two cards start at index 1, otherwise at 0; for example three cards give 1,
        // while two cards or one card give 0.
        int initPosition = bean.getRightInfoList().size() > 2 ? 1 : 0;
        // The layout manager is attached only on this first build, so initPosition positions the
        // gallery once; later calls still pass it to setCardText.
        if (cardsAdapter == null) {
            GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
            layoutManager.attach(mRecyclerCards, initPosition);
            layoutManager.setItemTransformer(new ScaleTransformer());
            // Each time the gallery selects a card, the text panel is redrawn for that position.
            layoutManager.setOnItemSelectedListener((recyclerView, item, position) -> setCardText(position));
            cardsAdapter = new CommonAdapter<MyCardBean.RightInfoListBean>(mContext, R.layout.item_main_cards, cardList) {
                @Override
                protected void convert(ViewHolder holder, MyCardBean.RightInfoListBean data, int position) {
                    ImageView image = holder.getView(R.id.image);
                    // Right types "CSJ_PASS", "PASS_CITY" and "ETC" each add a matching type extra
                    // for CardActivity; any other type starts it without setting one.
                    holder.setOnClickListener(R.id.image, view -> {
                        if (DuuApplication.getInstance().getCurrentUser() == null) {
                            mIntent.setClass(mContext, LoginActivity.class);
                            startUI(mIntent);
                        } else {
                            mIntent.setClass(mContext, CardActivity.class);
                            switch (data.getRightType()) {
                                case "CSJ_PASS":
                                    mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_Delta);
                                    break;
                                case "PASS_CITY":
                                    mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_City);
                                    break;
                                case "ETC":
                                    mIntent.putExtra("Key_Intent_Type", CardActivity.Intent_Type_ETC);
                                    break;
                            }
                            startUI(mIntent);
                        }
                    });
                    // ETC cards always show the fixed bind_etc_confirm image, and cards with a
                    // null name show bind_city_confirm; only named non-ETC cards load a remote
                    // image.
                    if (data.getRightType().equals("ETC")) {
                        Glide.with(mContext).load(R.mipmap.bind_etc_confirm)
                                .transform(new CenterCrop(), new GlideRoundTransform(5))
                                .into(image);
                        return;
                    }
                    if (data.getRightName() == null) {
                        Glide.with(mContext).load(R.mipmap.bind_city_confirm)
                                .transform(new CenterCrop(), new GlideRoundTransform(5))
                                .into(image);
                        return;
                    }
                    // The bean used here is the one from the onCard call that built the adapter,
                    // so later refreshes still take resUrl from that first response.
                    Glide.with(mContext).load(bean.getResUrl() + data.getCardUrl())
                            .transform(new CenterCrop(), new GlideRoundTransform(5))
                            .into(image);
                }
            };
            mRecyclerCards.setAdapter(cardsAdapter);
        } else {
            cardsAdapter.notifyDataSetChanged();
        }
        // Brings the text panel in line with the starting position, because the selection listener
        // does not run for the initial layout.
        setCardText(initPosition);
    }

    /**
     * Fills the summary panel inside mLlCards for the card at position, looking its views up again
     * on each call.
     */
    private void setCardText(int position) {
        LinearLayout mLlCity;
        LinearLayout mLlOthers;
        TextView mStatus;
        TextView mDay;
        TextView mTitle;
        TextView mDue;
        TextView mNum;
        mLlCity = mLlCards.findViewById(R.id.ll_card_city);
        mLlOthers = mLlCards.findViewById(R.id.ll_card_other);
        mNum = mLlCards.findViewById(R.id.tv_card_num);
        mTitle = mLlCards.findViewById(R.id.tv_card_title);
        mDay = mLlCards.findViewById(R.id.tv_card_day);
        mStatus = mLlCards.findViewById(R.id.tv_card_status);
        mDue = mLlCards.findViewById(R.id.tv_card_end_time);
        // The count is updated before the range check, so it stays correct even when position is
        // out of range.
        mNum.setText("（" + cardList.size() + "）");
        // Protects against a selected index that no longer exists after cardList shrank.
        if (position >= cardList.size()) return;
        MyCardBean.RightInfoListBean goods = cardList.get(position);
        // An ETC card with a null or empty name counts as unbound: it uses the city layout with
        // the label "权益未绑定" and blank day and status fields.
        if (goods.getRightType().equals("ETC") && TextUtils.isEmpty(goods.getRightName())) {
            mLlCity.setVisibility(View.VISIBLE);
            mLlOthers.setVisibility(View.GONE);
            mTitle.setText("权益未绑定");
            mDay.setText("");
            mStatus.setText("");
        } else if (goods.getRightType().equals("PASS_CITY")) { // 城市卡
            mLlCity.setVisibility(View.VISIBLE);
            mLlOthers.setVisibility(View.GONE);
            mTitle.setText(goods.getRightName());
            mDay.setText(goods.getUsageInfo().getUseDays() + "日");
            mStatus.setText(DuuDataUtil.getCardStatus(goods.getRightState()));
        } else {
            // Every other type uses the end-date layout.
            mLlCity.setVisibility(View.GONE);
            mLlOthers.setVisibility(View.VISIBLE);
            mTitle.setText(goods.getRightName());
            String end = goods.getUsageInfo().getActivateEndDate();

            if (end != null) {
                // The first eight characters are split 4-2-2 and joined with dots into yyyy.MM.dd,
                // and any extra characters are dropped. That text is shown at once and then
                // replaced with the day before; Calendar carries month and year boundaries. If
                // parsing fails, the dotted text stays.
                if (end.length() >= 8) {
                    String mm = end.substring(0, 4) + "." + end.substring(4, 6) + "." + end.substring(6, 8);
                    mDue.setText(mm);
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                        Date date = sdf.parse(mm);
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.DAY_OF_MONTH, -1);
                        mDue.setText(sdf.format(c.getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Values shorter than eight characters are shown unchanged.
                    mDue.setText(end);
                }
            } else {
                // With no end date, the city panel is made invisible but keeps its space, and the
                // other panel is removed.
                mLlCity.setVisibility(View.INVISIBLE);
                mLlOthers.setVisibility(View.GONE);
            }
        }
        // Runs after every branch: a null name replaces the title with the right code and hides
        // the city panel, overriding what the branch above set.
        if (goods.getRightName() == null) {
            mTitle.setText(goods.getRightCode());
            mLlCity.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // Every header tile needs a login; without one, all of them open the login screen.
        User user = DuuApplication.getInstance().getCurrentUser();
        if (user == null) {
            mIntent.setClass(mContext, LoginActivity.class);
            startUI(mIntent);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_bind:
                mIntent.setClass(mContext, BindActivity.class);
                // The bind tile always starts the city binding flow.
                mIntent.putExtra("Key_Intent", BindActivity.Intent_Type_City);
                startUI(mIntent);
                break;
            case R.id.rl_delta_pass:
                mIntent.setClass(mContext, CityPassActivity.class);
                mIntent.putExtra("Key_Intent_Type", CityPassActivity.Type_Delta_Pass);
                startUI(mIntent);
                break;
            case R.id.rl_city_pass:
                mIntent.setClass(mContext, CityPassActivity.class);
                mIntent.putExtra("Key_Intent_Type", CityPassActivity.Type_City_Pass);
                startUI(mIntent);
                break;
            case R.id.rl_etc:
                // Uses the hasEtc flag from the last onCard: with no ETC card known, this opens
                // ETC binding, otherwise the ETC page.
                if (!hasEtc) {
                    mIntent.setClass(mContext, BindActivity.class);
                    mIntent.putExtra("Key_Intent", BindActivity.Intent_Type_ETC);
                    startUI(mIntent);
                } else {
                    mIntent.setClass(mContext, EtcActivity.class);
                    startUI(mIntent);
                }
                break;
            case R.id.rl_scene:
                // Scenic tickets and event tickets open shop web pages titled "景点门票" and "赛事套票",
                // with the user's code in the query and a final flag of true.
                WebActivity.start(mContext, "景点门票", "https://mall.example/mall/toProc?serviceId=busi.toJumpView&jumpPage=pages/duuPrd/goods_list1&jumpData=001&type=lyk&userCode=" + user.getUserCode(), true);
                break;

            case R.id.rl_game:
                WebActivity.start(mContext, "赛事套票", "https://mall.example/mall/toProc?serviceId=busi.toJumpView&jumpPage=pages/duuPrd/goods_list1&jumpData=Event&type=lyk&userCode=" + user.getUserCode(), true);
                break;

            default:
                break;
        }
    }

    /**
     * Login event types 0 and 1 both reload everything; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        switch (event.getType()) {
            case 0:
            case 1:
                request();
                break;
        }
    }

    /**
     * Only bind event type 0 refetches the cards; banners and goods are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindEvent event) {
        if (event.getType() == 0) {
            mCardPresenter.fetchCard();
        }
    }

    @Override
    public void onEtcRight(String resUrl, List<EtcRightBean.ProductInfoListBean> list) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscription lasts for the fragment's whole
        // life rather than just its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
