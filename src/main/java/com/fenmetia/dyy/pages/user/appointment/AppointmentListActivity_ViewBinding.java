/*
 * Wires the activity's fields and clicks from its layout and undoes that in unbind. The three tabs
 * share one debouncing listener that hands the tapped view to clickTab, while the back row gets
 * its own; unbind may run only once.
 */
package com.fenmetia.dyy.pages.user.appointment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AppointmentListActivity_ViewBinding implements Unbinder {

    private AppointmentListActivity target;

    private View viewRlBack;

    public AppointmentListActivity_ViewBinding(AppointmentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppointmentListActivity_ViewBinding(final AppointmentListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type, naming the field
        // in the message.
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        target.mTvBooked = Utils.findRequiredViewAsType(source, R.id.tv_booked, "field 'mTvBooked'", TextView.class);
        target.mTvCancelled = Utils.findRequiredViewAsType(source, R.id.tv_cancelled, "field 'mTvCancelled'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
        // One instance serves all three tabs; clickTab tells them apart by comparing the passed
        // view with its fields.
        DebouncingOnClickListener tabClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab((TextView) p0);
            }
        };
        target.mTvAll.setOnClickListener(tabClick);
        target.mTvBooked.setOnClickListener(tabClick);
        target.mTvCancelled.setOnClickListener(tabClick);
        View view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        // Kept here because the back row is no field of the activity, yet unbind needs it to
        // remove the listener.
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners go before the fields are nulled, as the fields are the only handles on these
        // views.
        target.mTvAll.setOnClickListener(null);
        target.mTvBooked.setOnClickListener(null);
        target.mTvCancelled.setOnClickListener(null);
        target.mTvAll = null;
        target.mTvBooked = null;
        target.mTvCancelled = null;
        target.mViewPager = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
