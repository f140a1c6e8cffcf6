/*
 * Gson fills the two fields by their names and only getters exist, so a reply missing a key leaves
 * that field null.
 */
package com.fenmetia.dyy.bean;

/**
 * Reply to booking or cancelling an appointment: only the return code and message are read.
 */
public class AppointmentBean {

    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
