/*
 * Sends the password reset request and, once it is confirmed, writes the new password into the
 * stored current user record.
 */
package com.fenmetia.dyy.mvp.account.reset;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class ResetModel implements ResetContract.Model {
    @Override
    public Flowable<LoginBean> reset(String phone, String smsCode, String newPwd) {
        // The phone, SMS code and new password go to the API in that order, together with the
        // fixed method name.
        return RetrofitClient.getInstance().getApi().resetPwd("app.appUpdateUserLoginPwd", phone, smsCode, newPwd);
    }

    @Override
    public void updatePwd(String pwd) {
        // Without a current user nothing is written.
        User user = DuuApplication.getInstance().getCurrentUser();
        if (null != user) {
            user.setPassword(pwd);
            DuuApplication.getInstance().getDaoSession().getUserDao().update(user);
        }
    }
}
