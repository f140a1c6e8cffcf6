/*
 * Stand-in for VerificationCodeView (com.tuo.customview), which no registry here serves: a row of
 * app:icv_et_number code boxes over a hidden digits-only field; each typed digit shows in its box
 * and getInputContent() gives the code typed so far.
 */
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmetia.dyy.R;

/**
 * Only icv_et_number is read here, with box size, border, text colour and text size fixed, whereas
 * the library's view takes these from its other icv_et_ attributes; this stub also offers no
 * input-complete listener.
 */
public class VerificationCodeView extends RelativeLayout {

    private final EditText mEditText;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        int number = a.getInteger(R.styleable.VerificationCodeView_icv_et_number, 4);
        a.recycle();
        int dp = (int) context.getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(context);
        row.setId(generateViewId());
        TextView[] boxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(dp, Color.GRAY);
            TextView box = new TextView(context);
            box.setBackground(frame);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 44 * dp, 1);
            lp.setMargins(4 * dp, 0, 4 * dp, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lp.addRule(ALIGN_TOP, row.getId());
        lp.addRule(ALIGN_BOTTOM, row.getId());
        addView(mEditText, lp);
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }
}
