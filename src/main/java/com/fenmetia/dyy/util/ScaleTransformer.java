/*
 * Scales each gallery item by its distance from the centre position.
 */
package com.fenmetia.dyy.util;

import android.view.View;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * Shrinks the gallery's items as they move off centre: full size in the centre, 80% one item away.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // The offset is capped at 1, so the scale runs from 1 down to 0.8; e.g. an offset of 0.5
        // gives 0.9.
        float scale = 1 - 0.2f * Math.min(1f, Math.abs(fraction));
        // Pivoting at the item's centre makes it shrink in place instead of toward its top-left
        // corner.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
