/*
 * Declares the roles for fetching app version info: the presenter passes an UpgradeReq to the
 * model and gives the resulting UpgradeBean, or an error, to the view.
 */
package com.fenmetia.dyy.mvp.account.upgrade;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.UpgradeBean;
import com.fenmetia.dyy.net.req.UpgradeReq;

import io.reactivex.Flowable;

public interface UpgradeContract {
    interface View extends BaseView {
        void onVersion(UpgradeBean bean);
        void onError(Throwable e);
    }

    interface Model {
        Flowable<UpgradeBean> getAppVersion(UpgradeReq req);
    }

    interface Presenter {
        void getAppVersion(UpgradeReq req);
    }
}
