/*
 * Runs reservation and encrypt-info requests for an attached view. Each call gets a Flowable from
 * a ReserveModel, switches threads via RxScheduler and binds to the view's lifecycle through
 * bindAutoDispose. A response with retCode "00" goes to the view's success callback; any other
 * code, or any stream error, goes to onError.
 */
package com.fenmetia.dyy.mvp.reserve;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.ReserveReq;

public class ReservePresenter extends BasePresenter<ReserveContract.View> implements ReserveContract.Presenter {

    private ReserveModel model;

    public ReservePresenter() {
        model = new ReserveModel();
    }

    @Override
    public void reserve(ReserveReq req,String hrefUrl) {
        // With no view attached, nothing is requested and no callback fires.
        if (!isViewAttached())return;
        model.reserve(req).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(reserveBean -> {
                    // A delivered body is still checked: any retCode other than "00" becomes a
                    // Throwable carrying retMsg, so server-side failures reach the same onError as
                    // network errors.
                    if (reserveBean.getRetCode().equals("00")) {
                        mView.onSuccess(reserveBean,hrefUrl);
                    } else {
                        mView.onError(new Throwable(reserveBean.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }

    @Override
    public void getEncryptInfo(String serviceId, String rightDtlCode, String rightCode, String channelId,String hrefUrl) {
        if (!isViewAttached())return;
        // Same flow as reserve, with hrefUrl passed through untouched to onEncrypt.
        model.getEncryptInfo(serviceId,rightDtlCode,rightCode,channelId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(reserveBean -> {
                    if (reserveBean.getRetCode().equals("00")) {
                        mView.onEncrypt(reserveBean,hrefUrl);
                    } else {
                        mView.onError(new Throwable(reserveBean.getRetMsg()));
                    }
                }, throwable -> {
                    mView.onError(throwable);
                });
    }
}
