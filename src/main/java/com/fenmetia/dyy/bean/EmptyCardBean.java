/*
 * Models a result with no card. It has the same header fields as the appointment bean apart from
 * totalCount, plus a list of broadcast pictures and a list of right entries. Getters and setters
 * store and return values unchanged. Each right entry pairs a rightCode with a usage object and a
 * selection flag kept on the entry itself.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class EmptyCardBean {

    private String retCode;
    private String retMsg;
    private String memberId;
    private String entranceSpecialInfo;
    private String copyright;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    private String accessETC;
    /**
     * Both lists are null until set and are returned by reference, so callers edit the bean's own
     * list.
     */
    private List<BaseBroadcastPicListBean> baseBroadcastPicList;
    private List<RightInfoListBean> rightInfoList;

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

    public List<RightInfoListBean> getRightInfoList() {
        return rightInfoList;
    }

    public void setRightInfoList(List<RightInfoListBean> rightInfoList) {
        this.rightInfoList = rightInfoList;
    }

    /**
     * Its own picture type, distinct from the same-named classes in the other beans despite having
     * identical fields.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Object-typed; values are kept as stored and must be checked before use.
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

    /**
     * The selection state lives on each entry, so toggling it changes the list element in place
     * rather than a copy.
     */
    public static class RightInfoListBean {

        private String rightCode;
        private UsageInfoBean usageInfo;
        /**
         * Defaults to false for each new entry; setSelected writes it and isSelected reads it
         * back.
         */
        private boolean isSelected;

        public String getRightCode() { return rightCode; }

        public void setRightCode(String rightCode) { this.rightCode = rightCode; }

        public UsageInfoBean getUsageInfo() { return usageInfo; }

        public void setUsageInfo(UsageInfoBean usageInfo) { this.usageInfo = usageInfo; }

        public boolean isSelected() { return isSelected; }

        public void setSelected(boolean selected) { isSelected = selected; }

        /**
         * Declares no fields, so usageInfo carries no data beyond being present or null.
         */
        public static class UsageInfoBean {
        }
    }
}
