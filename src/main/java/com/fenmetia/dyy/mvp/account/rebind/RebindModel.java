/*
 * Sends the rebind request for a phone and SMS code, and separately writes a confirmed new phone
 * into the stored current user record.
 */
package com.fenmetia.dyy.mvp.account.rebind;

import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.bean.LoginBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class RebindModel implements RebindContract.Model {
    @Override
    public Flowable<LoginBean> rebind(String phone, String sms) {
        return RetrofitClient.getInstance().getApi().rebindMobile("app.appBindNewPhone", phone, sms);
    }

    @Override
    public void updatePhone(String phone) {
        // Does nothing when no user is current; otherwise the login code is replaced and saved
        // through the DAO.
        User user = DuuApplication.getInstance().getCurrentUser();
        if (null != user) {
            user.setLoginCode(phone);
            DuuApplication.getInstance().getDaoSession().getUserDao().update(user);
        }
    }
}
