/*
 * Stand-in for the Baidu OCR SDK's error (see com.baidu.ocr.sdk.OCR).
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {

    public interface ErrorCode {
        int NO_LICENSE = 283601;
    }

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
