/*
 * Same shape as MyCardReq: a serviceId, a userCode and a nested RightInfoBean. Here the nested
 * class carries rightCode instead of rightState, and the two nested classes are distinct types
 * that cannot be swapped.
 */
package com.fenmetia.dyy.net.req;

public class QueryCardReq {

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

    public static class RightInfoBean {
        /**
         * This is the only constructor, so the nested class has no no-argument form and every
         * creation must supply a rightCode, which may be null.
         */
        public RightInfoBean(String rightCode) {
            this.rightCode = rightCode;
        }

        private String rightCode;

        public String getRightCode() {
            return rightCode;
        }

        public void setRightCode(String rightCode) {
            this.rightCode = rightCode;
        }
    }
}
