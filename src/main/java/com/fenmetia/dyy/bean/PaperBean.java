/*
 * Holds string fields, a list of picture entries and a list of UserPaperBean entries in one
 * mutable object with no logic. Values go in through setters and come out through getters in any
 * order. Nothing is validated, so null or empty strings pass through unchanged, and any field
 * never set reads as null. The nested picture type has the same fields as similarly named nested
 * types elsewhere, but it is declared separately here.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class PaperBean {

    private String retCode;
    private String retMsg;
    private String memberId;
    private String viewName;
    private String shareData;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    private String accessETC;
    private String entranceSpecialInfo;
    private String copyright;

    private List<BaseBroadcastPicListBean> baseBroadcastPicList;
    /**
     * Both lists are stored as the exact reference passed in and returned as is. Edits made by the
     * original caller, or by anyone reading the getter, change what this object holds. An unset
     * list is null rather than empty, so callers must check it before iterating.
     */
    private List<UserPaperBean> userInvoiceInfoList;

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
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

    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public void setBaseBroadcastPicList(List<BaseBroadcastPicListBean> baseBroadcastPicList) {
        this.baseBroadcastPicList = baseBroadcastPicList;
    }

    public List<UserPaperBean> getUserInvoiceInfoList() {
        return userInvoiceInfoList;
    }

    public void setUserInvoiceInfoList(List<UserPaperBean> userInvoiceInfoList) {
        this.userInvoiceInfoList = userInvoiceInfoList;
    }

    /**
     * This class has the same fields as the picture types nested in the other beans, but Java
     * treats each nested class as its own type. A List of this one is not assignable to a List of
     * another, so entries must be copied field by field to move between them.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Typed Object rather than String, so any value can be stored here. A reader has to test
         * its type before casting.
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
