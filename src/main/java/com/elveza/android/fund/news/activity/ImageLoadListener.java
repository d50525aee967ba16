/*
 * Image load callback that stores the callback's url argument on the article activity as
 * shareImageUrl. When a share helper with share data already exists, it also copies that url into
 * the share data.
 */
package com.elveza.android.fund.news.activity;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageCallback;

class ImageLoadListener implements ImageCallback {

    final FundNewsArticleActivity activity;

    ImageLoadListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl, String resourceId, String url) {
        activity.shareImageUrl = url;
        if (activity.shareHelper != null && activity.shareHelper.getShareData() != null) {
            activity.shareHelper.getShareData().setImageUrl(activity.shareImageUrl);
        }
    }
}
