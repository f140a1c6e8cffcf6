/*
 * Implements the reserve model by forwarding each call straight to the shared Retrofit API from
 * RetrofitClient and returning its Flowable unsubscribed; no request is built or changed here.
 */
package com.fenmetia.dyy.mvp.reserve;

import com.fenmetia.dyy.bean.EncryptInfoBean;
import com.fenmetia.dyy.bean.ReserveBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.ReserveReq;

import io.reactivex.Flowable;

public class ReserveModel implements ReserveContract.Model {

    @Override
    public Flowable<ReserveBean> reserve(ReserveReq req) {
        return RetrofitClient.getInstance().getApi().reserve(req);
    }

    @Override
    public Flowable<EncryptInfoBean> getEncryptInfo(String serviceId, String rightDtlCode, String rightCode, String channelId) {
        // Arguments are passed on in the same order they arrive.
        return RetrofitClient.getInstance().getApi().getEncryptInfo(serviceId,rightDtlCode,rightCode,channelId);
    }
}
