/*
 * Looks up each of SceneFragment's eight bound views by id, checks its type and stores it in the
 * matching field; unbind later sets those fields back to null.
 */
package com.fenmetia.dyy.pages.scene;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view has a different type, and the
   * description string names the field in that error.
   */
  public SceneFragment_ViewBinding(SceneFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rlNoScene1 = Utils.findRequiredViewAsType(source, R.id.rl_no_scene1, "field 'rlNoScene1'", RelativeLayout.class);
    target.llScene = Utils.findRequiredViewAsType(source, R.id.ll_scene, "field 'llScene'", LinearLayout.class);
    target.rlNoScene2 = Utils.findRequiredViewAsType(source, R.id.rl_no_scene2, "field 'rlNoScene2'", RelativeLayout.class);
    target.rlNoScene3 = Utils.findRequiredViewAsType(source, R.id.rl_no_scene3, "field 'rlNoScene3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SceneFragment target = this.target;
    // A second unbind call fails here instead of clearing a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes each binding instance usable for only
    // one unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvOrder = null;
    target.mTvOrderTime = null;
    target.tvNotice = null;
    target.rlNoScene1 = null;
    target.llScene = null;
    target.rlNoScene2 = null;
    target.rlNoScene3 = null;
  }
}
