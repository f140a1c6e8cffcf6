/*
 * Models a reply carrying a status pair, display strings, a token, an access string and a
 * broadcast picture list, as plain fields shaped for Gson. Data goes in through deserialization or
 * setters and comes out through getters. The only behaviour is a toString that prints every field.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class ReserveBean {

    /**
     * Both status fields are raw strings. Nothing here checks them, so callers decide on success
     * before using the token.
     */
    private String retCode;
    private String retMsg;
    private String entranceSpecialInfo;
    private String copyright;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    /**
     * token and accessETC are passed through unchanged. Nothing here validates or parses them.
     */
    private String token;
    private String accessETC;
    /**
     * This is null, not empty, when the key is absent from the JSON.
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessETC() {
        return accessETC;
    }

    public void setAccessETC(String accessETC) {
        this.accessETC = accessETC;
    }

    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public void setBaseBroadcastPicList(List<BaseBroadcastPicListBean> baseBroadcastPicList) {
        this.baseBroadcastPicList = baseBroadcastPicList;
    }

    /**
     * Builds the text by concatenation, so null fields print as the word null. For example, a
     * missing retCode shows as retCode='null'.
     */
    @Override
    public String toString() {
        // The list prints via List.toString. The nested class overrides no toString, so each
        // element shows as its class name and hash code.
        return "ReserveBean{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", entranceSpecialInfo='" + entranceSpecialInfo + '\'' +
                ", copyright='" + copyright + '\'' +
                ", style='" + style + '\'' +
                ", userReader='" + userReader + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", etcIntroduceUrl='" + etcIntroduceUrl + '\'' +
                ", token='" + token + '\'' +
                ", accessETC='" + accessETC + '\'' +
                ", baseBroadcastPicList=" + baseBroadcastPicList +
                '}';
    }

    /**
     * This type is separate from QueryCardBean's nested class of the same name. It has the same
     * fields but cannot be assigned across.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Typed Object, so it holds whatever Gson builds for the JSON value, and callers must
         * check its runtime type.
         */
        private Object picName;
        private String picJumpUrl;
        private String picType;

        public String getPicNo() {
            return picNo;
        }

        public void setPicNo(String picNo) {
            this.picNo = picNo;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public Object getPicName() {
            return picName;
        }

        public void setPicName(Object picName) {
            this.picName = picName;
        }

        public String getPicJumpUrl() {
            return picJumpUrl;
        }

        public void setPicJumpUrl(String picJumpUrl) {
            this.picJumpUrl = picJumpUrl;
        }

        public String getPicType() {
            return picType;
        }

        public void setPicType(String picType) {
            this.picType = picType;
        }
    }
}
