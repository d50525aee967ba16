/*
 * Contract for drawing a file path into an ImageView at a given size with a placeholder, plus a
 * hook for dropping cached images. It extends Serializable, so every implementation must be
 * serializable too.
 */
package com.elveza.android.fund.fundmore.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    public void displayImage(Activity activity, String path, ImageView imageView,Drawable placeholder,int width, int height);
    public void clearMemoryCache();
}
