/*
 * Stand-in for the Baidu OCR UI camera screen (com.baidu.ocr.ui.camera). Its pictures only serve
 * the OCR cloud service, which can't be had here, so it takes none: it closes at once with
 * RESULT_CANCELED.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent's extras are not read here, while the SDK's camera screen uses them for the
        // output file and the card type.
        setResult(RESULT_CANCELED);
        finish();
    }
}
