/*
 * Shows a title and a body of text taken from the starting intent's string extras, with rl_back
 * closing the screen. A missing extra gives null, which leaves that TextView empty.
 */
package com.fenmetia.dyy.pages.text;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;

public class TextActivity extends BaseActivity {

    /**
     * These are the extra keys that callers put their strings under when they start this screen.
     */
    public static final String Key_Intent_Title = "Key_Intent_Title";
    public static final String Key_Intent_Text = "Key_Intent_Text";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_text)
    TextView mTvText;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(Key_Intent_Title);
        mTvTitle.setText(title);
        String text = getIntent().getStringExtra(Key_Intent_Text);
        mTvText.setText(text);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

}
