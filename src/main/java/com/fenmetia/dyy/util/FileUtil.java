/*
 * Builds fixed paths in the app's private files directory for the two sides of an ID card photo.
 * Only the File object is built; nothing is created or checked here.
 */
package com.fenmetia.dyy.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** Where the camera screen saves the front of an ID card. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /** Where the camera screen saves the back of an ID card. */
    public static File getSaveBackFile(Context context) {
        return new File(context.getFilesDir(), "pic_back.jpg");
    }
}
