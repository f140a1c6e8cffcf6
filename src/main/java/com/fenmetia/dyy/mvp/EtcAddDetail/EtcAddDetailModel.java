/*
 * Forwards the request unchanged to fetchEtcAddGoodsDetail on the API of the shared RetrofitClient
 * instance and returns its Flowable without adding scheduling or error handling.
 */
package com.fenmetia.dyy.mvp.EtcAddDetail;

import com.fenmetia.dyy.bean.EtcDetailBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.EtcAddDetailReq;

import io.reactivex.Flowable;

public class EtcAddDetailModel implements EtcAddDetailContract.Model {

    @Override
    public Flowable<EtcDetailBean> fetchEtcAddDetail(EtcAddDetailReq req) {

        return RetrofitClient.getInstance().getApi()
                .fetchEtcAddGoodsDetail(req);
    }
}
