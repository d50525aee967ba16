/*
 * Receives a loaded portrait image and posts a DrawableSetter to the portrait view, so the
 * drawable is applied from that view's UI-thread message queue.
 */
package com.elveza.android.fund.centralis.ui;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class DrawableLoadCallback implements ImageLoadCallback {

    final FundHomeMyAccountView owner;

    DrawableLoadCallback(FundHomeMyAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl, String loadId) {
        this.owner.portraitImage.post(new DrawableSetter(this, drawable));
    }
}
