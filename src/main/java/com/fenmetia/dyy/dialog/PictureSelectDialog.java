/*
 * Bottom sheet offering photo and camera choices, reported through OnHeadSelect. bindView looks up
 * the four rows and routes all their clicks to onClick. Every row dismisses the sheet, and the
 * photo and camera rows first notify the listener when one is set.
 */
package com.fenmetia.dyy.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenmetia.dyy.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class PictureSelectDialog extends BaseBottomDialog implements View.OnClickListener {


    private RelativeLayout mRlCancel, rl_photo, rl_camera, rl_back;
    private OnHeadSelect listener;

    public PictureSelectDialog() {

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title bottom-sheet style before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogNew);
    }

    @Override
    public void bindView(View v) {
        initView(v);
        initEvent();
        initData();
    }


    private void initView(View v) {
        mRlCancel = v.findViewById(R.id.rl_cancel);
        rl_back = v.findViewById(R.id.rl_back);
        rl_photo = v.findViewById(R.id.rl_photo);
        rl_camera = v.findViewById(R.id.rl_camera);
    }

    private void initEvent() {
        mRlCancel.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        rl_photo.setOnClickListener(this);
        rl_camera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cancel:
            case R.id.rl_back:
                dismiss();
                break;
            case R.id.rl_photo:
                // The listener runs before dismiss, while the sheet is still attached.
                if (listener != null) listener.onPhotoSelect();
                dismiss();
                break;
            case R.id.rl_camera:
                if (listener != null) listener.onCameraSelect();
                dismiss();
                break;
        }
    }

    /**
     * Set this before the sheet is shown; with no listener, the photo and camera rows just close
     * it.
     */
    public void setListener(OnHeadSelect listener) {
        this.listener = listener;
    }

    private void initData() {
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to 40 percent.
        return 0.4f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_round_head_select;
    }

    public interface OnHeadSelect {
        void onPhotoSelect();

        void onCameraSelect();
    }

}
