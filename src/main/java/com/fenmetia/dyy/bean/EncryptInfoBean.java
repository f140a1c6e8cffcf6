/*
 * Carries a result holding one encrypted string, alongside the same header fields as the
 * appointment bean, including totalCount, memberId and accessETC. Getters and setters store and
 * return values with no processing; the class itself never encrypts or decrypts anything. It has
 * no lists and no toString, so printing it shows only the class name and hash.
 */
package com.fenmetia.dyy.bean;

public class EncryptInfoBean {

    private String retCode;
    private String retMsg;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int totalCount;
    private String memberId;
    private String entranceSpecialInfo;
    private String copyright;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    private String accessETC;
    /**
     * Kept as an opaque string that is null until set; nothing here checks its format or length.
     */
    private String encryptInfo;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getEntranceSpecialInfo() {
        return entranceSpecialInfo;
    }

    public void setEntranceSpecialInfo(String entranceSpecialInfo) {
        this.entranceSpecialInfo = entranceSpecialInfo;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUserReader() {
        return userReader;
    }

    public void setUserReader(String userReader) {
        this.userReader = userReader;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getEtcIntroduceUrl() {
        return etcIntroduceUrl;
    }

    public void setEtcIntroduceUrl(String etcIntroduceUrl) {
        this.etcIntroduceUrl = etcIntroduceUrl;
    }

    public String getAccessETC() {
        return accessETC;
    }

    public void setAccessETC(String accessETC) {
        this.accessETC = accessETC;
    }

    public String getEncryptInfo() {
        return encryptInfo;
    }

    public void setEncryptInfo(String encryptInfo) {
        this.encryptInfo = encryptInfo;
    }
}
