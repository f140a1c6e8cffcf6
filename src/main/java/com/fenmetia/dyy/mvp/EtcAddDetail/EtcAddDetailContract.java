/*
 * Defines the three roles for fetching an EtcDetailBean from an EtcAddDetailReq: the Model returns
 * a Flowable, the Presenter triggers it, and the View receives either the result or an error.
 */
package com.fenmetia.dyy.mvp.EtcAddDetail;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.EtcDetailBean;
import com.fenmetia.dyy.net.req.EtcAddDetailReq;

import io.reactivex.Flowable;

public interface EtcAddDetailContract {

    interface View extends BaseView {

        void onFetchSuccess(EtcDetailBean etcDetailBean);

        void onError(Throwable e);
    }

    interface Presenter {

        void fetchEtcAddDetail(EtcAddDetailReq req);
    }

    interface Model {

        Flowable<EtcDetailBean> fetchEtcAddDetail(EtcAddDetailReq req);
    }
}
