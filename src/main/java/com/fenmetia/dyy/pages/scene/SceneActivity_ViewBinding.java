/*
 * Binds SceneActivity's views and click handlers for ButterKnife. The constructor looks up each
 * required view in the source tree and stores it in the activity's fields. For the six clickable
 * views, it also installs a debouncing listener that calls the matching activity method, and keeps
 * those views in its own fields so unbind can detach the listeners. unbind works once: it nulls
 * the activity's fields and the listeners, and a second call throws.
 */
package com.fenmetia.dyy.pages.scene;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class SceneActivity_ViewBinding implements Unbinder {
    private SceneActivity target;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's content
     * view are found.
     */
    public SceneActivity_ViewBinding(SceneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SceneActivity_ViewBinding(final SceneActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
        target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        // Kept so unbind can remove this listener; the same pattern repeats for each clickable
        // view below.
        viewRlMore = view;
        // Forwards the click to the activity method bound to this id; DebouncingOnClickListener
        // suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_appointment, "field 'tvMyAppointment' and method 'onMyClicked'");
        target.tvMyAppointment = Utils.castView(view, R.id.tv_my_appointment, "field 'tvMyAppointment'", TextView.class);
        viewTvMyAppointment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyClicked();
            }
        });
        // Views with no click handler are found and cast in one step, and need no stored reference
        // for unbind.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.mVpScene = Utils.findRequiredViewAsType(source, R.id.vp_scene, "field 'mVpScene'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'clickOrder'");
        target.mRlOrder = Utils.castView(view, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
        viewRlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_free, "field 'mRlFree' and method 'clickFree'");
        target.mRlFree = Utils.castView(view, R.id.rl_free, "field 'mRlFree'", RelativeLayout.class);
        viewRlFree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFree();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_legal_right, "field 'mRlLegalRight' and method 'clickLegalRight'");
        target.mRlLegalRight = Utils.castView(view, R.id.rl_legal_right, "field 'mRlLegalRight'", RelativeLayout.class);
        viewRlLegalRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLegalRight();
            }
        });
        target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
        target.mTvLegalRight = Utils.findRequiredViewAsType(source, R.id.tv_legal_right, "field 'mTvLegalRight'", TextView.class);
    }

    @Override
    public void unbind() {
        SceneActivity target = this.target;
        // target is cleared just below, so a repeated unbind throws here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlMore = null;
        target.rlBack = null;
        target.tvMyAppointment = null;
        target.tvMore = null;
        target.mVpScene = null;
        target.mRlOrder = null;
        target.mRlFree = null;
        target.mRlLegalRight = null;
        target.mTvOrder = null;
        target.mTvFree = null;
        target.mTvLegalRight = null;

        // Listeners are removed through the stored views rather than the activity fields, since
        // those fields were just set to null.
        viewRlMore.setOnClickListener(null);
        viewRlMore = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvMyAppointment.setOnClickListener(null);
        viewTvMyAppointment = null;
        viewRlOrder.setOnClickListener(null);
        viewRlOrder = null;
        viewRlFree.setOnClickListener(null);
        viewRlFree = null;
        viewRlLegalRight.setOnClickListener(null);
        viewRlLegalRight = null;
    }

    private View viewRlMore;
    private View viewRlBack;
    private View viewTvMyAppointment;
    private View viewRlOrder;
    private View viewRlFree;
    private View viewRlLegalRight;
}
