/*
 * Holds a single systemType string that the constructor presets to 00, so callers need to set it
 * only when they want another value.
 */
package com.fenmetia.dyy.net.req;

public class UpgradeReq {
    public UpgradeReq() {
        systemType = "00";
    }

    /**
     * systemType : 00
     */

    private String systemType;

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
