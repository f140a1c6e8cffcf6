/*
 * Declares the card-query flow: the presenter takes a QueryCardReq, the model turns it into a
 * Flowable of QueryCardBean, and the view hears success, failure or error.
 */
package com.fenmetia.dyy.mvp.queryCard;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.QueryCardBean;
import com.fenmetia.dyy.net.req.QueryCardReq;

import io.reactivex.Flowable;

public interface QueryCardContract {


    interface View extends BaseView {

        void onSuccess(QueryCardBean queryCardBean);

        void onFail();

        @Override
        void onError(Throwable throwable);

    }

    interface Presenter {

        void queryCard(QueryCardReq queryCardReq);

    }

    interface Model {

        Flowable<QueryCardBean> queryCard(QueryCardReq queryCardReq);

    }

}
