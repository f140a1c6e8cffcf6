/*
 * Declares the roles for requesting a login SMS code: the presenter asks the model to send it and
 * tells the view whether it went out.
 */
package com.fenmetia.dyy.mvp.account.sign;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.SignBean;

import io.reactivex.Flowable;

public interface SignContract {
    interface View extends BaseView {
        void onSmsSend();
        void onError(Throwable e);
    }

    interface Model {
        Flowable<SignBean> sendSms(String phone);
    }

    interface Presenter {
        void requestSms(String phone);
    }
}
