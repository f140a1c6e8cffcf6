/*
 * Connects BindEtcInputActivity to its views and its back, right-link and next handlers, and
 * releases them in unbind. Lookups run in the activity's whole window when the binding is built
 * from the activity alone, or under a given root otherwise. The three views with listeners are
 * stored both in the activity and here, while the edit field is stored only in the activity.
 */
package com.fenmetia.dyy.pages.bind.etc;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindEtcInputActivity_ViewBinding implements Unbinder {
    private BindEtcInputActivity target;

    private View viewRlBack;
    private View viewLlRight;
    private View viewRlNext;

    public BindEtcInputActivity_ViewBinding(BindEtcInputActivity target) {
        // The decor view is the search root, so the ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws IllegalStateException naming the field or method when any of the four ids is missing
     * or names a view of the wrong class.
     */
    public BindEtcInputActivity_ViewBinding(final BindEtcInputActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'clickRight'");
        target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'next'");
        target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        viewRlNext = view;
        // Debounced so that a quick double tap on next does not call next twice in that burst, and
        // so does not send two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        BindEtcInputActivity target = this.target;
        // A second unbind throws, because the first has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.etCardNo = null;
        target.mLlRight = null;
        target.rlNext = null;

        // Uses its own references because the activity's view fields were already set to null
        // above.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewRlNext.setOnClickListener(null);
        viewRlNext = null;
    }
}
