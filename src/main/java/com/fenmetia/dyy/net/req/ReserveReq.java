/*
 * Mutable holder for six string values, set one by one through setters after the implicit
 * no-argument constructor. None is validated, so unset fields stay null. Alongside identifiers
 * that also appear in the other request classes, it carries tokenType and channelId, and toString
 * lists all six for logging.
 */
package com.fenmetia.dyy.net.req;

public class ReserveReq {
    private String serviceId;
    private String tokenType;
    private String rightCode;
    private String userCode;
    private String productNo;
    private String channelId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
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

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        // Each value is quoted and the fields appear in declared order. A null field prints as the
        // text null, which looks the same as a field holding that literal word.
        return "ReserveReq{" +
                "serviceId='" + serviceId + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", rightCode='" + rightCode + '\'' +
                ", userCode='" + userCode + '\'' +
                ", productNo='" + productNo + '\'' +
                ", channelId='" + channelId + '\'' +
                '}';
    }
}
