/*
 * Hosts a ViewPager with a single page, a CardEtcFragment, supplied through BaseViewPagerAdapter
 * with the activity's support fragment manager; the back control finishes the activity.
 */
package com.fenmetia.dyy.pages.etc;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;
import com.fenmetia.dyy.pages.card.CardEtcFragment;

import java.util.ArrayList;
import java.util.List;

public class EtcActivity extends BaseActivity {

    @BindView(R.id.vp_etc)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_etc;
    }

    @Override
    protected void initView() {

        // List order is page order; with one fragment the pager only ever shows index 0.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CardEtcFragment());

        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }
}
