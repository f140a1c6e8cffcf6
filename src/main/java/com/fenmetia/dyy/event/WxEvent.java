/*
 * Mutable event with an int type and a code string; type reads 0 and code reads null until they
 * are set.
 */
package com.fenmetia.dyy.event;

public class WxEvent {

    private int type;
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
