/*
 * Image load callback tied to one ImageView of a comments view: each loaded drawable is set on
 * that view, whatever key or group it arrives with.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class FundDetailCommentsImageCallback implements ImageLoadCallback {
    final FundDetailComments comments;
    final ImageView imageView;

    FundDetailCommentsImageCallback(FundDetailComments comments, ImageView imageView) {
        this.comments = comments;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String key, String group) {
        imageView.setImageDrawable(drawable);
    }
}
