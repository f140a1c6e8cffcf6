/*
 * Holds the reply to an SMS code request, of which only retCode and retMsg are read.
 */
package com.fenmetia.dyy.bean;

/**
 * Reply to an SMS code request: only the return code and message are read.
 */
public class SignBean {

    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
