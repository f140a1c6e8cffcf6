/*
 * Wraps the profile two levels deep, userInfo then userData, and every level is write-only with
 * fields keyed by name.
 */
package com.fenmetia.dyy.net.req;

/**
 * Saves the user's profile, nested as userInfo.userData like the fetched profile.
 */
public class UserInfoReq {

    private String serviceId;
    private String userCode;
    /**
     * Must be set with a UserDataBean inside, or the profile fields are absent from the body.
     */
    private UserInfoBean userInfo;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoBean {

        private UserDataBean userData;

        public void setUserData(UserDataBean userData) { this.userData = userData; }

        /**
         * All six profile fields are Strings, birthDate included, so its format is whatever the
         * caller passes; with a default Gson, as RetrofitClient builds, fields left null are left
         * out of the JSON.
         */
        public static class UserDataBean {

            private String nickName;
            private String name;
            private String email;
            private String sex;
            private String birthDate;
            private String headImgUrl;

            public void setNickName(String nickName) { this.nickName = nickName; }

            public void setName(String name) { this.name = name; }

            public void setEmail(String email) { this.email = email; }

            public void setSex(String sex) { this.sex = sex; }

            public void setBirthDate(String birthDate) { this.birthDate = birthDate; }

            public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
        }
    }
}
