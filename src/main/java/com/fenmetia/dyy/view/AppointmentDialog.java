/*
 * Shows a confirmation dialog with a title, a scene and a time given at construction, and passes
 * only the confirm button on to the caller. onCreate fills the three texts and wires both buttons
 * to onClick. onClick runs the callback set through setOnClick on confirm, then dismisses the
 * dialog for either button.
 */
package com.fenmetia.dyy.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseDialog;

public class AppointmentDialog extends BaseDialog implements View.OnClickListener {

    private String title;
    private String scene;
    private String time;

    /**
     * Stays null until setOnClick is called, and then confirm just closes the dialog like cancel.
     */
    private OnClick onClick = null;

    public AppointmentDialog(Context context, String title, String scene, String time) {
        super(context);
        this.title = title;
        this.scene = scene;
        this.time = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvScene = findViewById(R.id.tv_scene);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        tvTitle.setText(title);
        tvScene.setText(scene);
        tvTime.setText(time);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Returns this, so the callback can be chained onto the constructor call before the dialog is
     * shown.
     */
    public AppointmentDialog setOnClick(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_confirm:
                if (null != onClick) {
                    onClick.click();
                }
                break;
        }
        // Runs after both cases, so cancel and confirm alike close the dialog; confirm closes it
        // only after the callback returns.
        dismiss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_appointment;
    }

    public interface OnClick {
        void click();
    }
}
