/*
 * Carries the home-page ad and the promotion that getEvent reads for the app's channel. Its fields
 * are filled directly by GlobalConfigManager and AdImageCallback, and the getters expose them to
 * other code.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.log.DebugLogger;

public class HomeAdHolder
{
    final GlobalConfigManager manager;
    /**
     * Stays false unless an active event for the channel was found, so hasAd is false by default.
     */
    boolean active;
    String imageUrl;
    String localImagePath;
    Drawable imageDrawable;
    String adId;

    boolean promotionAccepted;
    String promotionImageUrl;
    String promotionAdId;

    public HomeAdHolder(GlobalConfigManager manager)
    {
        this.manager = manager;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void saveImage(Context ctx)
    {
        DebugLogger.info("AAA", "saveImage------->");
        // No load starts for an empty Image URL; otherwise the callback writes localImagePath and
        // imageDrawable back onto this holder.
        if (!TextFormatUtil.isEmptyValue(getImageUrl()))
        {
            DebugLogger.info("AAA", "doSaveImage------->");
            manager.imageLoader.loadDrawable(ctx, getImageUrl(), true, true, new AdImageCallback(this));
        }
    }

    public boolean hasAd()
    {
        return active;
    }

    public String getAdId()
    {
        return adId;
    }

    public String getPromotionImageUrl()
    {
        return promotionImageUrl;
    }

    public boolean isPromotionAccepted()
    {
        return promotionAccepted;
    }

    public String getPromotionAdId()
    {
        return promotionAdId;
    }
}
