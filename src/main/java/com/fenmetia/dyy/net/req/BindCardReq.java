/*
 * Mutable holder for five string values, filled only through setters after the implicit
 * no-argument constructor, so any field left unset stays null. Compared with the BindCardDelta
 * requests, it has rightCode in place of exchangeCode and has no image, organization or Parcelable
 * support.
 */
package com.fenmetia.dyy.net.req;

public class BindCardReq {
    private String serviceId;
    private String rightCode;
    private String holderName;
    private String holderIcno;
    private String userCode;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getRightCode() {
        return rightCode;
    }

    public void setRightCode(String rightCode) {
        this.rightCode = rightCode;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getHolderIcno() {
        return holderIcno;
    }

    public void setHolderIcno(String holderIcno) {
        this.holderIcno = holderIcno;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
