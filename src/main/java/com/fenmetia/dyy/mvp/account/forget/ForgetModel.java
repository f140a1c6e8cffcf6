/*
 * Sends the three arguments in order to forgetPwd with the fixed method string
 * "app.appUpdateUserLoginPwd" through the shared RetrofitClient API.
 */
package com.fenmetia.dyy.mvp.account.forget;

import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class ForgetModel implements ForgetContract.Model {

    @Override
    public Flowable<LoginBean> forget(String phone, String smsCode, String password) {

        return RetrofitClient.getInstance()
                .getApi().forgetPwd("app.appUpdateUserLoginPwd", phone, smsCode, password);
    }
}
