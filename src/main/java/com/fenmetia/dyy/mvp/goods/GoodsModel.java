/*
 * Builds both goods-list requests on "busi.getGoodsList"; the search variant differs only by
 * adding the keyword after the tag.
 */
package com.fenmetia.dyy.mvp.goods;

import com.fenmetia.dyy.bean.GoodsListBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class GoodsModel implements GoodsContract.Model {
    @Override
    public Flowable<GoodsListBean> fetchGoods(String Tag) {
        // Both requests send the same two fixed "Y" values, so the tag and the keyword are the
        // only inputs a caller controls.
        return RetrofitClient.getInstance().getApi().fetchGoodsList("busi.getGoodsList", Tag, "Y", "Y");
    }

    @Override
    public Flowable<GoodsListBean> search(String Tag, String keyword) {
        return RetrofitClient.getInstance().getApi().fetchGoodsListBySearch("busi.getGoodsList", Tag, keyword, "Y", "Y");
    }
}
