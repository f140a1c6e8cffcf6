/*
 * Builds dialogs whose one-argument constructor applies R.style.baseDialog and sets the content
 * view from the subclass's getLayoutRes; the other two constructors only pass their arguments to
 * Dialog and set no content.
 */
package com.fenmetia.dyy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmetia.dyy.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context) {
        // getLayoutRes runs during construction, before subclass fields are initialized, so it has
        // to return a value that needs no instance state.
        super(context,R.style.baseDialog);
        setContentView(getLayoutRes());
    }
    protected abstract int getLayoutRes();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
