package com.fenmetia.dyy.pages.logo;

import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.pages.main.MainActivity;

public class LogoActivity extends BaseActivity {

    @BindView(R.id.tv_center)
    TextView mTvCenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    public void initView() {
        go();
    }

    private void go(){
        // Waits 1500 ms, then opens MainActivity and finishes, so Back from the main screen does
        // not return here. Left with Back before then, it opens nothing.
        mTvCenter.postDelayed(() -> {
            if (isFinishing()) return;
            mIntent.setClass(mContext,MainActivity.class);
            startUI(mIntent);
            finish();
        },1500);
    }

}
