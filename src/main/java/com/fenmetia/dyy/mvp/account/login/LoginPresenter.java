/*
 * Drives login: each method checks that a view is attached, runs the model's Flowable through
 * RxScheduler.Flo_io_main and the view's bindAutoDispose, and on retCode "00" builds a User from
 * the response's userLogin, inserts it through the model and hands it to onLogin. Other codes
 * become a Throwable carrying retMsg, and transport errors are logged and passed to onError.
 * loginWx has one extra outcome, retCode "03", which routes to onLoginWxBind so the caller can
 * complete login with loginWxBind.
 */
package com.fenmetia.dyy.mvp.account.login;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RxScheduler;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Typed as the contract so that insertUser and the four network calls go through the
     * interface; the constructor always creates a LoginModel.
     */
    private LoginContract.Model model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void loginSign(String phone, String smsCode) {

        // No view means no request and no callback; the check runs only once, before subscribing.
        if (!isViewAttached()) {
            return;
        }

        model.loginSign(phone, smsCode).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(loginBean -> {
            Logger.e(loginBean.getRetCode() + " " + loginBean.getRetMsg());
            if (loginBean.getRetCode().equals("00")) {
                // Copies exactly five fields from userLogin (userCode, loginType, loginUnicode,
                // password, loginCode); any other field of User stays at its default.
                User user = new User();
                user.setUserCode(loginBean.getUserLogin().getUserCode());
                user.setLoginType(loginBean.getUserLogin().getLoginType());
                user.setLoginUnicode(loginBean.getUserLogin().getLoginUnicode());
                user.setPassword(loginBean.getUserLogin().getPassword());
                user.setLoginCode(loginBean.getUserLogin().getLoginCode());
                // Insertion comes before onLogin, so the view is told of a user that has already
                // been written through the DAO.
                model.insertUser(user);
                mView.onLogin(user);
            } else {
                mView.onError(new Throwable(loginBean.getRetMsg()));
            }
        }, throwable -> {
            Logger.e(throwable.getMessage());
            mView.onError(throwable);
        });
    }

    @Override
    public void loginPwd(String phone, String password) {

        if (!isViewAttached()) {
            return;
        }

        model.loginPwd(phone, password).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(loginBean -> {
            Logger.e(loginBean.getRetCode() + " " + loginBean.getRetMsg());
            // Same success handling as loginSign, repeated rather than shared, so a change to the
            // stored User fields must be made in all four methods.
            if (loginBean.getRetCode().equals("00")) {
                User user = new User();
                user.setUserCode(loginBean.getUserLogin().getUserCode());
                user.setLoginType(loginBean.getUserLogin().getLoginType());
                user.setLoginUnicode(loginBean.getUserLogin().getLoginUnicode());
                user.setPassword(loginBean.getUserLogin().getPassword());
                user.setLoginCode(loginBean.getUserLogin().getLoginCode());
                model.insertUser(user);
                mView.onLogin(user);
            } else {
                mView.onError(new Throwable(loginBean.getRetMsg()));
            }
        }, throwable -> {
            Logger.e(throwable.getMessage());
            mView.onError(throwable);
        });
    }

    @Override
    public void loginWx(String wxCode) {

        if (!isViewAttached()) {
            return;
        }

        model.loginWx(wxCode).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(loginBean -> {
            Logger.e(loginBean.getRetCode() + " " + loginBean.getRetMsg());
            if (loginBean.getRetCode().equals("00")) {
                User user = new User();
                user.setUserCode(loginBean.getUserLogin().getUserCode());
                user.setLoginType(loginBean.getUserLogin().getLoginType());
                user.setLoginUnicode(loginBean.getUserLogin().getLoginUnicode());
                user.setPassword(loginBean.getUserLogin().getPassword());
                user.setLoginCode(loginBean.getUserLogin().getLoginCode());
                model.insertUser(user);
                mView.onLogin(user);
            } else if (loginBean.getRetCode().equals("03")) {
                String openid = loginBean.getUserLogin().getLoginData().getOpenId();
                // A null or empty openId cannot be bound, so it is reported as an error with a
                // fixed message instead of the server's message.
                if (!TextUtils.isEmpty(openid)) {
                    mView.onLoginWxBind(openid);
                } else {
                    mView.onError(new Throwable("openId丢失"));
                }
            } else {
                mView.onError(new Throwable(loginBean.getRetMsg()));
            }
        }, throwable -> {
            Logger.e(throwable.getMessage());
            mView.onError(throwable);
        });
    }

    @Override
    public void loginWxBind(String openId, String phone, String smsCode) {

        if (!isViewAttached()) {
            return;
        }

        model.loginWxBind(openId, phone, smsCode).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose()).subscribe(loginBean -> {
            // Unlike the other three routes, the response code and message are not logged before
            // branching; success still stores and reports the User.
            if (loginBean.getRetCode().equals("00")) {
                User user = new User();
                user.setUserCode(loginBean.getUserLogin().getUserCode());
                user.setLoginType(loginBean.getUserLogin().getLoginType());
                user.setLoginUnicode(loginBean.getUserLogin().getLoginUnicode());
                user.setPassword(loginBean.getUserLogin().getPassword());
                user.setLoginCode(loginBean.getUserLogin().getLoginCode());
                model.insertUser(user);
                mView.onLogin(user);
            } else {
                mView.onError(new Throwable(loginBean.getRetMsg()));
            }
        }, throwable -> {
            Logger.e(throwable.getMessage());
            mView.onError(throwable);
        });
    }
}
