/*
 * Implements the appointment-list Model by passing each request object unchanged to the shared
 * Retrofit API client and returning its Flowable as is.
 */
package com.fenmetia.dyy.mvp.appointment.list;

import com.fenmetia.dyy.bean.AppointmentBean;
import com.fenmetia.dyy.bean.AppointmentListBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.AppointmentListReq;
import com.fenmetia.dyy.net.req.CancelAppointmentReq;

import io.reactivex.Flowable;

public class AppointmentListModel implements AppointmentListContract.Model
{

    @Override
    public Flowable<AppointmentListBean> getAppointmentList(AppointmentListReq req)
    {
        // Threading is left to the presenter, which composes the scheduler transformer onto this
        // Flowable.
        return RetrofitClient.getInstance().getApi().getAppointmentList(req);
    }

    @Override
    public Flowable<AppointmentBean> cancelAppointment(CancelAppointmentReq req)
    {
        return RetrofitClient.getInstance().getApi().cancelAppointment(req);
    }
}
