/*
 * Bottom sheet offering a male or female choice, reported through OnSexSelect. bindView looks up
 * the four rows and sends all their clicks to one onClick. Every row dismisses the sheet, and the
 * male and female rows first notify the listener when one is set.
 */
package com.fenmetia.dyy.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenmetia.dyy.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class SexSelectDialog extends BaseBottomDialog implements View.OnClickListener {


    private RelativeLayout mRlCancel, rl_female, rl_male, rl_back;
    private OnSexSelect listener;

    public SexSelectDialog() {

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
        rl_male = v.findViewById(R.id.rl_male);
        rl_female = v.findViewById(R.id.rl_female);
    }

    private void initEvent() {
        mRlCancel.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        rl_male.setOnClickListener(this);
        rl_female.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cancel:
            case R.id.rl_back:
                dismiss();
                break;
            case R.id.rl_male:
                // The listener runs before dismiss, while the sheet is still attached.
                if (listener != null) listener.onMaleSelect();
                dismiss();
                break;
            case R.id.rl_female:
                if (listener != null) listener.onFemaleSelect();
                dismiss();
                break;
        }
    }

    /**
     * Set this before the sheet is shown; with no listener, the male and female rows just close
     * it.
     */
    public void setListener(OnSexSelect listener) {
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
        return R.layout.pop_sex_select;
    }

    public interface OnSexSelect {
        void onMaleSelect();

        void onFemaleSelect();
    }

}
