/*
 * Image-load callback that sets the loaded drawable, stretched with FIT_XY, on the ImageView
 * captured at construction. It does not compare the URL, so whatever image arrives goes into that
 * view.
 */
package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class PosterImageCallback implements ImageLoadCallback {
    final BannerPagerAdapter owner;
    final ImageView imageView;
    PosterImageCallback(BannerPagerAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }
    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl,
            String flag) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(drawable);
    }
}
