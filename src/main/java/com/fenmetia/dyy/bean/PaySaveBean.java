/*
 * Holds the reply shared by checking, saving and paying an order. It gives the order number and
 * the pay channels, each channel identified only by its payIssue text. Nothing is settable, so the
 * reply is read as received.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * Reply to checking, saving or paying an order: the order number and the pay channels offered.
 */
public class PaySaveBean {

    private String retCode;
    private String retMsg;
    private String orderNo;
    private PayTypeInfoBean payTypeInfo;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayTypeInfoBean getPayTypeInfo() {
        return payTypeInfo;
    }

    public static class PayTypeInfoBean {

        /**
         * Null or empty when no channel is offered. Code that picks a channel must handle that
         * case.
         */
        private List<PayIssueMchntInfoListBean> payIssueMchntInfoList;

        public List<PayIssueMchntInfoListBean> getPayIssueMchntInfoList() { return payIssueMchntInfoList; }

        public static class PayIssueMchntInfoListBean {

            /**
             * The only field read from each channel entry.
             */
            private String payIssue;

            public String getPayIssue() { return payIssue; }
        }
    }
}
