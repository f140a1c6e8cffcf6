/*
 * Write-only holder of the order number and the caller's serviceId and userCode, each sent under
 * its field name.
 */
package com.fenmetia.dyy.net.req;

/**
 * Asks which pay channels an order offers.
 */
public class PayTypeReq {

    private String serviceId;
    private String orderNo;
    private String userCode;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
