/*
 * Holds the reply to a version check: a return code, a message and the newest build number.
 */
package com.fenmetia.dyy.bean;

/**
 * Reply to the version check. version is the newest build number as text.
 */
public class UpgradeBean {

    private String retCode;
    private String retMsg;
    /**
     * Text, so it must be parsed to a number before it can be compared with the installed build.
     */
    private String version;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getVersion() {
        return version;
    }
}
