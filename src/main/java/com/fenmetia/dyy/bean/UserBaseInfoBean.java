/*
 * Holds the user's profile reply: phone, nickname, sex, avatar url, saved addresses and
 * travellers. The same type also serves as the reply to saving those, when only retCode and retMsg
 * are read and the rest may be absent. Only the nickname can be changed locally.
 */
package com.fenmetia.dyy.bean;

import java.util.List;

/**
 * The user's profile with their addresses and travellers. Also the reply type of saving the
 * profile, addresses and travellers, where only retCode and retMsg are read.
 */
public class UserBaseInfoBean {

    private String retCode;
    private String retMsg;
    private String resUrl;
    private UserInfoBean userInfo;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getResUrl() {
        return resUrl;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {

        private String memberPhone;
        /**
         * Null in a save reply or when the profile is missing, so check it before reading any user
         * data.
         */
        private UserDataBean userData;

        public String getMemberPhone() { return memberPhone; }

        public UserDataBean getUserData() { return userData; }

        public static class UserDataBean {

            private String nickName;
            private String sex;
            private String headImgUrl;
            /**
             * Null when no address is saved. The getter returns this same list, not a copy.
             */
            private List<UserAddressBean> receiptReceiverData;
            /**
             * Null when no traveller is saved. The getter returns this same list, not a copy.
             */
            private List<UserTravellerBean> travelerReceiverData;

            public String getNickName() { return nickName; }

            /**
             * The one setter, letting a screen show a new nickname before the profile is fetched
             * again.
             */
            public void setNickName(String nickName) { this.nickName = nickName; }

            public String getSex() { return sex; }

            public String getHeadImgUrl() { return headImgUrl; }

            public List<UserAddressBean> getReceiptReceiverData() { return receiptReceiverData; }

            public List<UserTravellerBean> getTravelerReceiverData() { return travelerReceiverData; }
        }
    }
}
