/*
 * Shows a list of pass goods for one of two categories, chosen by an int intent extra, with a
 * search box over the same category. initView maps the type to a tag and a title and asks
 * GoodsPresenter for goods; a search calls the presenter again with that tag and the typed key.
 * Both requests answer through onGoods, which switches between the empty layout and the list and
 * copies the results into the adapter's backing list. Tapping a row opens CityPassDetailActivity
 * with that row's goods number.
 */
package com.fenmetia.dyy.pages.cityPass;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.GoodsListBean;
import com.fenmetia.dyy.mvp.goods.GoodsContract;
import com.fenmetia.dyy.mvp.goods.GoodsPresenter;
import com.fenmetia.dyy.util.CommonUtil;
import com.fenmetia.dyy.util.GlideRoundTransform;
import com.fenmetia.dyy.util.KeyboardUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityPassActivity extends BaseMvpActivity implements GoodsContract.View {

    //城市名片 or 经济圈
    public static final String Key_Intent_Type="Key_Intent_Type";
    public static final int Type_City_Pass=0;
    public static final int Type_Delta_Pass=1;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private GoodsPresenter mPresenter;
    /**
     * Backing list handed to the adapter once; later results are copied into it rather than
     * replacing it, so the adapter always sees the same list object.
     */
    private List<GoodsListBean.GoodsInfoListBean> goodsList=new ArrayList<>();
    private CommonAdapter mAdapter;
    /**
     * Category tag sent with every goods and search request; set once in initView.
     */
    private String tag;

    @Override
    protected void addPresenters() {
        mPresenter=new GoodsPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_pass;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra(Key_Intent_Type, Type_City_Pass);

        // Type_Delta_Pass selects tag "CSJ" and Type_City_Pass selects "citypass"; any other value
        // matches neither case, so tag stays null and the title is left unchanged.
        switch (type){
            case Type_Delta_Pass:
                //三角洲
                tag="CSJ";
                mTvTitle.setText(getString(R.string.deltaPass));
                break;
            case Type_City_Pass:
                //城市名片
                tag="citypass";
                mTvTitle.setText(getString(R.string.cityPass));
                break;
        }

        // Loads the whole category list before the search box is wired up.
        mPresenter.requestGoods(tag);
        initEdit();
    }

    private void initEdit() {
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the search action and also to the unspecified action id. An empty key
            // reloads the unfiltered category and returns false, leaving the event unconsumed; a
            // non-empty key runs a search and consumes it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId==EditorInfo.IME_ACTION_UNSPECIFIED) {
                KeyboardUtil.getInstance().hideKeyborad(mEditSearch);
                String key=mEditSearch.getText().toString();
                if (TextUtils.isEmpty(key)){
                    mPresenter.requestGoods(tag);
                    return false;
                }
                mPresenter.requestSearch(tag, key);
                return true;
            }
            return false;
        });
        mEditSearch.setFocusable(true);
        mEditSearch.setFocusableInTouchMode(true);
    }

    @OnClick(R.id.rl_back)
    void back(){
        finish();
    }

    @Override
    public void onGoods(String type, List<GoodsListBean.GoodsInfoListBean> goodsList, String baseUrl) {
        // Null and empty results both show the empty layout, so a search with no hits hides the
        // previous list.
        if (goodsList == null || goodsList.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            initRecyclerView(goodsList, baseUrl);
        }
    }

    private void initRecyclerView(List<GoodsListBean.GoodsInfoListBean> goodsList, String baseUrl) {
        // Clearing and refilling keeps the adapter's list reference; the adapter is built only on
        // the first non-empty result, and later results just notify it.
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // baseUrl is captured by this anonymous adapter when it is created, so later results
            // keep using the first call's baseUrl for images.
            mAdapter = new CommonAdapter<GoodsListBean.GoodsInfoListBean>(mContext,R.layout.item_city_pass,this.goodsList) {
                @Override
                protected void convert(ViewHolder holder, GoodsListBean.GoodsInfoListBean goodsInfoListBean, int position) {
                    ImageView mImage=holder.getView(R.id.image);
                    Glide.with(mContext)
                            .load(baseUrl+goodsInfoListBean.getGoodsBasicAttr().getGoodsMainImgUrl().getValue())
                            .transform(new CenterCrop(),new GlideRoundTransform(5))
                            .error(R.drawable.corner_home_banner)
                            .into(mImage);
                    holder.setText(R.id.tv_title,goodsInfoListBean.getGoodsName());
                    holder.setText(R.id.tv_desc,goodsInfoListBean.getGoodsBasicAttr().getDesc().getValue());
                    // getFormedPrice turns the integer minimum price into display text.
                    holder.setText(R.id.tv_price, CommonUtil.getFormedPrice(goodsInfoListBean.getMinPrice()));
                    String tip=goodsInfoListBean.getGoodsBasicAttr().getAttractionLandmark().getValue();
                    holder.setText(R.id.tv_tip,TextUtils.isEmpty(tip)?"":tip);
                    // The handler captures this row's item, so each row opens the detail page for
                    // its own goods number.
                    holder.setOnClickListener(R.id.ll_content, v -> {
                        mIntent.setClass(mContext,CityPassDetailActivity.class);
                        mIntent.putExtra(CityPassDetailActivity.Key_Intent_GoodsNo,goodsInfoListBean.getGoodsNo());
                        startUI(mIntent);
                    });
                }
            };
            mRecyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors from either request only show a toast with the message; the list keeps its
        // current state.
        showToast(e.getMessage());
    }
}
