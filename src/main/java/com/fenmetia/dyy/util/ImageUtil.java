/*
 * Shrinks a bitmap to a fixed 100 x 100 thumbnail and can free the source.
 */
package com.fenmetia.dyy.util;

import android.graphics.Bitmap;

public class ImageUtil {

    /**
     * A 100 x 100 copy of the bitmap, small enough for a WeChat share thumbnail. needRecycle
     * recycles the original.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        // The aspect ratio is not kept, so a non-square image is stretched. Filtering smooths the
        // scaling.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        // createScaledBitmap may return the source itself when it is already 100 x 100, and that
        // bitmap must not be recycled.
        if (needRecycle && thumbnail != bitmap) {
            bitmap.recycle();
        }
        return thumbnail;
    }
}
