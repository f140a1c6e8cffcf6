/*
 * Connects an EtcRightActivity to its layout views. The constructor looks up the recycler view and
 * stores it in the activity's field, and sends clicks on the back row to the activity's back
 * method; unbind undoes both. Each binding can be unbound only once, because unbind clears the
 * target and throws if it is called again.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EtcRightActivity_ViewBinding implements Unbinder {
  private EtcRightActivity target;

  private View viewRlBack;

  /**
   * Looks up views from the activity window's decor view, so the content view must already be set.
   */
  public EtcRightActivity_ViewBinding(EtcRightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EtcRightActivity_ViewBinding(final EtcRightActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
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
    EtcRightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
