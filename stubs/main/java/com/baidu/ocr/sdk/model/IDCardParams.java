/*
 * Stand-in for the Baidu OCR SDK's ID card request (see com.baidu.ocr.sdk.OCR). The stand-in
 * sends no request, so the values are not kept.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {

    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
