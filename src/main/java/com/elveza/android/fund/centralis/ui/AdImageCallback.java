/*
 * Receives drawables from ImageLoader and passes each non-null one to
 * AdCompetitionView.setImgBackground, which sizes the container to the screen width and sets the
 * background.
 */
package com.elveza.android.fund.centralis.ui;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class AdImageCallback implements ImageLoadCallback {
    final AdCompetitionView adView;

    AdImageCallback(AdCompetitionView adView) {
        this.adView = adView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url, String cacheKey) {
        if (drawable != null)
            adView.setImgBackground(drawable);
    }
}
