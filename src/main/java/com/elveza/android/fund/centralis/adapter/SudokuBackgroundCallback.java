/*
 * Sets a loaded background image on the view in the adapter's grid tagged with that URL, matching
 * how SudokuGridAdapter tags backgroundLayout with the item's background image URL. Nothing
 * happens if no view carries the tag.
 */
package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class SudokuBackgroundCallback implements ImageLoadCallback {

    final SudokuGridAdapter adapter;

    SudokuBackgroundCallback(SudokuGridAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl, String flag) {
        ImageView imageViewByTag = (ImageView) adapter.gridView.findViewWithTag(imageUrl);
        if(imageViewByTag != null) {
            imageViewByTag.setBackgroundDrawable(drawable);
        }
    }
}
