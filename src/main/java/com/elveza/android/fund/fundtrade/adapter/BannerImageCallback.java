/*
 * Finishes a banner page once its image arrives later: the loaded drawable replaces the loading
 * icon and is stretched to fill the ImageView.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class BannerImageCallback implements ImageLoadCallback {
    final BannerPagerAdapter bannerPager;
    final ImageView imageView;

    BannerImageCallback(BannerPagerAdapter bannerPager, final ImageView imageView) {
        this.bannerPager = bannerPager;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String key, String group) {
        // FIT_XY overrides the CENTER scale set for the placeholder in instantiateItem. The key
        // and group arguments are not read.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(drawable);
    }
}
