/*
 * Carries string fields, a whole-number amount and a list of picture entries in one mutable object
 * with no logic. Each setter replaces one field and each getter returns it, with no validation and
 * no required call order. The strings and the list read as null until set, while the amount reads
 * as 0. The nested picture type is declared separately from the same-shaped types in other beans,
 * so their lists are not interchangeable.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class PayResultBean {

    private String retCode;
    private String retMsg;
    private String memberId;
    private String viewName;
    private String shareData;
    private String payInfo;
    private String payFlowNo;
    private String copyright;
    private String style;
    /**
     * Kept as a String rather than a boolean, so any text, null included, is stored as given.
     * Interpreting it is left to callers.
     */
    private String nativeFlag;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    private String url;
    private String entranceSpecialInfo;

    /**
     * As a primitive int this cannot be null, so an amount that was never set looks the same as a
     * real 0. It also cannot hold any value above Integer.MAX_VALUE, which is 2147483647.
     */
    private int orderAmount;
    /**
     * The setter keeps the caller's list reference, not a copy, so the caller and this object
     * share one list. An unset list reads as null.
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

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPayFlowNo() {
        return payFlowNo;
    }

    public void setPayFlowNo(String payFlowNo) {
        this.payFlowNo = payFlowNo;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    /**
     * Accepts any int, negative values included, because no range check is made here.
     */
    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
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

    public String getNativeFlag() {
        return nativeFlag;
    }

    public void setNativeFlag(String nativeFlag) {
        this.nativeFlag = nativeFlag;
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
     * This is a separate nested static class, so it is a distinct type from the picture classes
     * nested in the other beans, even though its fields match theirs.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Typed Object, so the setter takes a value of any type. Code reading it through the
         * getter must check its runtime type before casting.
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
