/*
 * Receives the avatar loaded for the trade "me" page and puts it into the owner's portraitView;
 * the url and md5 arguments are not used.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class PortraitLoadListener implements ImageLoadCallback {

    final TradeMeFragment owner;

    PortraitLoadListener(TradeMeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url, String md5) {
        owner.portraitView.setImageDrawable(drawable);
    }
}
