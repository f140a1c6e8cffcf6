/*
 * Looks up the six views of AgreeRuleActivity by id and stores them in its fields, then clears
 * them on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if a view is missing or has another type, and its error message
 * names the field.
 */
package com.fenmetia.dyy.pages.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class AgreeRuleActivity_ViewBinding implements Unbinder {
  private AgreeRuleActivity target;

  public AgreeRuleActivity_ViewBinding(AgreeRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreeRuleActivity_ViewBinding(AgreeRuleActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvNotAgree = Utils.findRequiredViewAsType(source, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Unbind may run only once: target is nulled before the fields are cleared, so a second call
    // throws.
    AgreeRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvNotAgree = null;
    target.tvAgree = null;
    target.llTips = null;
    target.tvKnow = null;
    target.llNotice = null;
  }
}
