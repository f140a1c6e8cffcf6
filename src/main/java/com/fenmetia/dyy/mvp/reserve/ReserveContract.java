/*
 * Declares the view, model and presenter roles for a reservation request and an encrypt-info
 * lookup. The presenter calls the model's Flowable methods and reports each outcome to the view.
 */
package com.fenmetia.dyy.mvp.reserve;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.EncryptInfoBean;
import com.fenmetia.dyy.bean.ReserveBean;
import com.fenmetia.dyy.net.req.ReserveReq;

import io.reactivex.Flowable;

public interface ReserveContract {

    public interface View extends BaseView {

        /**
         * hrefUrl is the value passed to the presenter call, handed back unchanged so the view can
         * tell requests apart.
         */
        void onSuccess(ReserveBean info, String hrefUrl);

        @Override
        void onError(Throwable e);

        /**
         * Called in place of onSuccess when the encrypt-info lookup succeeds; hrefUrl is echoed
         * back in the same way.
         */
        void onEncrypt(EncryptInfoBean info, String hrefUrl);
    }

    public interface Model {

        Flowable<ReserveBean> reserve(ReserveReq req);

        Flowable<EncryptInfoBean> getEncryptInfo(String serviceId, String rightDtlCode, String rightCode , String channelId);
    }

    public interface Presenter {

        void reserve(ReserveReq req, String hrefUrl);

        void getEncryptInfo(String serviceId, String rightDtlCode, String rightCode, String channelId,String hrefUrl);
    }

}
