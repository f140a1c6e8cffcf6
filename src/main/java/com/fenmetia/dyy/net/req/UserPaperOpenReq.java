/*
 * Pairs the order with an invoice title, nesting the title as applyInvoice.invoiceInfo and sending
 * the item-to-project map as a string.
 */
package com.fenmetia.dyy.net.req;

import com.fenmetia.dyy.bean.UserPaperBean;

/**
 * Applies for an invoice of an order under the given invoice title.
 */
public class UserPaperOpenReq {

    private String serviceId;
    private String userCode;
    private String orderNo;
    /**
     * Maps the order item number to the project name, e.g. {'A1':'旅游服务'}.
     */
    private String orderDetailProjectNameJsonStr;
    private ApplyInvoiceBean applyInvoice;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Takes already-built JSON text, which is written as one quoted string with its own quotes
     * escaped, not as a nested object.
     */
    public void setOrderDetailProjectNameJsonStr(String orderDetailProjectNameJsonStr) {
        this.orderDetailProjectNameJsonStr = orderDetailProjectNameJsonStr;
    }

    public void setApplyInvoice(ApplyInvoiceBean applyInvoice) {
        this.applyInvoice = applyInvoice;
    }

    /**
     * Exists only to add the invoiceInfo level around the title.
     */
    public static class ApplyInvoiceBean {

        private UserPaperBean invoiceInfo;

        public void setInvoiceInfo(UserPaperBean invoiceInfo) { this.invoiceInfo = invoiceInfo; }
    }
}
