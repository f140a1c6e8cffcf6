/*
 * Submits an appointment request through RxScheduler.Flo_io_main, with its subscription disposed
 * through the view's bindAutoDispose. It calls onSuccess for retCode "00" and onError with the
 * server message or the failure otherwise.
 */
package com.fenmetia.dyy.mvp.appointment;

import android.util.Log;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.AppointmentReq;

public class AppointmentPresenter extends BasePresenter<AppointmentContract.View> implements AppointmentContract.Presenter {

    private AppointmentModel model = new AppointmentModel();

    @Override
    public void appointment(AppointmentReq req) {
        // Returns before building the request when no view is attached.
        if (!isViewAttached()) return;
        model.appointment(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                            // Logs with the platform Log under the tag "TAG", while the failure
                            // branch uses Logger.
                            Log.e("TAG", "appointment: " + bean);
                            // A successful reply passes no data to the view, only the success
                            // signal.
                            if (bean.getRetCode().equals("00")) {
                                mView.onSuccess();
                            } else {
                                mView.onError(new Throwable(bean.getRetMsg()));
                            }
                        }
                        , throwable -> {
                            Logger.e(throwable.getMessage());
                            mView.onError(throwable);
                        });

    }
}
