/*
 * Holds a group of string fields and a list of picture entries in one mutable object that has no
 * logic of its own. Each setter overwrites its field and each getter returns it, so values can be
 * set and read in any order. Nothing is checked on the way in. A null or empty string set here
 * comes back unchanged, and any field never set reads as null. The nested picture type carries
 * five fields of its own and is reached only through that list.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class FileTokenBean {

    private String retCode;
    private String retMsg;
    private String shareData;
    private String entranceSpecialInfo;
    private String copyright;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    private String accessETC;
    private String tokenStr;
    /**
     * The setter stores the caller's list reference itself, not a copy. Later changes the caller
     * makes to that list show through the getter, and whoever receives the list from the getter
     * can change what this object holds. An unset list reads as null, not as an empty list.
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

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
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

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public void setBaseBroadcastPicList(List<BaseBroadcastPicListBean> baseBroadcastPicList) {
        this.baseBroadcastPicList = baseBroadcastPicList;
    }

    /**
     * This is a nested static class, so Java treats it as a type distinct from same-named classes
     * nested in other beans. A list of these cannot be assigned where a list of another such type
     * is expected.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Unlike the other fields, this one is typed Object. The setter accepts a value of any
         * type, so callers of the getter must check or cast it before use.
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
