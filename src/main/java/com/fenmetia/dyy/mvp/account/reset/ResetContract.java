/*
 * Declares the password reset roles. The presenter takes only the SMS code and new password, while
 * the model also needs the phone, which the presenter reads from the current user.
 */
package com.fenmetia.dyy.mvp.account.reset;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.LoginBean;

import io.reactivex.Flowable;

public interface ResetContract {
    interface View extends BaseView {
        void onReset(LoginBean bean);

        void onError(Throwable e);
    }

    interface Model {
        Flowable<LoginBean> reset(String phone, String smsCode, String newPwd);
        void updatePwd(String pwd);
    }

    interface Presenter {
        void clickReset(String smsCode, String newPwd);
    }
}
