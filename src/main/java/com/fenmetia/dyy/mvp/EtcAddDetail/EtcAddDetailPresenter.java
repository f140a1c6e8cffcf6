/*
 * Runs the fetch through the model with RxScheduler.Flo_io_main and the view's bindAutoDispose;
 * retCode "00" goes to onFetchSuccess, and any other code becomes a Throwable carrying retMsg.
 */
package com.fenmetia.dyy.mvp.EtcAddDetail;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.EtcAddDetailReq;

public class EtcAddDetailPresenter extends BasePresenter<EtcAddDetailContract.View> implements EtcAddDetailContract.Presenter {

    private EtcAddDetailModel model;

    public EtcAddDetailPresenter() {
        model = new EtcAddDetailModel();
    }

    @Override
    public void fetchEtcAddDetail(EtcAddDetailReq req) {

        // With no attached view the request is never sent, so no callback follows.
        if (!isViewAttached()) {
            return;
        }

        model.fetchEtcAddDetail(req).compose(RxScheduler.Flo_io_main()).as(mView.bindAutoDispose()).subscribe(etcDetailBean -> {
            Logger.e(etcDetailBean.toString());
            if (etcDetailBean.getRetCode().equals("00")) {
                mView.onFetchSuccess(etcDetailBean);
            } else {
                mView.onError(new Throwable(etcDetailBean.getRetMsg()));
            }
        }, throwable -> {
            // Transport errors are logged and passed on unchanged, so they reach the same onError
            // as server-side rejections.
            Logger.e(throwable.getMessage());
            mView.onError(throwable);
        });
    }
}
