/*
 * Image-load callback for a HomeAdHolder. When the ad picture arrives, it stores the local path
 * and the drawable on that holder. It then notifies the manager's listener, if one is set, with
 * code 899.
 */
package com.elveza.android.fund.util;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.log.DebugLogger;

class AdImageCallback implements ImageLoadCallback
{
    final HomeAdHolder owner;

    AdImageCallback(HomeAdHolder homeAdHolder)
    {
        owner = homeAdHolder;
    }

    @Override
    public void onImageLoaded(Drawable image_drawable, String url, String path)
    {
        owner.localImagePath = path;
        DebugLogger.info("AAA", "HomeBaolocalimage-->" + owner.localImagePath);
        owner.imageDrawable = image_drawable;
        if (owner.manager.listener != null)
        {
            owner.manager.listener.onNotify(899);
        }
    }
}
