/*
 * Connects BindDeltaPassFragment to the views under a given root view, and releases them again.
 * The constructor looks up each id under source, casts the view and stores it in a field of the
 * fragment. Five of those views also get a click listener that calls a fragment method, and they
 * are kept in this object's own fields as well. unbind undoes both steps and may run only once per
 * binding. After unbind the fragment's view fields are null, so the fragment must not use them.
 */
package com.fenmetia.dyy.pages.bind.delta;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindDeltaPassFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; null here means the binding has
     * already been released.
     */
    private BindDeltaPassFragment target;

    /**
     * These five are the views with click handlers; they are kept only so unbind can remove each
     * listener.
     */
    private View viewTvNext;
    private View viewLlCertificate;
    private View viewImg;
    private View viewIvTopCard;
    private View viewIvBottomCard;

    /**
     * source is the root that every id is searched under. A missing id, or a view of another
     * class, throws IllegalStateException with the quoted text naming the field or method, so the
     * layout must hold all fifteen ids.
     */
    public BindDeltaPassFragment_ViewBinding(final BindDeltaPassFragment target, View source) {
        this.target = target;

        View view;
        target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
        target.llBindLeft = Utils.findRequiredViewAsType(source, R.id.ll_bind_left, "field 'llBindLeft'", LinearLayout.class);
        // For views with a handler, the plain View is found first so it can be cast into the field
        // and also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'clickNext'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // The debouncing listener ignores a tap that arrives before the main thread has run its
        // re-enable step after an earlier debounced click, so a quick double tap does not call
        // clickNext twice in that burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_certificate, "field 'llCertificate' and method 'onCertificateClicked'");
        target.llCertificate = Utils.castView(view, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
        viewLlCertificate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCertificateClicked();
            }
        });
        target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onImgClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        viewImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImgClicked();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llOtherCard = Utils.findRequiredViewAsType(source, R.id.ll_other_card, "field 'llOtherCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_card, "field 'ivTopCard' and method 'onTopClicked'");
        target.ivTopCard = Utils.castView(view, R.id.iv_top_card, "field 'ivTopCard'", ImageView.class);
        viewIvTopCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_card, "field 'ivBottomCard' and method 'onBottomClicked'");
        target.ivBottomCard = Utils.castView(view, R.id.iv_bottom_card, "field 'ivBottomCard'", ImageView.class);
        viewIvBottomCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClicked();
            }
        });
        target.mTvBindLeft = Utils.findRequiredViewAsType(source, R.id.tv_bind_left, "field 'mTvBindLeft'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        // et_activation_number only has to be a TextView for this cast. An EditText in the layout
        // passes, because EditText extends TextView.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_activation_number, "field 'etCode'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the method can still
        // reach the fragment after marking the binding released; a second call sees null and
        // throws.
        BindDeltaPassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each fragment view field is set back to null so the fragment holds no views after
        // unbinding.
        target.tvCertificate = null;
        target.llBindLeft = null;
        target.tvNext = null;
        target.llCertificate = null;
        target.llIdcard = null;
        target.img = null;
        target.etName = null;
        target.etNum = null;
        target.tvTips = null;
        target.llOtherCard = null;
        target.ivTopCard = null;
        target.ivBottomCard = null;
        target.mTvBindLeft = null;
        target.mTvType = null;
        target.etCode = null;

        // Listeners are removed through the references kept here, because the fragment's matching
        // fields were already set to null just above.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewLlCertificate.setOnClickListener(null);
        viewLlCertificate = null;
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewIvTopCard.setOnClickListener(null);
        viewIvTopCard = null;
        viewIvBottomCard.setOnClickListener(null);
        viewIvBottomCard = null;
    }
}
