/*
 * Builds three status pages in a ViewPager and keeps three text tabs in step with it: swiping
 * colours the tab through the page listener, and tapping a tab moves the pager, which then fires
 * the same listener.
 */
package com.fenmetia.dyy.pages.user.appointment;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.base.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * My appointments: one AppointmentFragment per status filter (all, booked, cancelled).
 */
public class AppointmentListActivity extends BaseActivity {

    /**
     * Index i is page i and tab i, so this order must match the tab array in setTab and the
     * mapping in clickTab.
     */
    private static final String[] STATUS = {"", "00", "01"};

    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_booked)
    TextView mTvBooked;
    @BindView(R.id.tv_cancelled)
    TextView mTvCancelled;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_list;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (String status : STATUS) {
            fragments.add(AppointmentFragment.newInstance(status));
        }
        mViewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 with three pages keeps every page alive, so no page is torn down when
        // another is shown.
        mViewPager.setOffscreenPageLimit(STATUS.length);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
        // The listener does not fire for the starting page, so the first tab is coloured here.
        setTab(0);
    }

    private void setTab(int position) {
        TextView[] tabs = {mTvAll, mTvBooked, mTvCancelled};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == position ? R.color.mainTextSelect : R.color.mainTextNormal));
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_booked, R.id.tv_cancelled})
    void clickTab(TextView tab) {
        // Any view other than the first two maps to page 2.
        mViewPager.setCurrentItem(tab == mTvAll ? 0 : tab == mTvBooked ? 1 : 2);
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }
}
