/*
 * Receives an avatar loaded in the background and puts it on the image view captured when the load
 * was requested; a null drawable leaves the view as it is.
 */
package com.elveza.android.fund.centralis.ui;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.ui.circleportrait.FundRoundCornerImageView;
import com.elveza.android.fund.util.ImageLoadCallback;

class FundBarImageCallback implements ImageLoadCallback {
    final FundBarView owner;
    final FundRoundCornerImageView imageView;

    FundBarImageCallback(FundBarView owner, FundRoundCornerImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url, String extra) {
        if (drawable != null) {
            imageView.setNewDrawable(drawable);
            imageView.invalidate();
        }
    }
}
