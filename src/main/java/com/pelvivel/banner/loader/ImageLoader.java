/*
 * Builds each banner page's view, a centre-cropped ImageView by default, and leaves filling it
 * with an entry to subclasses through loadView.
 */
package com.pelvivel.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes the view of each banner page and loads the entry into it.
 */
public abstract class ImageLoader {

    public ImageView createView(Context context, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void loadView(Context context, BannerEntry entry, int position, View view);
}
