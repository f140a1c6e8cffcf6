/*
 * Defines the three roles of the appointment-list screen: the Model returns RxJava Flowables for
 * the list and cancel requests, the Presenter takes request objects and starts them, and the View
 * receives the list, a cancel confirmation or an error.
 */
package com.fenmetia.dyy.mvp.appointment.list;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.AppointmentBean;
import com.fenmetia.dyy.bean.AppointmentListBean;
import com.fenmetia.dyy.net.req.AppointmentListReq;
import com.fenmetia.dyy.net.req.CancelAppointmentReq;

import io.reactivex.Flowable;

public interface AppointmentListContract
{

    interface View extends BaseView
    {
        void onGetAppointmentList(AppointmentListBean appointmentListBean);

        void onCancelSuccess();

        /**
         * Both non-"00" replies and transport failures from either request arrive here.
         */
        void onError(Throwable throwable);
    }

    interface Presenter
    {
        void getAppointmentList(AppointmentListReq req);

        void cancelAppointment(CancelAppointmentReq req);
    }

    interface Model
    {
        Flowable<AppointmentListBean> getAppointmentList(AppointmentListReq req);

        Flowable<AppointmentBean> cancelAppointment(CancelAppointmentReq req);
    }

}
