/*
 * Checks whether text looks like an email address, using Android's built-in address pattern.
 */
package com.fenmetia.dyy.util;

import android.util.Patterns;

public class EmailUtil {

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
