/*
 * Page transformer that squeezes a page horizontally toward its outer edge. For example, at
 * position -0.25 the pivot is the left edge and the scale is 0.75.
 */
package com.pelvivel.banner.transformer.simple;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
  protected void onTransform(View view, float position) {
    view.setPivotX((position < 0.0F) ? 0.0F : view.getWidth());
    if (position < 0.0F) {
      position += 1.0F;
    } else {
      position = 1.0F - position;
    } 
    view.setScaleX(position);
  }
}
