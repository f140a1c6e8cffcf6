/*
 * Every network route calls the shared RetrofitClient API with the method string "app.appLogin"
 * and a type of "phone", "account" or "wx"; insertUser writes through the application's DAO
 * session.
 */
package com.fenmetia.dyy.mvp.account.login;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class LoginModel implements LoginContract.Model {

    @Override
    public void insertUser(User user) {

        // Writes a new row through the UserDao of the session held by the DuuApplication
        // singleton.
        DuuApplication.getInstance().getDaoSession().getUserDao().insert(user);
    }

    @Override
    public Flowable<LoginBean> loginSign(String phone, String smsCode) {

        return RetrofitClient.getInstance()
                .getApi()
                .loginSign("app.appLogin", phone, smsCode, "phone");
    }

    @Override
    public Flowable<LoginBean> loginPwd(String phone, String password) {

        return RetrofitClient.getInstance()
                .getApi()
                .loginPwd("app.appLogin", phone, password, "account");
    }

    @Override
    public Flowable<LoginBean> loginWx(String wxCode) {

        return RetrofitClient.getInstance()
                .getApi()
                .loginWx("app.appLogin", wxCode, "wx");
    }

    @Override
    public Flowable<LoginBean> loginWxBind(String openId, String phone, String smsCode) {

        // Binding sends the "phone" type plus the openId, passing phone before smsCode even though
        // the method receives openId first.
        return RetrofitClient.getInstance().getApi().bindLogin("app.appLogin", phone, smsCode, "phone", openId);
    }
}
