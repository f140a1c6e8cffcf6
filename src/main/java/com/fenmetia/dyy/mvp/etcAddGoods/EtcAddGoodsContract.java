/*
 * Declares the ETC add-goods contract: the model sends an EtcAddReq and emits an EtcBean, and the
 * view gets either onSuccess or onError.
 */
package com.fenmetia.dyy.mvp.etcAddGoods;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.EtcBean;
import com.fenmetia.dyy.net.req.EtcAddReq;

import io.reactivex.Flowable;

public interface EtcAddGoodsContract {
    interface Model {
        Flowable<EtcBean> addEtcGoods(EtcAddReq req);
    }

    interface Presenter {
        void addEtcGoods(EtcAddReq req);
    }

    interface View extends BaseView {
        void onSuccess(EtcBean etcBean);

        @Override
        void onError(Throwable throwable);
    }
}
