/*
 * Mutable holder for five string values, with the implicit no-argument constructor and paired
 * getters and setters. Nothing is validated, so unset fields remain null. Compared with EtcAddReq,
 * it carries rightDtlCode and goodsNo where that class has goodsName.
 */
package com.fenmetia.dyy.net.req;

public class EtcAddDetailReq {
    private String serviceId;
    private String rightCode;
    private String rightDtlCode;
    private String goodsNo;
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

    public String getRightDtlCode() {
        return rightDtlCode;
    }

    public void setRightDtlCode(String rightDtlCode) {
        this.rightDtlCode = rightDtlCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
