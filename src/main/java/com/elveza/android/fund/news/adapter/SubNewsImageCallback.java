/*
 * Puts a loaded drawable on a SubNewsAdapter row image. The view is found in the adapter's
 * recyclerView by the tag prefix+postfix, which onBindViewHolder set to title+summary, so a
 * rebound row carries a new tag and is skipped.
 */
package com.elveza.android.fund.news.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageCallback;

class SubNewsImageCallback implements ImageCallback {
    final SubNewsAdapter owner;

    SubNewsImageCallback(SubNewsAdapter subNewsAdapter) {
        owner = subNewsAdapter;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String prefix, String postfix, String savePath) {
        try {
            ImageView imageView = (ImageView) owner.recyclerView.findViewWithTag(prefix + postfix);
            if (imageView != null) {
                imageView.setImageDrawable(null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

                    imageView.setBackgroundDrawable(drawable);
                } else {
                    imageView.setBackground(drawable);
                }

                // Afterwards the tag becomes postfix alone, so another delivery for the same
                // prefix+postfix key misses this view until the row is bound again.
                if (!postfix.equals(imageView.getTag())) {
                    imageView.setTag(postfix);
                }
            }
        } catch (Exception e) {
            return;
        }
    }
}
