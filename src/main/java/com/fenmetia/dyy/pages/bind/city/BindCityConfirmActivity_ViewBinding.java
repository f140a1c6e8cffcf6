/*
 * Connects the confirm screen's layout views to its fields and routes back and confirm taps to its
 * methods. Views are looked up under the given root, and a missing id fails at once with the
 * description string. unbind clears every field and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.fenmetia.dyy.pages.bind.city;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindCityConfirmActivity_ViewBinding implements Unbinder {
  private BindCityConfirmActivity target;

  /**
   * Kept so unbind can detach the click listener; the field itself is nulled on the target.
   */
  private View viewRlBack;

  private View viewRlConfirm;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public BindCityConfirmActivity_ViewBinding(BindCityConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCityConfirmActivity_ViewBinding(final BindCityConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // ButterKnife's debouncing listener ignores a tap arriving right after another, so back or
    // confirm does not fire twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentityId = Utils.findRequiredViewAsType(source, R.id.et_identity_id, "field 'etIdentityId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'confirm'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    viewRlConfirm = view;
    // The confirm handler runs the validation chain in the activity, not here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    BindCityConfirmActivity target = this.target;
    // The target is nulled first, so a repeated unbind hits this check rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etName = null;
    target.etIdentityId = null;
    target.rlConfirm = null;
    target.mTvTitle = null;
    target.ivCard = null;
    target.tvTips = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbind.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlConfirm.setOnClickListener(null);
    viewRlConfirm = null;
  }
}
