/*
 * Carries only serviceId and userCode, set through setters, with the field names as the JSON keys.
 */
package com.fenmetia.dyy.net.req;

/**
 * Asks for the user's cards that are not bound yet.
 */
public class EmptyCardReq {

    private String serviceId;
    private String userCode;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
