/*
 * Loads goods lists by tag, or by tag and keyword, through GoodsModel and delivers them to the
 * view with the tag echoed back, so one view can route the results of several requests.
 */
package com.fenmetia.dyy.mvp.goods;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class GoodsPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {
    private GoodsModel model = new GoodsModel();

    @Override
    public void requestGoods(String Tag) {
        // No request is made unless a view is attached.
        if (!isViewAttached()) return;
        model.fetchGoods(Tag)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(goodsListBean -> {
                    if(goodsListBean.getRetCode().equals("00")){
                        // A successful reply with an empty list is reported as an error ("暂无商品数据")
                        // instead of an empty onGoods call.
                        if (!goodsListBean.getGoodsInfoList().isEmpty()) {
                            mView.onGoods(Tag,goodsListBean.getGoodsInfoList(), goodsListBean.getResUrl());
                        } else {
                            mView.onError(new Throwable("暂无商品数据"));
                        }
                    }else {
                        mView.onError(new Throwable(goodsListBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void requestSearch(String Tag, String keyword) {
        if (!isViewAttached()) return;
        model.search(Tag, keyword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(goodsListBean -> {
                    if(goodsListBean.getRetCode().equals("00")){
                        // Unlike requestGoods, a search passes an empty list straight to onGoods,
                        // so the view must handle zero results itself.
                        mView.onGoods(Tag,goodsListBean.getGoodsInfoList(), goodsListBean.getResUrl());
                    }else {
                        mView.onError(new Throwable(goodsListBean.getRetMsg()));
                    }
                }, throwable -> mView.onError(throwable));
    }

}
