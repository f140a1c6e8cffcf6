/*
 * Fetches version info through RxScheduler.Flo_io_main, disposed through the view's
 * bindAutoDispose. It passes the whole UpgradeBean to the view on retCode "00" and an error
 * otherwise.
 */
package com.fenmetia.dyy.mvp.account.upgrade;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.UpgradeReq;

public class UpgradePresenter extends BasePresenter<UpgradeContract.View> implements UpgradeContract.Presenter {

    private UpgradeModel model = new UpgradeModel();

    @Override
    public void getAppVersion(UpgradeReq req) {
        // No view means no request is made.
        if (!isViewAttached()) return;
        model.getAppVersion(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                            Logger.e(bean.toString());
                            if (bean.getRetCode().equals("00")) {
                                // The whole bean is forwarded, so the view decides what to do with
                                // the version data.
                                mView.onVersion(bean);
                            } else {
                                mView.onError(new Throwable(bean.getRetMsg()));
                            }
                        }
                        , throwable -> {
                            // Failures of the request itself arrive here and reach the view
                            // through the same onError as a rejected retCode.
                            Logger.e(throwable.getMessage());
                            mView.onError(throwable);
                        });
    }
}
