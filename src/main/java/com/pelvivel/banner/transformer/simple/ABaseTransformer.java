/*
 * A pager page transformer that first undoes what earlier frames did to a page, then hands the
 * page to onTransform.
 */
package com.pelvivel.banner.transformer.simple;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Resets a page to its plain state, then lets the subclass transform it. position is the page's
 * offset from the centre in page widths.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // The pivot goes back to the page centre on every frame, so any scaling a subclass does
        // grows and shrinks the page around its middle.
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setAlpha(1f);
        page.setTranslationX(0f);
        onTransform(page, position);
    }
}
