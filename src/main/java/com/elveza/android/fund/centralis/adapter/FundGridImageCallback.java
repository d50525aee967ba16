/*
 * Places a loaded drawable as the background of whichever ImageView in the adapter's grid is
 * tagged with the loaded URL. If no cell still carries that tag, for example after recycling, the
 * drawable is dropped.
 */
package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class FundGridImageCallback implements ImageLoadCallback {
    final FundGridAdapter adapter;
    FundGridImageCallback(FundGridAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl,
            String flag) {
        ImageView imageViewByTag = (ImageView) adapter.gridView.findViewWithTag(imageUrl);
        if(imageViewByTag != null) {
            imageViewByTag.setBackgroundDrawable(drawable);
        } 
    }
}
