/*
 * Resets the logged-in user's password. The presenter reads the current user to get the phone,
 * sends the reset request through RxScheduler.Flo_io_main and the view's bindAutoDispose, and on
 * success stores the new password locally before telling the view.
 */
package com.fenmetia.dyy.mvp.account.reset;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.net.RxScheduler;

public class ResetPresenter extends BasePresenter<ResetContract.View> implements ResetContract.Presenter {

    private ResetModel model = new ResetModel();

    @Override
    public void clickReset(String smsCode, String newPwd) {
        if (!isViewAttached()) return;
        // Without a current user there is no phone to send, so the view gets a fixed error message
        // and no request is made.
        User user = DuuApplication.getInstance().getCurrentUser();
        if (null == user) {
            mView.onError(new Throwable("请先登陆"));
            return;
        }
        model.reset(user.getLoginCode(), smsCode, newPwd)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                            Logger.e(bean.toString());
                            if (bean.getRetCode().equals("00")) {
                                // The local password changes only on retCode "00"; any other code
                                // sends the server message to the view as an error.
                                model.updatePwd(newPwd);
                                mView.onReset(bean);
                            } else {
                                mView.onError(new Throwable(bean.getRetMsg()));
                            }
                        }
                        , throwable -> {
                            Logger.e(throwable.getMessage());
                            // Failures of the request itself are logged and then passed to the
                            // same onError.
                            mView.onError(throwable);
                        });
    }
}
