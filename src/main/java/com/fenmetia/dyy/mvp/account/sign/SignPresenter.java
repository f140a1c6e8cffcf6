/*
 * Requests a login SMS code. The presenter strips the country prefix, sends the request through
 * RxScheduler.Flo_io_main and bindAutoDispose, and reports success, the server's message or the
 * failure to the view.
 */
package com.fenmetia.dyy.mvp.account.sign;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {

    private SignModel model = new SignModel();

    @Override
    public void requestSms(String phone) {
        if (!isViewAttached()) return;
        // Every "+86" in the string is removed, so "+86123" becomes "123"; a number without it
        // passes through unchanged.
        String phoneNumber = phone.replace("+86", "");
        model.sendSms(phoneNumber)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                            Logger.e(bean.toString());
                            // Any retCode other than "00" becomes an error carrying the server's
                            // message.
                            if (bean.getRetCode().equals("00")) {
                                mView.onSmsSend();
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
