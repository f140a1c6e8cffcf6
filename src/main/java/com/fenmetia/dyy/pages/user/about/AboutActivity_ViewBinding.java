package com.fenmetia.dyy.pages.user.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

/**
 * Binds the version label and three click handlers. Each clickable view is kept so unbind can
 * remove its listener.
 */
public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    private View view7f0901da;
    private View view7f0902e1;
    private View view7f0901c2;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // setContentView must already have run, because views are found in the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'clickMobile'");
        view7f0901da = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'clickWechat'");
        view7f0902e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        view7f0901c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Unbind may run once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersion = null;

        view7f0901da.setOnClickListener(null);
        view7f0901da = null;
        view7f0902e1.setOnClickListener(null);
        view7f0902e1 = null;
        view7f0901c2.setOnClickListener(null);
        view7f0901c2 = null;
    }
}
