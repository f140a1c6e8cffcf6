/*
 * Binds EtcRightFragment's image, title and recycler fields to views under the given root, and
 * sends taps on the content layout to the fragment's click method. unbind clears those fields and
 * the listener, and calling it twice throws.
 */
package com.fenmetia.dyy.pages.etc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class EtcRightFragment_ViewBinding implements Unbinder {
  private EtcRightFragment target;

  private View viewLlContent;

  public EtcRightFragment_ViewBinding(final EtcRightFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The content layout is only a click source, not a field, so only this reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'click'");
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    EtcRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;

    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
  }
}
