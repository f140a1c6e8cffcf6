/*
 * Declares the goods-detail contract: two independent requests keyed by goodsNo, one for goods
 * info and one for price, each with its own view callback.
 */
package com.fenmetia.dyy.mvp.goodsDetail;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.GoodDetailBean;
import com.fenmetia.dyy.bean.ProductPriceBean;

import io.reactivex.Flowable;

public interface GoodsDetailContract {
    interface Model{
        Flowable<GoodDetailBean> fetchGoodsDetail(String goodsNo);

        Flowable<ProductPriceBean> fetchProductPrice(String goodsNo);
    }

    interface Presenter{
        void requestGoodsDetail(String goodsNo);

        void requestProductPrice(String goodsNo);
    }

    interface View extends BaseView {
        void onGoodsDetail(GoodDetailBean.GoodsInfoBean bean ,String url);

        /**
         * Receives a single int sale price, which the presenter takes from the first product
         * entry.
         */
        void onProductPrice(int salePrice);

        @Override
        void onError(Throwable throwable);
    }
}
