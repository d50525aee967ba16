/*
 * Shows an avatar delivered later by the image loader in the row it was requested for, then
 * invalidates the logo view so it redraws.
 */
package com.elveza.android.fund.centralis.ui;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class LogoLoadCallback implements ImageLoadCallback {
    final FundHotCombinationView owner;
    final HotItemHolder holder;

    LogoLoadCallback(FundHotCombinationView owner, HotItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String id, String url) {
        holder.logoView.setNewDrawable(drawable);
        holder.logoView.invalidate();
    }
}
