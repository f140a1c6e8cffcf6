/*
 * Defines the password-reset flow: the Model sends the phone, SMS code and password and returns a
 * LoginBean Flowable, which the Presenter maps to the View's onForget or onError.
 */
package com.fenmetia.dyy.mvp.account.forget;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.LoginBean;

import io.reactivex.Flowable;

public interface ForgetContract {

    interface View extends BaseView {

        void onForget(LoginBean loginBean);

        void onError(Throwable e);
    }

    interface Presenter {

        void forget(String phone, String smsCode, String password);
    }

    interface Model {

        Flowable<LoginBean> forget(String phone, String smsCode, String password);
    }
}
