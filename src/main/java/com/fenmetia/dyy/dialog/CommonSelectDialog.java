/*
 * A two-button choice dialog built through chained setters for the title, the two button texts and
 * one callback per button. onCreate copies the stored values into the views, so the setters only
 * take effect when called before the dialog is first shown. Each button runs its callback, if any,
 * and then dismisses the dialog.
 */
package com.fenmetia.dyy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseDialog;

public class CommonSelectDialog extends BaseDialog implements View.OnClickListener {


    public CommonSelectDialog(Context context) {
        super(context);
    }

    /**
     * Texts left unset stay null, which leaves the matching TextView empty.
     */
    private String title, leftText, rightText;
    private OnClick onLeftClick, onRightClick;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_common_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_left = findViewById(R.id.tv_left);
        TextView tv_right = findViewById(R.id.tv_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        tv_title.setText(title);
        tv_left.setText(leftText);
        tv_right.setText(rightText);
    }

    public CommonSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonSelectDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonSelectDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CommonSelectDialog setOnLeftClick(OnClick onLeftClick) {
        this.onLeftClick = onLeftClick;
        return this;
    }

    public CommonSelectDialog setOnRightClick(OnClick onRightClick) {
        this.onRightClick = onRightClick;
        return this;
    }

    public interface OnClick {
        void click();
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog even when no callback was registered for it. The
        // callback runs first, while the dialog is still showing.
        switch (v.getId()) {
            case R.id.tv_left:
                if (onLeftClick != null)
                    onLeftClick.click();
                dismiss();
                break;
            case R.id.tv_right:
                if (onRightClick != null)
                    onRightClick.click();
                dismiss();
                break;
        }


    }
}
