/*
 * Requests goods detail and today's product price through GoodsDetailModel as two separate
 * subscriptions, forwards the results to the attached view and turns non-"00" replies into
 * onError.
 */
package com.fenmetia.dyy.mvp.goodsDetail;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {
    private GoodsDetailModel model = new GoodsDetailModel();

    @Override
    public void requestGoodsDetail(String goodsNo) {
        // Like requestProductPrice, this does nothing when no view is attached.
        if (!isViewAttached()) return;
        model.fetchGoodsDetail(goodsNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(goodsDetailBean -> {
                    if (goodsDetailBean.getRetCode().equals("00")){
                        mView.onGoodsDetail(goodsDetailBean.getGoodsInfo(),goodsDetailBean.getResUrl());
                    }else {
                        mView.onError(new Throwable(goodsDetailBean.getRetMsg()));
                    }
                },throwable -> mView.onError(throwable));
    }

    @Override
    public void requestProductPrice(String goodsNo){
        if (!isViewAttached()) return;
        model.fetchProductPrice(goodsNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(productPriceBean -> {
                    // The null and empty checks guard get(0); a "00" reply with no product entries
                    // still goes to onError, carrying whatever retMsg the server sent.
                    if (productPriceBean.getRetCode().equals("00") && productPriceBean.getProductInfoList() != null && !productPriceBean.getProductInfoList().isEmpty()){
                        // Only the first product's sale price is used, so any further entries in
                        // the list are ignored.
                        mView.onProductPrice(productPriceBean.getProductInfoList().get(0).getSalePrice());
                    }else {
                        mView.onError(new Throwable(productPriceBean.getRetMsg()));
                    }
                },throwable -> mView.onError(throwable));
    }
}
