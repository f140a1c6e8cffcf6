/*
 * Immutable once built; all five arguments are Strings, so passing rightCode and rightDtlCode in
 * swapped order still compiles but sends each under the other key.
 */
package com.fenmetia.dyy.net.req;

/**
 * Cancels the appointment of one spot (rightDtlCode) of a card (rightCode).
 */
public class CancelAppointmentReq {

    private String serviceId;
    private String userCode;
    private String rightDtlCode;
    private String rightCode;
    private String orderNo;

    public CancelAppointmentReq(String serviceId, String userCode, String rightDtlCode, String rightCode, String orderNo) {
        this.serviceId = serviceId;
        this.userCode = userCode;
        this.rightDtlCode = rightDtlCode;
        this.rightCode = rightCode;
        this.orderNo = orderNo;
    }
}
