/*
 * Builds each order request on the shared Retrofit API, choosing the server operation with a
 * service id string as the first argument. All three list queries use the same operation, sorted
 * by creation time newest first, with a fixed page size of 10. They differ only in the filters
 * they add. Cancel, refund and detail each send just the order number.
 */
package com.fenmetia.dyy.mvp.order;

import com.fenmetia.dyy.bean.OrderDetailBean;
import com.fenmetia.dyy.bean.OrderListBean;
import com.fenmetia.dyy.net.RetrofitClient;

import io.reactivex.Flowable;

public class OrderModel implements OrderContract.Model {

    @Override
    public Flowable<OrderListBean> fetch(int page) {
        // Page size is fixed at 10, so page 3 asks for rows 21 to 30 if pages count from 1.
        return RetrofitClient.getInstance().getApi().fetchOrderList("busi.getOrderList" , "{'o.creat_time':'desc'}" , page , 10);
    }

    @Override
    public Flowable<OrderListBean> fetchByStatus(String status, int page) {
        return RetrofitClient.getInstance().getApi().fetchOrderListByStatus("busi.getOrderList" , "{'o.creat_time':'desc'}", status , page , 10);
    }

    @Override
    public Flowable<OrderListBean> fetchEtc(int page) {
        // The status is fixed to Status_Pay ("04", unpaid per the contract's status list), and an
        // extra "ETC" filter narrows the query.
        return RetrofitClient.getInstance().getApi().fetchOrderListByEtc("busi.getOrderList" , "{'o.creat_time':'desc'}", OrderContract.Status_Pay , page , 10 , "ETC");
    }

    @Override
    public Flowable<OrderListBean> cancel(String orderNo) {
        return RetrofitClient.getInstance().getApi().cancelOrder("busi.cancelOrder" , "01" , orderNo);
    }

    @Override
    public Flowable<OrderListBean> refund(String orderNo) {
        // The refund reply is parsed as an OrderListBean, the same type as cancel, so only its
        // retCode and retMsg are used.
        return RetrofitClient.getInstance().getApi().refundOrder("busi.applyRefundAmount" , orderNo);
    }

    @Override
    public Flowable<OrderDetailBean> fetchDetail(String orderNo) {
        return RetrofitClient.getInstance().getApi().fetchOrderDetail("busi.getOrderDetail" , orderNo);
    }

}
