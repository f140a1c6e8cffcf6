/*
 * Write-only holder whose field names are the JSON keys when Gson writes it, so renaming a field
 * changes what the server receives.
 */
package com.fenmetia.dyy.net.req;

import com.fenmetia.dyy.bean.UserAddressBean;

/**
 * Adds, changes or deletes one delivery address, sent as a single receiptReceiverData object.
 */
public class AddressReq {

    private String serviceId;
    private String userCode;
    /**
     * Nested as an object, not flattened into this level.
     */
    private UserAddressBean receiptReceiverData;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setReceiptReceiverData(UserAddressBean receiptReceiverData) {
        this.receiptReceiverData = receiptReceiverData;
    }
}
