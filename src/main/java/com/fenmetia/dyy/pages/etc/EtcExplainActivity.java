/*
 * Shows the static activity_etc_explain layout with no setup in initView; its only behaviour is
 * the back control, which finishes the activity.
 */
package com.fenmetia.dyy.pages.etc;

import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;

public class EtcExplainActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc_explain;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }
}
