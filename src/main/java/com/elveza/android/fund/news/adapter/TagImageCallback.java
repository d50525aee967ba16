/*
 * Shows an image loaded for a pager page and hides that page's loading indicator, but only once a
 * view tagged with the image's code is found at or under logoView.
 */
package com.elveza.android.fund.news.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageCallback;

class TagImageCallback implements ImageCallback {
    final PhotoPagerAdapter owner;
    final ImageView logoView;
    final View loadingView;

    TagImageCallback(PhotoPagerAdapter owner, ImageView logoView, View loadingView) {
        this.owner = owner;
        this.logoView = logoView;
        this.loadingView = loadingView;
    }

    @Override
    public void onImageLoaded(Drawable d, String name, String code,
                     String type) {
        try {
            // With no matching tag the lookup returns null, so the image is not set and the
            // loading view keeps showing.
            ImageView logoImg = (ImageView) logoView
                    .findViewWithTag(code);

            if (null != logoImg) {
                logoImg.setImageDrawable(d);
                // INVISIBLE hides the indicator but keeps its space in the layout.
                loadingView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception ex) {

        }
    }
}
