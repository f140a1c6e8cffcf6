/*
 * Defines four login routes (SMS code, password, wx code and wx bind), each yielding a LoginBean
 * from the Model, plus insertUser for saving the User locally.
 */
package com.fenmetia.dyy.mvp.account.login;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.dao.User;

import io.reactivex.Flowable;

public interface LoginContract {

    interface View extends BaseView {

        void onLogin(User user);

        /**
         * Receives the openId of an unbound wx login; loginWxBind takes that openId back together
         * with a phone number and SMS code.
         */
        void onLoginWxBind(String openId);

        void onError(Throwable throwable);
    }

    interface Presenter {

        void loginSign(String phone, String smsCode);

        void loginPwd(String phone, String password);

        void loginWx(String wxCode);

        void loginWxBind(String openId, String phone, String smsCode);
    }

    interface Model {

        Flowable<LoginBean> loginSign(String phone, String smsCode);

        Flowable<LoginBean> loginPwd(String phone, String password);

        Flowable<LoginBean> loginWx(String wxCode);

        Flowable<LoginBean> loginWxBind(String openId, String phone, String smsCode);

        void insertUser(User user);
    }
}
