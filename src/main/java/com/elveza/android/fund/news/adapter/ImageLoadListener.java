/*
 * Receives avatar images loaded later and applies each one only if the image view still carries
 * that image's URL as its tag.
 */
package com.elveza.android.fund.news.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageCallback;

class ImageLoadListener implements ImageCallback {
    final CommentAdapter owner;
    final ImageView imageView;

    ImageLoadListener(CommentAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    public void onImageLoaded(Drawable d, String resKey, String imageUrl, String cachePath) {
        try {
            // findViewWithTag on the view itself returns that view only when its tag equals
            // imageUrl, so a row recycled for another comment ignores the late image. Exceptions
            // are swallowed.
            ImageView imageView = (ImageView) this.imageView.findViewWithTag(imageUrl);
            if (imageView != null) {
                imageView.setImageDrawable(d);
            }
        } catch (Exception e) {
        }
    }
}
