/*
 * Sets a loaded front image as the background of the ImageView in the adapter's grid tagged with
 * that URL, just as SudokuGridAdapter tags each cell's image view. Cells that have since been
 * retagged are not found and are left alone.
 */
package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class SudokuImageCallback implements ImageLoadCallback {

    final SudokuGridAdapter adapter;

    SudokuImageCallback(SudokuGridAdapter adapter) {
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
