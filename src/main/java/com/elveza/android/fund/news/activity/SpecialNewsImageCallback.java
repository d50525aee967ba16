/*
 * Applies a topic banner image that finishes loading later. The image view is cleared, the
 * drawable becomes its background and the fragment's shared animation is played; any error is
 * swallowed.
 */
package com.elveza.android.fund.news.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageLoadCallback;

class SpecialNewsImageCallback implements ImageLoadCallback {

    final ImageView imageView;
    final SpecialNewsFragment fragment;

    SpecialNewsImageCallback(SpecialNewsFragment specialNewsFragment, ImageView imageView) {
        fragment = specialNewsFragment;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl, String filename) {
        try {
            if (imageView != null) {
                imageView.setImageDrawable(null);
                // setBackground appeared in API 16, hence the version split.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.setBackgroundDrawable(drawable);
                } else {
                    imageView.setBackground(drawable);
                }
                imageView.startAnimation(fragment.animation);
            }
        } catch (Exception e) {

        }
    }
}
