/*
 * Declares the order screen's MVP contract: string status codes that the server understands, a
 * Model whose calls each return a Flowable of the raw response, a View that receives list, detail,
 * cancel and refund results plus errors, and a Presenter with one request per Model call.
 * OrderPresenter connects them: each Presenter request calls the matching Model method and answers
 * through the matching View callback.
 */
package com.fenmetia.dyy.mvp.order;

import com.fenmetia.dyy.base.BaseView;
import com.fenmetia.dyy.bean.OrderDetailBean;
import com.fenmetia.dyy.bean.OrderListBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderContract {

    //订单状态    全部-00
    //退款成功-01    退款中-02     未支付-04     已耗完-03     已取消-05     待生效-06    未知-99
    String Status_Total = "00";
    String Status_Refund = "01";
    String Status_Refunding = "02";
    String Status_Finish = "03";
    String Status_Pay = "04";
    String Status_Cancel = "05";
    String Status_Wait = "06";
    String Status_UnKnow = "99";
    /**
     * Every method returns the server's reply without checking it; success is decided by the
     * caller from the reply's retCode.
     */
    interface Model{
        Flowable<OrderListBean> fetch(int page);
        Flowable<OrderListBean> fetchEtc(int page);
        /**
         * The status argument is sent as given, so it should be one of the Status_ constants
         * above.
         */
        Flowable<OrderListBean> fetchByStatus(String status , int page);//订单状态    全部-00  退款成功-01    退款中-02     未支付-04     已耗完-03     已取消-05     待生效-06    未知-99
        Flowable<OrderListBean> cancel(String orderNo);
        Flowable<OrderListBean> refund(String orderNo);
        Flowable<OrderDetailBean> fetchDetail(String orderNo);
    }

    interface View extends BaseView {
        @Override
        void onError(Throwable throwable);
        /**
         * page is the value the request was made with, passed back unchanged so the view knows
         * which page the list fills.
         */
        void onOrderList(int page , String resUrl , List<OrderListBean.OrderInfoListBean> list);
        void onOrderDetail(String resUrl , OrderDetailBean.OrderInfoBean bean);
        void onCancel(String orderNo);
        void onRefund(String orderNo);
    }

    interface Presenter{
        void requestList(int page);
        void requestEtcList(int page);
        void requestListByStatus(String status , int page);
        void cancel(String orderNo);
        void refund(String orderNo);
        void requestDetail(String orderNo);
    }
}
