/*
 * Write-only holder of the order number, the channel and the caller's ids, each a String under its
 * field name; fields never set stay null.
 */
package com.fenmetia.dyy.net.req;

/**
 * Pays an order over the chosen channel (payIssue).
 */
public class PayReq {

    private String serviceId;
    private String orderNo;
    private String payIssue;
    private String userCode;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayIssue(String payIssue) {
        this.payIssue = payIssue;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
