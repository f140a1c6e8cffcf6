/*
 * Drives the appointment-list screen. Each public call checks that a view is attached, runs the
 * model's request through the io-to-main scheduler transformer, binds the subscription to the
 * view's auto-dispose scope and maps the reply to a view callback. A reply with return code "00"
 * counts as success. Any other code becomes an error carrying the server's message, and transport
 * failures are logged and passed to the same onError.
 */
package com.fenmetia.dyy.mvp.appointment.list;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.AppointmentListReq;
import com.fenmetia.dyy.net.req.CancelAppointmentReq;

public class AppointmentListPresenter extends BasePresenter<AppointmentListContract.View> implements AppointmentListContract.Presenter
{

    private AppointmentListModel model = new AppointmentListModel();

    @Override
    public void getAppointmentList(AppointmentListReq req)
    {
        // Returning early means no request is made while detached, because the callbacks below
        // dereference mView.
        if (!isViewAttached()) return;

        model.getAppointmentList(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(appointmentListBean -> {
                    if (appointmentListBean.getRetCode().equals("00"))
                    {
                        mView.onGetAppointmentList(appointmentListBean);
                    } else
                    {
                        mView.onError(new Throwable(appointmentListBean.getRetMsg()));
                    }

                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });

    }

    @Override
    public void cancelAppointment(CancelAppointmentReq req)
    {
        if (!isViewAttached()) return;

        model.cancelAppointment(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(appointmentBean -> {
                    // A successful cancel only signals success, and the returned bean is not
                    // passed to the view.
                    if (appointmentBean.getRetCode().equals("00"))
                    {
                        mView.onCancelSuccess();
                    } else
                    {
                        mView.onError(new Throwable(appointmentBean.getRetMsg()));
                    }

                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }
}
