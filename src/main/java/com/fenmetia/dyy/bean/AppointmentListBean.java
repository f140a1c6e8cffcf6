/*
 * Carries an appointment list result. The outer class holds a return code and message, a total
 * count, member and page text fields, a list of broadcast pictures and a list of appointment log
 * entries. Getters and setters hold no logic: values, lists included, are stored and returned as
 * given, with no copying or checks. toString prints every outer field and prints the nested lists
 * through their own toString.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

public class AppointmentListBean {

    /**
     * retCode and retMsg are plain strings; nothing in this class interprets them, so any success
     * check belongs to the caller.
     */
    private String retCode;
    private String retMsg;
    /**
     * Primitive int, so an absent value reads as 0 rather than null; this count is independent of
     * the list sizes and of the totalCount inside each log entry.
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
     * Both lists stay null until set, so callers iterating them must handle null as well as empty.
     */
    private List<BaseBroadcastPicListBean> baseBroadcastPicList;
    private List<AppointmentLogsInfoListBean> appointmentLogsInfoList;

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

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public void setBaseBroadcastPicList(List<BaseBroadcastPicListBean> baseBroadcastPicList) {
        this.baseBroadcastPicList = baseBroadcastPicList;
    }

    public List<AppointmentLogsInfoListBean> getAppointmentLogsInfoList() {
        return appointmentLogsInfoList;
    }

    public void setAppointmentLogsInfoList(List<AppointmentLogsInfoListBean> appointmentLogsInfoList) {
        this.appointmentLogsInfoList = appointmentLogsInfoList;
    }

    @Override
    public String toString() {
        // BaseBroadcastPicListBean has no toString of its own, so its entries print as class name
        // and hash; log entries print all their fields through their override.
        return "AppointmentListBean{" +
                "retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", totalCount=" + totalCount +
                ", memberId='" + memberId + '\'' +
                ", entranceSpecialInfo='" + entranceSpecialInfo + '\'' +
                ", copyright='" + copyright + '\'' +
                ", style='" + style + '\'' +
                ", userReader='" + userReader + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", etcIntroduceUrl='" + etcIntroduceUrl + '\'' +
                ", accessETC='" + accessETC + '\'' +
                ", baseBroadcastPicList=" + baseBroadcastPicList +
                ", appointmentLogsInfoList=" + appointmentLogsInfoList +
                '}';
    }

    /**
     * Picture entry used only by this class; the same-named nested classes in BindCardBean and
     * EmptyCardBean are separate types and cannot be put into this list.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Typed Object, unlike its sibling fields, so whatever value is stored is kept as is;
         * callers must check or cast the type before use.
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
     * One appointment record. Every field except totalCount is a String, so values such as
     * ableCancel and status are kept as text rather than booleans or enums.
     */
    public static class AppointmentLogsInfoListBean {

        private String ableCancel;
        private String appointmentTime;
        private String idnumber;
        private String name;
        private String idtype;
        private String rightDtlName;
        private String orderNo;
        private String rightDtlCode;
        private String rightCode;
        /**
         * Per-entry int that defaults to 0 and is separate from the outer totalCount.
         */
        private int totalCount;
        private String status;
        private String voucher;
        private String id;


        public String getAbleCancel() { return ableCancel; }

        public void setAbleCancel(String ableCancel) { this.ableCancel = ableCancel; }

        public String getAppointmentTime() { return appointmentTime; }

        public void setAppointmentTime(String appointmentTime) { this.appointmentTime = appointmentTime; }

        public String getIdnumber() { return idnumber; }

        public void setIdnumber(String idnumber) { this.idnumber = idnumber; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public String getIdtype() { return idtype; }

        public void setIdtype(String idtype) { this.idtype = idtype; }

        public String getRightDtlName() { return rightDtlName; }

        public void setRightDtlName(String rightDtlName) { this.rightDtlName = rightDtlName; }

        public String getOrderNo() { return orderNo; }

        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }

        public String getRightDtlCode() { return rightDtlCode; }

        public void setRightDtlCode(String rightDtlCode) { this.rightDtlCode = rightDtlCode; }

        public String getRightCode() { return rightCode; }

        public void setRightCode(String rightCode) { this.rightCode = rightCode; }

        public int getTotalCount() { return totalCount; }

        public void setTotalCount(int totalCount) { this.totalCount = totalCount; }

        public String getStatus() { return status; }

        public void setStatus(String status) { this.status = status; }

        public String getVoucher() { return voucher; }

        public void setVoucher(String voucher) { this.voucher = voucher; }

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        @Override
        public String toString() {
            // Prints every field, including name and idnumber, so the whole record appears
            // wherever the outer bean is printed.
            return "AppointmentLogsInfoListBean{" +
                    "ableCancel='" + ableCancel + '\'' +
                    ", appointmentTime='" + appointmentTime + '\'' +
                    ", idnumber='" + idnumber + '\'' +
                    ", name='" + name + '\'' +
                    ", idtype='" + idtype + '\'' +
                    ", rightDtlName='" + rightDtlName + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", rightDtlCode='" + rightDtlCode + '\'' +
                    ", rightCode='" + rightCode + '\'' +
                    ", totalCount=" + totalCount +
                    ", status='" + status + '\'' +
                    ", voucher='" + voucher + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
