/*
 * Holds serviceId, userCode and an invoiceInfo reference to a UserPaperBean. The setter stores the
 * given object itself, not a copy, so later changes to that bean are seen through this request.
 */
package com.fenmetia.dyy.net.req;

import com.fenmetia.dyy.bean.UserPaperBean;

public class UserPaperReq {

    private String serviceId;
    private UserPaperBean invoiceInfo;
    private String userCode;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public UserPaperBean getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(UserPaperBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
