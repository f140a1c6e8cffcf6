/*
 * Binds the confirmation screen. The three text fields are found by id and type and assigned to
 * the activity. Debounced clicks on the back and confirm views call back and clickConfirm. unbind
 * nulls the fields, removes both listeners and throws if called a second time.
 */
package com.fenmetia.dyy.pages.bind.delta;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class BindDeltaConfirmActivity_ViewBinding implements Unbinder {
  private BindDeltaConfirmActivity target;

  private View viewRlBack;

  private View viewRlConfirm;

  /**
   * For binding an activity directly; the search starts at the window's decor view.
   */
  public BindDeltaConfirmActivity_ViewBinding(BindDeltaConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindDeltaConfirmActivity_ViewBinding(final BindDeltaConfirmActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPersonCode = Utils.findRequiredViewAsType(source, R.id.tv_person_code, "field 'mTvPersonCode'", TextView.class);
    target.mTvPersonAddress = Utils.findRequiredViewAsType(source, R.id.tv_person_address, "field 'mTvPersonAddress'", TextView.class);
    View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'clickConfirm'");
        viewRlConfirm = view;
        // The debouncing listener ignores a rapid second tap while one click is being handled, so
        // a double tap does not send the request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
  }

  @Override
  public void unbind() {
    // Kept in a local because this.target is nulled before the activity's fields are cleared.
    BindDeltaConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPersonCode = null;
    target.mTvPersonAddress = null;

        // Removing the listeners ends their hold on the activity through the views.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewRlConfirm.setOnClickListener(null);
        viewRlConfirm = null;
  }
}
