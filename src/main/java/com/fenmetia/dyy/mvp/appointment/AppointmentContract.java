/*
 * Declares the roles for submitting an appointment: the presenter sends an AppointmentReq through
 * the model and tells the view only whether it succeeded.
 */
package com.fenmetia.dyy.mvp.appointment;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.AppointmentBean;
import com.fenmetia.dyy.net.req.AppointmentReq;

import io.reactivex.Flowable;

public interface AppointmentContract {
    interface View extends BaseView {
        void onSuccess();
        void onError(Throwable e);
    }

    interface Model {
        Flowable<AppointmentBean> appointment(AppointmentReq req);
    }

    interface Presenter {
        void appointment(AppointmentReq req);
    }
}
