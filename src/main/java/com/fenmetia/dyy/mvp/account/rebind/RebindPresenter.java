/*
 * Sends the rebind request, scheduled by RxScheduler.Flo_io_main and disposed through the view's
 * bindAutoDispose. Only a server success updates the locally stored phone and notifies the view;
 * any other reply or failure reaches the view as an error.
 */
package com.fenmetia.dyy.mvp.account.rebind;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class RebindPresenter extends BasePresenter<RebindContract.View> implements RebindContract.Presenter {

    private RebindModel model = new RebindModel();

    @Override
    public void clickRebind(String phone, String sms) {
        // No request is made when no view is attached, so no callback can run against a missing
        // view.
        if (!isViewAttached()) return;

        model.rebind(phone, sms)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                            Logger.e(bean.toString());
                            if (bean.getRetCode().equals("00")) {
                                // The local phone changes only on retCode "00", which keeps the
                                // stored login code in step with the server.
                                model.updatePhone(phone);
                                mView.onRebind();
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
