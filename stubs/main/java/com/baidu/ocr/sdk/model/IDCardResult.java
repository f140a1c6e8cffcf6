/*
 * Stand-in for the Baidu OCR SDK's ID card result (see com.baidu.ocr.sdk.OCR); the stand-in never
 * hands one out.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String idNumber;
    private String name;
    private String issueAuthority;

    /**
     * Gives a String, always null in this stub, while the SDK's IDCardResult gives a Word for this
     * and the other fields.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }
}
