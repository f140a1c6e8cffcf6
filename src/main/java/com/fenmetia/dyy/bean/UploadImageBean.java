/*
 * Holds an upload reply: a return code and the stored image's url.
 */
package com.fenmetia.dyy.bean;

/**
 * Reply to an image upload, carrying the stored image's url.
 */
public class UploadImageBean {

    private String retCode;
    private String headImgUrl;

    public String getRetCode() {
        return retCode;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
