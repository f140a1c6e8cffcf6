/*
 * Holds a serviceId and a userCode plus a nested RightInfoBean, so the right information is a
 * separate object reference rather than flat fields. That reference is null until setRightInfo is
 * called.
 */
package com.fenmetia.dyy.net.req;

public class MyCardReq {

    private String serviceId;
    private RightInfoBean rightInfo;
    private String userCode;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public RightInfoBean getRightInfo() {
        return rightInfo;
    }

    public void setRightInfo(RightInfoBean rightInfo) {
        this.rightInfo = rightInfo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Static nested class, so it can be created without a MyCardReq instance; its only value is
     * rightState, which is null until set.
     */
    public static class RightInfoBean {
        private String rightState;

        public String getRightState() {
            return rightState;
        }

        public void setRightState(String rightState) {
            this.rightState = rightState;
        }
    }
}
