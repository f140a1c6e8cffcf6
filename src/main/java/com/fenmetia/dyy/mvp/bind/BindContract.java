/*
 * Declares the card-binding feature: two presenter entry points take different request types but
 * both yield a BindCardBean reply. The View gets the single onSuccess callback for either request,
 * or onError.
 */
package com.fenmetia.dyy.mvp.bind;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.BindCardBean;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.net.req.BindCardReq;

import io.reactivex.Flowable;

public interface BindContract
{

    interface Presenter
    {
        void bindCard(BindCardReq req);

        void bindCardDeltaNew(BindCardDeltaNewReq req);
    }

    interface View extends BaseView
    {
        void onSuccess();

        void onError(Throwable throwable);
    }

    interface Model
    {
        Flowable<BindCardBean> bindCard(BindCardReq req);

        Flowable<BindCardBean> bindCardDeltaNew(BindCardDeltaNewReq req);
    }

}
