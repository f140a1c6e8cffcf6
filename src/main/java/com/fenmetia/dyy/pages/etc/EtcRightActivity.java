/*
 * Lists the goods of type "ETC" fetched through GoodsPresenter, one card each with the name,
 * formatted minimum price and cover image. Tapping a card opens EtcRightDetailActivity for that
 * goods number. The request is sent once in initView, and each onGoods result rebuilds the list.
 */
package com.fenmetia.dyy.pages.etc;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.GoodsListBean;
import com.fenmetia.dyy.mvp.goods.GoodsContract;
import com.fenmetia.dyy.mvp.goods.GoodsPresenter;
import com.fenmetia.dyy.util.CommonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EtcRightActivity extends BaseMvpActivity implements GoodsContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private GoodsPresenter mPresenter;

    //创建mPresenter
    @Override
    protected void addPresenters() {
        mPresenter = new GoodsPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // The list fills only when onGoods answers. On failure, onError shows the message and the
        // list stays empty.
        mPresenter.requestGoods("ETC");
    }

    @Override
    public void onGoods(String type, List<GoodsListBean.GoodsInfoListBean> list, String baseUrl) {
        initRecyclerView(list, baseUrl);
    }

    @Override
    public void onError(Throwable e) {
        showErrorWithCheck(e.getMessage());
    }

    private void initRecyclerView(List<GoodsListBean.GoodsInfoListBean> list, String baseUrl) {
        // A new layout manager and adapter are set on every result, so each response replaces the
        // previous list instead of appending to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new CommonAdapter<GoodsListBean.GoodsInfoListBean>(mContext, R.layout.item_etc_extend, list) {
            @Override
            protected void convert(ViewHolder h, GoodsListBean.GoodsInfoListBean data, int p) {
                h.setText(R.id.tv_title, data.getGoodsName())
                        .setText(R.id.tv_price, CommonUtil.getFormedPrice(data.getMinPrice()))
                        .setOnClickListener(R.id.scene, view -> {
                            EtcRightDetailActivity.start(mContext, data.getGoodsNo());
                        });
                // The cover URL is the response's base URL joined with the goods' relative main
                // image path.
                Glide.with(mContext)
                        .load(baseUrl + data.getGoodsBasicAttr().getGoodsMainImgUrl().getValue())
                        .into((ImageView) h.getView(R.id.iv_cover));
            }
        });
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_right;
    }
}
