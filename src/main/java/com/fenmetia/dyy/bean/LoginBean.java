/*
 * Parsed reply with a return code, a message and userLogin. userLogin carries the user code, the
 * login type, the login code, loginUnicode, the password and a loginData object whose only field
 * is openId. Gson fills fields by name.
 */
package com.fenmetia.dyy.bean;

/**
 * Reply to every login, password and phone request. userLogin holds the account; for a WeChat
 * login that is not bound yet (code "03") its loginData carries the openId.
 */
public class LoginBean {

    private String retCode;
    private String retMsg;
    private UserLoginBean userLogin;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public UserLoginBean getUserLogin() {
        return userLogin;
    }

    public static class UserLoginBean {

        private String userCode;
        private String loginType;
        private String loginCode;
        private String loginUnicode;
        private String password;
        /**
         * Null when the reply omits it, so check it before calling getOpenId.
         */
        private LoginDataBean loginData;

        public String getUserCode() { return userCode; }

        public String getLoginType() { return loginType; }

        public String getLoginCode() { return loginCode; }

        public String getLoginUnicode() { return loginUnicode; }

        public String getPassword() { return password; }

        public LoginDataBean getLoginData() { return loginData; }
    }

    public static class LoginDataBean {

        private String openId;

        public String getOpenId() { return openId; }
    }
}
