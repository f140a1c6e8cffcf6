package com.fenmetia.dyy.mvp.reserve;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.EncryptInfoBean;
import com.fenmetia.dyy.bean.ReserveBean;
import com.fenmetia.dyy.net.req.ReserveReq;

import io.reactivex.Flowable;

/**
 * Contract tying the reserve screen, its network model and its presenter together.
 */
public interface ReserveContract {

    public interface View extends BaseView {

        /**
         * type is the value passed to the presenter call, handed back unchanged so the view can
         * tell requests apart.
         */
        void onSuccess(ReserveBean info, String type);

        @Override
        void onError(Throwable e);

        void onEncrypt(EncryptInfoBean info, String type);
    }

    public interface Model {

        Flowable<ReserveBean> reserve(ReserveReq req);

        Flowable<EncryptInfoBean> getEncryptInfo(String msgTypeCode, String minNo, String plateformId , String msgMac);
    }

    public interface Presenter {

        void reserve(ReserveReq req, String type);

        void getEncryptInfo(String msgTypeCode, String minNo, String plateformId, String msgMac,String type);
    }

}
