/*
 * Submits an EtcAddReq through EtcAddGoodsModel and reports the outcome to the attached view,
 * turning both transport failures and non-"00" replies into onError calls.
 */
package com.fenmetia.dyy.mvp.etcAddGoods;

import com.orhanobut.logger.Logger;
import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;
import com.fenmetia.dyy.net.req.EtcAddReq;

public class EtcAddGoodsPresenter extends BasePresenter<EtcAddGoodsContract.View> implements EtcAddGoodsContract.Presenter{

    private EtcAddGoodsModel model = new EtcAddGoodsModel();

    @Override
    public void addEtcGoods(EtcAddReq req) {
        // Returns without sending the request when no view is attached.
        if (!isViewAttached()) return;
        model.addEtcGoods(req)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(etcBean -> {
                    // A reply that arrives normally can still be a failure: any retCode other than
                    // "00" is wrapped in a Throwable carrying retMsg, so the view treats it like a
                    // network error.
                    if (etcBean.getRetCode().equals("00")){
                        mView.onSuccess(etcBean);
                    }else {
                        mView.onError(new Throwable(etcBean.getRetMsg()));
                    }
                },throwable -> {
                    Logger.e(throwable.getMessage());
                    mView.onError(throwable);
                });
    }
}
