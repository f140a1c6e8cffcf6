/*
 * Turns each view request into an OrderModel call. RxScheduler runs the call on IO and delivers
 * the reply on the main thread, and bindAutoDispose ties the subscription to the view's lifecycle.
 * A reply with retCode "00" counts as success and reaches the matching View callback. Any other
 * code becomes onError carrying the server's retMsg, and network or parse failures go to onError
 * as they are. Requests made while no view is attached are dropped without any callback.
 */
package com.fenmetia.dyy.mvp.order;

import com.fenmetia.dyy.base.BasePresenter;
import com.fenmetia.dyy.net.RxScheduler;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * OrderModel holds no state, so one instance serves every request from this presenter.
     */
    private OrderModel model = new OrderModel();

    @Override
    public void requestList(int page) {
        // Checked before building the chain, because the chain calls mView.bindAutoDispose() at
        // once and every callback uses mView.
        if (!isViewAttached()) {
            return;
        }
        model.fetch(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Example: a page-2 request whose reply has retCode "00" calls onOrderList(2,
                    // resUrl, list). A reply with any other code wraps retMsg in a new Throwable
                    // for onError.
                    if (bean.getRetCode().equals("00"))
                        mView.onOrderList(page , bean.getResUrl() , bean.getOrderInfoList());
                    else
                        mView.onError(new Throwable(bean.getRetMsg()));
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void requestEtcList(int page) {
        if (!isViewAttached()) {
            return;
        }
        // Handles the reply exactly like requestList; only the model query differs.
        model.fetchEtc(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getRetCode().equals("00"))
                        mView.onOrderList(page , bean.getResUrl() , bean.getOrderInfoList());
                    else
                        mView.onError(new Throwable(bean.getRetMsg()));
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void requestListByStatus(String status ,int page) {
        if (!isViewAttached()) {
            return;
        }
        // status goes to the server unchanged; for example, "05" asks for cancelled orders.
        model.fetchByStatus(status , page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getRetCode().equals("00"))
                        mView.onOrderList(page , bean.getResUrl() , bean.getOrderInfoList());
                    else
                        mView.onError(new Throwable(bean.getRetMsg()));
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void cancel(String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        model.cancel(orderNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // onCancel gets the orderNo captured from the request, not a value read from
                    // the reply.
                    if (bean.getRetCode().equals("00"))
                        mView.onCancel(orderNo);
                    else
                        mView.onError(new Throwable(bean.getRetMsg()));
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void refund(String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        model.refund(orderNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // As with cancel, the view learns which order was affected from the captured
                    // orderNo.
                    if (bean.getRetCode().equals("00"))
                        mView.onRefund(orderNo);
                    else
                        mView.onError(new Throwable(bean.getRetMsg()));
                }, throwable -> mView.onError(throwable));
    }

    @Override
    public void requestDetail(String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        model.fetchDetail(orderNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Detail hands over the single orderInfo object and no page number.
                    if (bean.getRetCode().equals("00"))
                        mView.onOrderDetail(bean.getResUrl() , bean.getOrderInfo());
                    else
                        mView.onError(new Throwable(bean.getRetMsg()));
                }, throwable -> mView.onError(throwable));
    }

}
