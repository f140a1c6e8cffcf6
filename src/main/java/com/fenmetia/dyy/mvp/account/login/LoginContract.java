package com.fenmetia.dyy.mvp.account.login;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.dao.User;

import io.reactivex.Flowable;

public interface LoginContract {

    interface View extends BaseView {

        void onLogin(User user);

        void onLoginWxBind(String openId);

        void onError(Throwable throwable);
    }

    interface Presenter {

        void loginSign(String userCode, String password);

        void loginPwd(String userCode, String password);

        void loginWx(String wxCode);

        void loginWxBind(String openId, String userCode, String password);
    }

    interface Model {

        Flowable<LoginBean> loginSign(String userCode, String password);

        Flowable<LoginBean> loginPwd(String userCode, String password);

        Flowable<LoginBean> loginWx(String wxCode);

        Flowable<LoginBean> loginWxBind(String openId, String userCode, String password);

        void insertUser(User user);
    }
}
