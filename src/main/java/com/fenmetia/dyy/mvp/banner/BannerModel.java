/*
 * Fetches banner data as a goods-list call to the shared Retrofit API with fixed arguments, so the
 * request carries no caller input.
 */
package com.fenmetia.dyy.mvp.banner;

import com.fenmetia.dyy.bean.GoodsListBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class BannerModel implements BannerContract.Model
{

    @Override
    public Flowable<GoodsListBean> fetchBanner()
    {
        return RetrofitClient.getInstance().getApi().fetchGoodsList("busi.getGoodsList","6666","Y","Y");
    }
}
