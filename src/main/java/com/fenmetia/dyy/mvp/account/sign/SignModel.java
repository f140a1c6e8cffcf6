/*
 * Wraps the single API call that sends a login SMS code to a phone, returned as a Flowable for the
 * presenter to subscribe.
 */
package com.fenmetia.dyy.mvp.account.sign;

import com.fenmetia.dyy.bean.SignBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class SignModel implements SignContract.Model {

    @Override
    public Flowable<SignBean> sendSms(String phone) {
        return RetrofitClient.getInstance().getApi().sendLoginSign("app.appSendCode", phone);
    }
}
