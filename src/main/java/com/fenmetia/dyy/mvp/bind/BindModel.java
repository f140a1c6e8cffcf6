/*
 * Sends each binding request unchanged to its own endpoint on the shared Retrofit API and returns
 * the resulting Flowable, leaving scheduling and reply checks to the presenter.
 */
package com.fenmetia.dyy.mvp.bind;

import com.fenmetia.dyy.bean.BindCardBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.net.req.BindCardReq;

import io.reactivex.Flowable;

public class BindModel implements BindContract.Model
{

    @Override
    public Flowable<BindCardBean> bindCard(BindCardReq req)
    {

        return RetrofitClient.getInstance().getApi().bindCard(req);
    }

    @Override
    public Flowable<BindCardBean> bindCardDeltaNew(BindCardDeltaNewReq req)
    {

        return RetrofitClient.getInstance().getApi().bindCardDeltaNew(req);
    }
}
