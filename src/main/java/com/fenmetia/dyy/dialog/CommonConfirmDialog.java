/*
 * A single-button confirmation dialog configured through chained setters. setTitle, setConfirmText
 * and setOnConfirmClick only store values, and onCreate later copies them into the views. The
 * setters therefore take effect only when called before the dialog is first shown.
 */
package com.fenmetia.dyy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseDialog;

public class CommonConfirmDialog extends BaseDialog implements View.OnClickListener {


    public CommonConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Values left unset stay null, which leaves the matching TextView empty.
     */
    private String title, confirmText;
    private OnClick onConfirmClick;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_common_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        tv_title.setText(title);
        tv_confirm.setText(confirmText);
    }

    public CommonConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonConfirmDialog setOnConfirmClick(OnClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public interface OnClick {
        void click();
    }

    @Override
    public void onClick(View v) {
        // The callback is optional, and the dialog closes on confirm whether or not one was set;
        // the callback runs first, while the dialog is still showing.
        if (v.getId() == R.id.tv_confirm) {
            if (onConfirmClick != null)
                onConfirmClick.click();
            dismiss();
        }

    }
}
