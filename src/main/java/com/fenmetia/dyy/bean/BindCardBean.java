/*
 * Carries a card-binding result: a return code and message, several page text fields and a list of
 * broadcast pictures, with getters and setters that store and return values unchanged. Unlike the
 * appointment and empty-card beans, it has no totalCount, memberId or accessETC. It also has no
 * toString, so printing it shows only the class name and hash.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class BindCardBean {

    private String retCode;
    private String retMsg;
    private String entranceSpecialInfo;
    private String copyright;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    /**
     * Null until set; getBaseBroadcastPicList returns this same list, not a copy.
     */
    private List<BaseBroadcastPicListBean> baseBroadcastPicList;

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

    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public void setBaseBroadcastPicList(List<BaseBroadcastPicListBean> baseBroadcastPicList) {
        this.baseBroadcastPicList = baseBroadcastPicList;
    }

    /**
     * Declared separately from the same-named classes in the other beans, so lists of those types
     * cannot be assigned here even though the fields match.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Object-typed, so any stored value is kept without conversion and must be checked or cast
         * before use.
         */
        private Object picName;
        private String picJumpUrl;
        private String picType;

        public String getPicNo() { return picNo; }

        public void setPicNo(String picNo) { this.picNo = picNo; }

        public String getPicUrl() { return picUrl; }

        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }

        public Object getPicName() { return picName; }

        public void setPicName(Object picName) { this.picName = picName; }

        public String getPicJumpUrl() { return picJumpUrl; }

        public void setPicJumpUrl(String picJumpUrl) { this.picJumpUrl = picJumpUrl; }

        public String getPicType() { return picType; }

        public void setPicType(String picType) { this.picType = picType; }
    }
}
