/*
 * Write-only holder whose five String fields are sent under their own names; the photo itself
 * travels inside mediaId, so the body grows with the image.
 */
package com.fenmetia.dyy.net.req;

/**
 * Sends an ID card photo as base64 text (mediaId) to be read.
 */
public class UploadImageBase64Req {

    private String serviceId;
    /**
     * Nothing here checks the side or id type values.
     */
    private String idCardSide;
    private String idType;
    private String mediaId;
    private String userCode;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
