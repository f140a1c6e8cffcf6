/*
 * Builds the request data for the card endpoints and hands it to the shared Retrofit API.
 */
package com.fenmetia.dyy.mvp.card;

import com.fenmetia.dyy.bean.EtcRightBean;
import com.fenmetia.dyy.bean.MyCardBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.MyCardReq;

import io.reactivex.Flowable;

public class CardModel implements CardContract.Model
{

    @Override
    public Flowable<MyCardBean> fetchCard(String userCode)
    {
        MyCardReq req = new MyCardReq();
        req.setServiceId("right.doGetRightInfo");

        // The service id and the comma-separated right-state list are fixed, so only the user code
        // changes between calls.
        MyCardReq.RightInfoBean rightInfoBean = new MyCardReq.RightInfoBean();
        rightInfoBean.setRightState("01,02,05,06");
        req.setRightInfo(rightInfoBean);
        req.setUserCode(userCode);

        return RetrofitClient.getInstance().getApi().fetchMyCard(req);
    }

    @Override
    public Flowable<EtcRightBean> fetchEtcRight()
    {

        // The EtcRight call sends only a service id and carries no user code.
        return RetrofitClient.getInstance().getApi().fetchEtcRight("right.doGetEtcRightInfo");
    }
}
