/*
 * Mutable holder for four string values (serviceId, rightCode, goodsName and userCode), built with
 * the implicit no-argument constructor and filled through setters. No value is checked, and fields
 * left unset stay null.
 */
package com.fenmetia.dyy.net.req;

public class EtcAddReq {
    private String serviceId;
    private String rightCode;
    private String goodsName;
    private String userCode;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
