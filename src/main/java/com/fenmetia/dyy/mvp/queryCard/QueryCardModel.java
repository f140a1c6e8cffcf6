/*
 * Hands the request straight to the shared Retrofit API's queryCard call and returns its Flowable
 * without subscribing; QueryCardPresenter checks every response.
 */
package com.fenmetia.dyy.mvp.queryCard;

import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.QueryCardReq;

import io.reactivex.Flowable;

public class QueryCardModel implements QueryCardContract.Model {

    @Override
    public Flowable<QueryCardBean> queryCard(QueryCardReq queryCardReq) {
        return RetrofitClient.getInstance().getApi().queryCard(queryCardReq);
    }

}
