/*
 * The data that one banner page needs, implemented by the app's own entry types.
 */
package com.pelvivel.banner.loader;

/**
 * One banner page: what the ImageLoader loads, and the indicator's text for it.
 */
public interface BannerEntry {

    Object getBannerPath();

    String getIndicatorText();
}
