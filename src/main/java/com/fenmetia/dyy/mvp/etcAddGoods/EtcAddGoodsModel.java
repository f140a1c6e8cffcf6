/*
 * Passes the EtcAddReq unchanged to the shared Retrofit API's addEtcGoods call and returns the
 * resulting stream to the presenter.
 */
package com.fenmetia.dyy.mvp.etcAddGoods;

import com.fenmetia.dyy.bean.EtcBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.EtcAddReq;

import io.reactivex.Flowable;

public class EtcAddGoodsModel implements EtcAddGoodsContract.Model {
    @Override
    public Flowable<EtcBean> addEtcGoods(EtcAddReq req) {
        return RetrofitClient.getInstance().getApi().addEtcGoods(req);
    }
}
