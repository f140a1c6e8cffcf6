/*
 * Forwards the AppointmentReq unchanged to the appointment API call and returns its Flowable for
 * the presenter to subscribe.
 */
package com.fenmetia.dyy.mvp.appointment;

import com.fenmetia.dyy.bean.AppointmentBean;
import com.fenmetia.dyy.net.RetrofitClient;
import com.fenmetia.dyy.net.req.AppointmentReq;

import io.reactivex.Flowable;

public class AppointmentModel implements AppointmentContract.Model {
    @Override
    public Flowable<AppointmentBean> appointment(AppointmentReq req) {
        return RetrofitClient.getInstance().getApi().appointment(req);
    }
}
