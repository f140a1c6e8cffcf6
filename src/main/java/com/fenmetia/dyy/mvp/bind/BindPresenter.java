/*
 * Runs both card-binding requests through one pattern. Each skips the request if no view is
 * attached, subscribes on the io-to-main schedulers bound to the view's auto-dispose scope, and
 * logs the raw reply. It then reports success on return code "00", or an error with the server
 * message otherwise. Because both methods call the same onSuccess, the view cannot tell from the
 * callback which request finished.
 */
package com.fenmetia.dyy.mvp.bind;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.BindCardDeltaNewReq;
import com.fenmetia.dyy.net.req.BindCardReq;

public class BindPresenter extends BasePresenter<BindContract.View> implements BindContract.Presenter
{

    private BindModel model = new BindModel();

    @Override
    public void bindCard(BindCardReq req)
    {
        if (!isViewAttached()) return;

        model.bindCard(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // The whole reply is logged at error level before its code is checked,
                    // whatever that code is.
                    Logger.e(bean.toString());
                    if (bean.getRetCode().equals("00"))
                    {
                        mView.onSuccess();
                    } else
                    {
                        mView.onError(new Throwable(bean.getRetMsg()));
                    }
                }, throwable -> {
                    // Transport or parsing failures skip the return-code check and go straight to
                    // onError.
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }

    @Override
    public void bindCardDeltaNew(BindCardDeltaNewReq req)
    {
        if (!isViewAttached()) return;

        model.bindCardDeltaNew(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    Logger.e(bean.toString());
                    if (bean.getRetCode().equals("00"))
                    {
                        mView.onSuccess();
                    } else
                    {
                        mView.onError(new Throwable(bean.getRetMsg()));
                    }
                }, throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }
}
