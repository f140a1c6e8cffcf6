/*
 * Stand-in for the Baidu OCR SDK client (com.baidu.ocr.sdk), a cloud service that can't be had
 * here. It has no licence, so every request reports an error and the app goes on without OCR.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    private static OCR instance;

    /**
     * The context is ignored in this stub, while the SDK's client keeps the one it is first given
     * for its later requests.
     */
    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Licence-file mode: there is no licence, so this always reports an error. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(OCRError.ErrorCode.NO_LICENSE, "no OCR licence"));
    }

    /** The licence the camera screen's quality check is given; there is none. */
    public String getLicense() {
        return null;
    }

    /** There is no licence, so recognition always reports an error. */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError(OCRError.ErrorCode.NO_LICENSE, "no OCR licence"));
    }
}
