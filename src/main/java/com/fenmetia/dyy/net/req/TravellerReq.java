/*
 * Write-only holder shaped like AddressReq, but the traveller goes under the key userReceiverData,
 * which differs from the type name.
 */
package com.fenmetia.dyy.net.req;

import com.fenmetia.dyy.bean.UserTravellerBean;

/**
 * Adds, changes or deletes one traveller, sent as a single userReceiverData object.
 */
public class TravellerReq {

    private String serviceId;
    private String userCode;
    private UserTravellerBean userReceiverData;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserReceiverData(UserTravellerBean userReceiverData) {
        this.userReceiverData = userReceiverData;
    }
}
