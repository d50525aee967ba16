/*
 * Copies the local path of a loaded ad image into the given AdBean's WxLocalImage field and logs
 * it. The drawable and the URL passed in are ignored.
 */
package com.elveza.android.fund.bean;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;
import com.elveza.android.fund.util.log.DebugLogger;

class AdImageCallback implements ImageLoadCallback {
    final AdBean adBean;

    AdImageCallback(final AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    public void onImageLoaded(Drawable imageDrawable, String imageUrl, String localPath) {
        adBean.WxLocalImage = localPath;
        DebugLogger.info("AAA", "localimage-->" + adBean.WxLocalImage);
    }
}
