/*
 * Carries an account change as an int type, with mobile given at construction or set later and
 * sign and openId set afterwards; type is fixed once built, while the other three stay null until
 * set.
 */
package com.fenmetia.dyy.event;

public class AccountEvent {

    private int type;
    private String mobile;
    private String sign;
    private String openId;

    public AccountEvent(int type) {
        this.type = type;
    }

    public AccountEvent(int type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
