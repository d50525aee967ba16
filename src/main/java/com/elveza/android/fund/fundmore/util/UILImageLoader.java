package com.elveza.android.fund.fundmore.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class UILImageLoader implements ImageLoader {

    private Bitmap.Config mImageConfig;

    public UILImageLoader() {
        // RGB_565 uses two bytes per pixel and has no alpha, half the memory of ARGB_8888.
        this(Bitmap.Config.RGB_565);
    }

    public UILImageLoader(Bitmap.Config imageConfig) {
        mImageConfig = imageConfig;
    }
    
    /**
     * activity and placeholder are unused. The library singleton must already be initialized, as
     * PhotoPicker does, or the library throws IllegalStateException.
     */
    @Override
    public void displayImage(Activity activity, String path, final ImageView imageView,
    		Drawable placeholder, int width, int height) {
    	
        // 显示图片的配置
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .cacheInMemory(false)
                .bitmapConfig(mImageConfig)
                .build();

        // Passing an explicit target size lets the library decode to it instead of measuring the
        // view.
        ImageSize mImageSize = new ImageSize(width, height);

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView),
                options, mImageSize, null, null);
    }
    
    

    /**
     * Intentionally empty, since the display options above turn memory caching off.
     */
    @Override
    public void clearMemoryCache() {

    }
}
