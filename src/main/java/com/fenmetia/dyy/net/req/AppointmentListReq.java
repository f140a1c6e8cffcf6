/*
 * Set once through the constructor and never changed; pageNum and pageSize are written as JSON
 * numbers and the rest as strings, with the field names as keys.
 */
package com.fenmetia.dyy.net.req;

/**
 * One page of the user's appointments with the given status.
 */
public class AppointmentListReq {

    private String status;
    private int pageNum;
    private int pageSize;
    private String orderBy;
    private String serviceId;
    private String userCode;

    public AppointmentListReq(String status, int pageNum, int pageSize, String orderBy, String serviceId, String userCode) {
        this.status = status;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.orderBy = orderBy;
        this.serviceId = serviceId;
        this.userCode = userCode;
    }
}
