/*
 * Holds one shared instance whose only job is to hide the soft keyboard.
 */
package com.fenmetia.dyy.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    private static final KeyboardUtil instance = new KeyboardUtil();

    public static KeyboardUtil getInstance() {
        return instance;
    }

    /** Hides the soft keyboard that the view's window shows. */
    public void hideKeyborad(View view) {
        // The view supplies both the context and the window token. A view that isn't attached to a
        // window has no token, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
