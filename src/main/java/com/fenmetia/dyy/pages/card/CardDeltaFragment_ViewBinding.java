/*
 * Binds the fragment's recycler and empty-panel fields to their views in the inflated layout, and
 * clears them again on unbind.
 */
package com.fenmetia.dyy.pages.card;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.dyy.R;

public class CardDeltaFragment_ViewBinding implements Unbinder {
  private CardDeltaFragment target;

  public CardDeltaFragment_ViewBinding(CardDeltaFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.rlNoCard = Utils.findRequiredViewAsType(source, R.id.rl_no_card, "field 'rlNoCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardDeltaFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlNoCard = null;
  }
}
