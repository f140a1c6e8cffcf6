/*
 * Declares the view, model and presenter roles for moving the account to a new phone number
 * checked by an SMS code, with results returned through view callbacks.
 */
package com.fenmetia.dyy.mvp.account.rebind;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.LoginBean;

import io.reactivex.Flowable;

public interface RebindContract {
    interface View extends BaseView {
        void onRebind();
        void onError(Throwable e);
    }

    interface Model {
        /**
         * Returns the server reply as a LoginBean; the caller checks its retCode before treating
         * the rebind as done.
         */
        Flowable<LoginBean> rebind(String phone,String sms);
        void updatePhone(String phone);
    }

    interface Presenter {
        void clickRebind(String phone,String sms);
    }
}
