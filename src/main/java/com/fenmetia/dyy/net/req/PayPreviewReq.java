/*
 * Mutable holder for five string values with no constructor logic, so every field is null until
 * its setter runs. It shares productNo, useDate, userCode and serviceId with AppointmentReq, adds
 * goodsNo, and has none of the holder or right fields.
 */
package com.fenmetia.dyy.net.req;

public class PayPreviewReq {

    private String productNo;
    private String useDate;
    private String goodsNo;

    private String userCode;
    private String serviceId;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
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

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
