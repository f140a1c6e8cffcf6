/*
 * Reads this app's own version name and version code from the package manager.
 */
package com.fenmetia.dyy.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for basic package info only. The app is looking up its own package, so a
            // failure here would be a broken state, and it is rethrown unchecked.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * The versionCode of the installed build.
     */
    public static int getVersionBuild(Context context) {
        return getPackageInfo(context).versionCode;
    }
}
