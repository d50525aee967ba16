/*
 * Image-load callback that stretches the loaded drawable to fill the ImageView captured at
 * construction. The URL and flag arguments are ignored, so the drawable always lands on that one
 * view.
 */
package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class BannerImageCallback implements ImageLoadCallback {
    final BannerPagerAdapter owner;
    final ImageView imageView;
    BannerImageCallback(BannerPagerAdapter owner, ImageView imgView) {
        this.owner = owner;
        this.imageView = imgView;
    }
    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl,
            String flag) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(drawable);
    }
}
