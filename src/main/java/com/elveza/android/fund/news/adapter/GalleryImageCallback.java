package com.elveza.android.fund.news.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.util.ImageCallback;

/**
 * Callback for any of the gallery images; it finds the target view by tag, so a row that has been
 * recycled for another item is not updated.
 */
class GalleryImageCallback implements ImageCallback {
    final NewsListAdapter owner;

    GalleryImageCallback(NewsListAdapter newsListAdapter) {
        owner = newsListAdapter;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String prefix, String postfix, String savePath) {
        try {
            ImageView imageView = (ImageView) owner.listView.findViewWithTag(prefix + postfix);
            if (imageView != null) {
                // Clears any foreground image so the loaded picture set as the background is the
                // one that shows.
                imageView.setImageDrawable(null);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.setBackgroundDrawable(drawable);
                } else {
                    imageView.setBackground(drawable);
                }

                // Reads the row's "loaded" flag so the fade plays only on the first load; a
                // missing flag view throws and is swallowed by the catch.
                TextView textView = (TextView) owner.listView.findViewWithTag(prefix + "loaded");
                if (textView.getText().equals("0")) {
                    textView.setText("1");
                    imageView.startAnimation(owner.fadeInAnimation);
                }
            }
        } catch (Exception e) {
            return;
        }
    }
}
