/*
 * Builds the goods-detail and product-price requests; the price request is limited to the current
 * calendar day, with begin and end timestamps derived from the device clock.
 */
package com.fenmetia.dyy.mvp.goodsDetail;

import com.fenmetia.dyy.bean.GoodDetailBean;
import com.fenmetia.dyy.bean.ProductPriceBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GoodsDetailModel implements GoodsDetailContract.Model {
    @Override
    public Flowable<GoodDetailBean> fetchGoodsDetail(String goodsNo) {
        return RetrofitClient.getInstance().getApi().fetchGoodsDetail("busi.getGoodsDetail", goodsNo, true);
    }

    @Override
    public Flowable<ProductPriceBean> fetchProductPrice(String goodsNo) {
        String beginTime;
        String endTime;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date curDate = Calendar.getInstance().getTime();
        String date = simpleDateFormat.format(curDate);
        // Appending fixed times turns the eight-digit yyyyMMdd date into a fourteen-digit
        // yyyyMMddHHmmss range running from 000000 to 235959 of the same day.
        beginTime = date + "000000";
        endTime = date + "235959";
        return RetrofitClient.getInstance().getApi().fetchProductPrice("busi.getProductPrice", goodsNo, beginTime, endTime);
    }
}
