/*
 * Shows one of two static pages, chosen by an int extra that start() writes and getLayoutId()
 * reads. initView has nothing to set up, and rl_back closes the screen.
 */
package com.fenmetia.dyy.pages.tip;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;

public class TipActivity extends BaseActivity {

    private static final String Key_Intent_Type = "Key_Intent_Type";
    private static final int Intent_QA = 1;
    private static final int Intent_Agree = 2;

    public static void start(Context context, boolean agree) {
        Intent intent = new Intent();
        intent.setClass(context, TipActivity.class);
        // agree=true stores Intent_Agree (2), and false stores Intent_QA (1).
        intent.putExtra(Key_Intent_Type, agree ? Intent_Agree : Intent_QA);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        // A missing extra defaults to Intent_QA. Any value other than 1, not only 2, picks the
        // agree layout, so 5 would give activity_tip_agree.
        int type = getIntent().getIntExtra(Key_Intent_Type, Intent_QA);
        if (type != Intent_QA) {
            return R.layout.activity_tip_agree;
        } else {
            return R.layout.activity_tip_qa;
        }
    }
}
