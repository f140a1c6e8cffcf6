/*
 * Calls the model only while a view is attached, then maps the LoginBean: retCode "00" goes to
 * onForget, and other codes go to onError with retMsg.
 */
package com.fenmetia.dyy.mvp.account.forget;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class ForgetPresenter extends BasePresenter<ForgetContract.View> implements ForgetContract.Presenter {

    private ForgetModel model;

    public ForgetPresenter() {
        model = new ForgetModel();
    }

    @Override
    public void forget(String phone, String smsCode, String password) {

        if (!isViewAttached()) {
            return;
        }

        // Unlike the other presenters' error paths, transport failures here reach onError without
        // being logged; only the response code and message are logged.
        model.forget(phone, smsCode, password).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(loginBean -> {
            Logger.e(loginBean.getRetCode() + " " + loginBean.getRetMsg());
            if (loginBean.getRetCode().equals("00")) {
                mView.onForget(loginBean);
            } else {
                mView.onError(new Throwable(loginBean.getRetMsg()));
            }
        }, throwable -> mView.onError(throwable));
    }
}
