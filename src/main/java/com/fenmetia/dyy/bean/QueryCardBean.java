/*
 * Models a card-query reply as plain fields shaped for Gson. The reply holds a status pair, a
 * total count, display strings, broadcast pictures, and right records; each right record nests
 * usage info, detail entries and check records. There is no logic here: values go from JSON into
 * the fields and come back out through getters, and every setter simply replaces its field. Under
 * Gson's default naming, JSON keys match field names, so renaming a field silently drops its value
 * unless a @SerializedName keeps the old key. Keys absent from the JSON leave fields at null, or
 * at 0 for int fields.
 */
package com.fenmetia.dyy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply object. The nested types are static, so each one can be built on its own without
 * an enclosing QueryCardBean instance.
 */
public class QueryCardBean {

    /**
     * Status code and message are kept as raw strings. Nothing here checks them, so callers decide
     * what counts as success before reading the lists.
     */
    private String retCode;
    private String retMsg;
    /**
     * This is a primitive int, so a missing or null count reads as 0 and can't be told apart from
     * a real zero. Gson does not assign a JSON null to a primitive field.
     */
    private int totalCount;
    private String entranceSpecialInfo;
    private String copyright;
    private String style;
    private String userReader;
    private String resUrl;
    private String etcIntroduceUrl;
    /**
     * This is null, not empty, when the key is absent, so callers must null-check before
     * iterating.
     */
    private List<BaseBroadcastPicListBean> baseBroadcastPicList;
    /**
     * Follows the same null rule as the picture list. Each element is one right record with its
     * own nested lists.
     */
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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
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

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<BaseBroadcastPicListBean> getBaseBroadcastPicList() {
        return baseBroadcastPicList;
    }

    public void setBaseBroadcastPicList(List<BaseBroadcastPicListBean> baseBroadcastPicList) {
        this.baseBroadcastPicList = baseBroadcastPicList;
    }

    /**
     * Returns the stored list as-is, so a null from a reply without the key reaches the caller
     * unchanged.
     */
    public List<RightInfoListBean> getRightInfoList() {
        return rightInfoList;
    }

    public void setRightInfoList(List<RightInfoListBean> rightInfoList) {
        this.rightInfoList = rightInfoList;
    }

    /**
     * This is a separate type from the same-named nested class in ReserveBean. The two are not
     * interchangeable even though their fields match.
     */
    public static class BaseBroadcastPicListBean {

        private String picNo;
        private String picUrl;
        /**
         * Typed Object, so it holds whatever Gson builds for the JSON value: a string, number,
         * map, list or boolean. Callers must check its runtime type before use.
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

    /**
     * One right record. Its string fields are stored exactly as received, with no parsing of
     * times, states or codes.
     */
    public static class RightInfoListBean {

        private String rightCode;
        private String linkCode;
        private String createPoint;
        /**
         * createTime is a String, not a date, so any parsing or ordering by time is left to
         * callers.
         */
        private String createTime;
        private String memberCode;
        private String rightTypeCode;
        private String holderName;
        private String holderIcno;
        private String rightState;
        /**
         * This is null when the JSON has no usageInfo object, so reading its codes needs a null
         * check first.
         */
        private UsageInfoBean usageInfo;
        private String orderType;
        private String rightName;
        private String cardUrl;
        private String rightSn;
        private String rightQrcode;
        private String rightInnerCode;
        private String rightType;
        private String idType;
        /**
         * Typed lists are filled element by element into the nested bean classes below.
         */
        private List<RightDetailInfoListBean> rightDetailInfoList;
        private List<RightCheckInfoListBean> rightCheckInfoList;
        /**
         * Elements of a List<?> come back as plain Objects. For JSON objects, Gson's default
         * handling builds maps here, not beans.
         */
        private List<?> rightProductInfoList;
        private List<?> rightAttachedInfoList;

        public String getRightCode() {
            return rightCode;
        }

        public void setRightCode(String rightCode) {
            this.rightCode = rightCode;
        }

        public String getLinkCode() {
            return linkCode;
        }

        public void setLinkCode(String linkCode) {
            this.linkCode = linkCode;
        }

        public String getCreatePoint() {
            return createPoint;
        }

        public void setCreatePoint(String createPoint) {
            this.createPoint = createPoint;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getRightTypeCode() {
            return rightTypeCode;
        }

        public void setRightTypeCode(String rightTypeCode) {
            this.rightTypeCode = rightTypeCode;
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

        public String getRightState() {
            return rightState;
        }

        public void setRightState(String rightState) {
            this.rightState = rightState;
        }

        /**
         * Returns the nested object directly, so setting its fields changes this record too.
         */
        public UsageInfoBean getUsageInfo() {
            return usageInfo;
        }

        public void setUsageInfo(UsageInfoBean usageInfo) {
            this.usageInfo = usageInfo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getRightName() {
            return rightName;
        }

        public void setRightName(String rightName) {
            this.rightName = rightName;
        }

        public String getCardUrl() {
            return cardUrl;
        }

        public void setCardUrl(String cardUrl) {
            this.cardUrl = cardUrl;
        }

        public String getRightSn() {
            return rightSn;
        }

        public void setRightSn(String rightSn) {
            this.rightSn = rightSn;
        }

        public String getRightQrcode() {
            return rightQrcode;
        }

        public void setRightQrcode(String rightQrcode) {
            this.rightQrcode = rightQrcode;
        }

        public String getRightInnerCode() {
            return rightInnerCode;
        }

        public void setRightInnerCode(String rightInnerCode) {
            this.rightInnerCode = rightInnerCode;
        }

        public String getRightType() {
            return rightType;
        }

        public void setRightType(String rightType) {
            this.rightType = rightType;
        }

        /**
         * Returns the stored list directly, which may be null.
         */
        public List<RightDetailInfoListBean> getRightDetailInfoList() {
            return rightDetailInfoList;
        }

        public void setRightDetailInfoList(List<RightDetailInfoListBean> rightDetailInfoList) {
            this.rightDetailInfoList = rightDetailInfoList;
        }

        public List<RightCheckInfoListBean> getRightCheckInfoList() {
            return rightCheckInfoList;
        }

        public void setRightCheckInfoList(List<RightCheckInfoListBean> rightCheckInfoList) {
            this.rightCheckInfoList = rightCheckInfoList;
        }

        public List<?> getRightProductInfoList() {
            return rightProductInfoList;
        }

        public void setRightProductInfoList(List<?> rightProductInfoList) {
            this.rightProductInfoList = rightProductInfoList;
        }

        public List<?> getRightAttachedInfoList() {
            return rightAttachedInfoList;
        }

        public void setRightAttachedInfoList(List<?> rightAttachedInfoList) {
            this.rightAttachedInfoList = rightAttachedInfoList;
        }

        public String getIdType() {
            return idType;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        /**
         * Holds usage data for one right. Four of its JSON keys are not legal Java identifiers, so
         * they are mapped by annotation.
         */
        public static class UsageInfoBean {

            /**
             * A Java field name can't start with a digit, so the annotation binds this field to
             * that JSON key. The field may be renamed freely, but the annotation value must stay
             * equal to the key.
             */
            @SerializedName("01013")
            private String code01013;
            /**
             * Dates and day counts stay strings, so useDays must be parsed before any arithmetic,
             * and that parse can throw on non-numeric text.
             */
            private String activateEndDate;
            private String useDays;
            private String bindTime;
            @SerializedName("80032")
            private String code80032;
            @SerializedName("50033")
            private String code50033;
            @SerializedName("81009")
            private String code81009;

            /**
             * Accessors use the code-prefixed field name, not the JSON key.
             */
            public String getCode50033() {
                return code50033;
            }

            /**
             * The parameter name differs from the field, so plain assignment needs no this prefix.
             */
            public void setCode50033(String s) {
                code50033 = s;
            }

            public String getBindTime() {
                return bindTime;
            }

            public void setBindTime(String bindTime) {
                this.bindTime = bindTime;
            }

            public String getUseDays() {
                return useDays;
            }

            public void setUseDays(String useDays) {
                this.useDays = useDays;
            }

            public String getActivateEndDate() {
                return activateEndDate;
            }

            public void setActivateEndDate(String activateEndDate) {
                this.activateEndDate = activateEndDate;
            }

            public String getCode01013() {
                return code01013;
            }

            public void setCode01013(String s) {
                code01013 = s;
            }

            public String getCode80032() {
                return code80032;
            }

            public void setCode80032(String s) {
                code80032 = s;
            }

            public String getCode81009() {
                return code81009;
            }

            public void setCode81009(String s) {
                code81009 = s;
            }
        }

        /**
         * One detail entry of a right. Many of its fields are Object, so their JSON type is not
         * fixed here.
         */
        public static class RightDetailInfoListBean {

            /**
             * An int, so an entry with no id reads as 0.
             */
            private int id;
            private String code;
            private String name;
            private String imgUrl;
            private String desUrl;
            /**
             * Price is kept as text. Converting it to a number is the caller's job and can throw
             * on malformed text.
             */
            private String price;
            private String shortName;
            /**
             * Typed Object: under Gson's default handling, a JSON number here arrives as a Double
             * and text arrives as a String. Callers should test with instanceof before casting.
             */
            private Object createTime;
            private Object startDate;
            private Object endDate;
            private Object checkNum;
            private Object bindingCount;
            private Object dataStatus;
            /**
             * This rightCode is Object, unlike the String rightCode on RightInfoListBean, so
             * comparing the two needs a conversion first.
             */
            private Object rightCode;
            private String rightDetailType;
            private Object checkResult;
            /**
             * A string flag, not a boolean, so callers compare its text value.
             */
            private String isAppointment;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getDesUrl() {
                return desUrl;
            }

            public void setDesUrl(String desUrl) {
                this.desUrl = desUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public Object getCheckNum() {
                return checkNum;
            }

            public void setCheckNum(Object checkNum) {
                this.checkNum = checkNum;
            }

            public Object getBindingCount() {
                return bindingCount;
            }

            public void setBindingCount(Object bindingCount) {
                this.bindingCount = bindingCount;
            }

            public Object getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(Object dataStatus) {
                this.dataStatus = dataStatus;
            }

            public Object getRightCode() {
                return rightCode;
            }

            public void setRightCode(Object rightCode) {
                this.rightCode = rightCode;
            }

            public String getRightDetailType() {
                return rightDetailType;
            }

            public void setRightDetailType(String rightDetailType) {
                this.rightDetailType = rightDetailType;
            }

            public Object getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(Object checkResult) {
                this.checkResult = checkResult;
            }

            public String getIsAppointment() {
                return isAppointment;
            }

            public void setIsAppointment(String isAppointment) {
                this.isAppointment = isAppointment;
            }
        }

        /**
         * One check record of a right. Only the code, detail code, name, type, time and result
         * fields have fixed String types.
         */
        public static class RightCheckInfoListBean {

            private String rightCode;
            private String rightDtlCode;
            private String checkTime;
            private Object checkEndTime;
            private Object zoneId;
            private Object deviceNo;
            /**
             * This is a String, while the detail entry's checkResult is Object, so one can't be
             * assigned to the other without a conversion.
             */
            private String checkResult;
            private Object productName;
            private String rightDtlName;
            private String rightDtlType;
            private Object productNo;
            private Object lastCheckTime;
            private Object checkInfo;
            private Object checkDate;
            private Object checkTimeIsBlank;
            private Object checkFailReason;
            /**
             * This is Object, unlike the List<?> of the same name on RightInfoListBean. A JSON
             * array here would arrive as a list, but the static type doesn't say so.
             */
            private Object rightProductInfoList;
            /**
             * Its content type isn't fixed, so treat it like the other Object fields and check its
             * runtime type before use.
             */
            private Object list;

            public String getRightCode() {
                return rightCode;
            }

            public void setRightCode(String rightCode) {
                this.rightCode = rightCode;
            }

            public String getRightDtlCode() {
                return rightDtlCode;
            }

            public void setRightDtlCode(String rightDtlCode) {
                this.rightDtlCode = rightDtlCode;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public Object getCheckEndTime() {
                return checkEndTime;
            }

            public void setCheckEndTime(Object checkEndTime) {
                this.checkEndTime = checkEndTime;
            }

            public Object getZoneId() {
                return zoneId;
            }

            public void setZoneId(Object zoneId) {
                this.zoneId = zoneId;
            }

            public Object getDeviceNo() {
                return deviceNo;
            }

            public void setDeviceNo(Object deviceNo) {
                this.deviceNo = deviceNo;
            }

            public String getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(String checkResult) {
                this.checkResult = checkResult;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public String getRightDtlName() {
                return rightDtlName;
            }

            public void setRightDtlName(String rightDtlName) {
                this.rightDtlName = rightDtlName;
            }

            public String getRightDtlType() {
                return rightDtlType;
            }

            public void setRightDtlType(String rightDtlType) {
                this.rightDtlType = rightDtlType;
            }

            public Object getProductNo() {
                return productNo;
            }

            public void setProductNo(Object productNo) {
                this.productNo = productNo;
            }

            public Object getLastCheckTime() {
                return lastCheckTime;
            }

            public void setLastCheckTime(Object lastCheckTime) {
                this.lastCheckTime = lastCheckTime;
            }

            public Object getCheckInfo() {
                return checkInfo;
            }

            public void setCheckInfo(Object checkInfo) {
                this.checkInfo = checkInfo;
            }

            public Object getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(Object checkDate) {
                this.checkDate = checkDate;
            }

            public Object getCheckTimeIsBlank() {
                return checkTimeIsBlank;
            }

            public void setCheckTimeIsBlank(Object checkTimeIsBlank) {
                this.checkTimeIsBlank = checkTimeIsBlank;
            }

            public Object getCheckFailReason() {
                return checkFailReason;
            }

            public void setCheckFailReason(Object checkFailReason) {
                this.checkFailReason = checkFailReason;
            }

            public Object getRightProductInfoList() {
                return rightProductInfoList;
            }

            public void setRightProductInfoList(Object rightProductInfoList) {
                this.rightProductInfoList = rightProductInfoList;
            }

            /**
             * Returns whatever was stored, including null. No copy is made.
             */
            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }
        }
    }
}
