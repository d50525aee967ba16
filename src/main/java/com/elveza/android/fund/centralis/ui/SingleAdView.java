package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.util.ImageLoadCallback;
import com.elveza.android.fund.util.ImageLoader;

/**
 * Full-width banner image at the top of a home card. The image is loaded from its URL a short
 * delay after the card is laid out (showImageDelayed), from memory when it is cached there.
 */
public class SingleAdView extends ImageView implements ImageLoadCallback {

    private ImageLoader imageLoader;
    private String imageUrl;

    public SingleAdView(Context context) {
        super(context);
        // Cards reset these margins when they place the image at their top.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, getResources().getDimensionPixelSize(DimenResources.dip_10), 0, 0);
        setLayoutParams(params);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_XY);
        imageLoader = new ImageLoader();
    }

    /**
     * Posts the load of url to run after delayMillis on this view's thread.
     */
    public void showImageDelayed(String url, long delayMillis) {
        postDelayed(new LoadImageRunnable(this, url), delayMillis);
    }

    /**
     * Shows the image of url at once when it is in memory; otherwise onImageLoaded shows it when it
     * arrives.
     */
    void loadImage(String url) {
        imageUrl = url;
        Drawable drawable = imageLoader.loadDrawable(getContext(), url, true, true, this);
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url, String flag) {
        // A late answer for an earlier URL is dropped.
        if (drawable != null && (imageUrl == null || imageUrl.equals(url))) {
            setImageDrawable(drawable);
        }
    }
}
