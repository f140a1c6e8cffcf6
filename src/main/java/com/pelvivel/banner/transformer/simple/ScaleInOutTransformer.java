/*
 * Page transformer that scales a page evenly from the middle of its left edge when position is
 * negative and from its right edge otherwise. For example, position 0.4 gives scale 0.6.
 */
package com.pelvivel.banner.transformer.simple;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {
  protected void onTransform(View view, float position) {
    float scale;
    view.setPivotX((position < 0.0F) ? 0.0F : view.getWidth());
    view.setPivotY((view.getHeight() / 2.0F));
    if (position < 0.0F) {
      scale = position + 1.0F;
    } else {
      scale = 1.0F - position;
    } 
    view.setScaleX(scale);
    view.setScaleY(scale);
  }
}
