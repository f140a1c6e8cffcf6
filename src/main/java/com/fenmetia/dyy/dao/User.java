/*
 * Holds one row of the USER table: a key, a user code, login type and codes, and a password. The
 * fields can be set one at a time or all at once through the full constructor.
 */
package com.fenmetia.dyy.dao;

/**
 * Entity mapped to table "USER".
 */
public class User {

    /**
     * Boxed Long, so it can be null before a row is stored.
     */
    private Long id;
    private String userCode;
    private String loginType;
    private String loginCode;
    private String loginUnicode;
    private String password;

    public User() {
    }

    /**
     * Arguments follow the column order. Passing them in the wrong order compiles fine because
     * most are Strings, and the values land in the wrong fields.
     */
    public User(Long id, String userCode, String loginType, String loginCode, String loginUnicode, String password) {
        this.id = id;
        this.userCode = userCode;
        this.loginType = loginType;
        this.loginCode = loginCode;
        this.loginUnicode = loginUnicode;
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginUnicode() {
        return loginUnicode;
    }

    public void setLoginUnicode(String loginUnicode) {
        this.loginUnicode = loginUnicode;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the string exactly as given. The entity itself does no processing.
     */
    public void setPassword(String password) {
        this.password = password;
    }

}
