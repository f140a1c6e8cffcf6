/*
 * Holds nine string values for one request, set all at once by the constructor and then readable
 * or replaceable one at a time through paired getters and setters. There is no no-argument
 * constructor, so every instance starts from the nine constructor arguments, and any of them may
 * be null. toString renders all nine fields as text for logging or debugging.
 */
package com.fenmetia.dyy.net.req;

public class AppointmentReq {

    private String serviceId;
    private String userCode;
    private String source;
    private String useDate;
    private String rightCode;
    private String holderName;
    private String holderIcno;
    private String rightDtlCode;
    private String productNo;

    /**
     * Arguments are taken by position and all are strings, so swapping two of them still compiles.
     * The order is serviceId, userCode, source, useDate, rightCode, holderName, holderIcno,
     * rightDtlCode, productNo. No argument is checked, so null or empty values are stored as
     * given.
     */
    public AppointmentReq(String serviceId, String userCode, String source, String useDate, String rightCode, String holderName, String holderIcno, String rightDtlCode, String productNo) {
        this.serviceId = serviceId;
        this.userCode = userCode;
        this.source = source;
        this.useDate = useDate;
        this.rightCode = rightCode;
        this.holderName = holderName;
        this.holderIcno = holderIcno;
        this.rightDtlCode = rightDtlCode;
        this.productNo = productNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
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

    public String getRightDtlCode() {
        return rightDtlCode;
    }

    public void setRightDtlCode(String rightDtlCode) {
        this.rightDtlCode = rightDtlCode;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. A null field appears as the text null, because
        // string concatenation converts null to that word, so it cannot be told apart from a field
        // holding that literal string.
        return "AppointmentReq{" +
                "serviceId='" + serviceId + '\'' +
                ", userCode='" + userCode + '\'' +
                ", source='" + source + '\'' +
                ", useDate='" + useDate + '\'' +
                ", rightCode='" + rightCode + '\'' +
                ", holderName='" + holderName + '\'' +
                ", holderIcno='" + holderIcno + '\'' +
                ", rightDtlCode='" + rightDtlCode + '\'' +
                ", productNo='" + productNo + '\'' +
                '}';
    }
}
