/*
 * Connects TravellerEditActivity to its layout: it fills the title and the four input fields by
 * id, then wires the back and add views to the activity's back and clickAdd methods. The two
 * clickable views are held so that unbind can remove their listeners. Unbind also nulls the
 * activity fields and refuses to run a second time.
 */
package com.fenmetia.dyy.pages.user.traveller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class TravellerEditActivity_ViewBinding implements Unbinder {
  private TravellerEditActivity target;

  private View viewRlBack;

  private View viewTvAdd;

  @UiThread
  public TravellerEditActivity_ViewBinding(TravellerEditActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravellerEditActivity_ViewBinding(final TravellerEditActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    // Looked up as a TextView to match the field's declared type; a wrong view class in the layout
    // throws here.
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", TextView.class);
    target.mEditEtc = Utils.findRequiredViewAsType(source, R.id.edit_etc, "field 'mEditEtc'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    viewTvAdd = view;
    // Debounced so that a fast double tap cannot submit the insert or update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellerEditActivity target = this.target;
    // Guards against a repeated unbind, since the view fields below are already null after the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEditName = null;
    target.mEditMobile = null;
    target.mEditCode = null;
    target.mEditEtc = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
