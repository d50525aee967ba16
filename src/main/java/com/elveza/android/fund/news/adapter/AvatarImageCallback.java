/*
 * Puts an asynchronously loaded image into a comment's avatar view, but only if that view, or a
 * child of it, is still tagged with the loaded image's code.
 */
package com.elveza.android.fund.news.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elveza.android.fund.util.ImageCallback;

class AvatarImageCallback implements ImageCallback {
    final ArticleCommentAdapter owner;
    final ImageView view;

    AvatarImageCallback(ArticleCommentAdapter owner, ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onImageLoaded(Drawable d, String name, String code,
                        String type) {
        try {
            // findViewWithTag compares tags with equals, so an avatar view tagged with some other
            // code gets no image.
            ImageView logoImg = (ImageView) view
                    .findViewWithTag(code);

            if (null != logoImg) {
                logoImg.setImageDrawable(d);
            }

        } catch (Exception ex) {

        }
    }
}
