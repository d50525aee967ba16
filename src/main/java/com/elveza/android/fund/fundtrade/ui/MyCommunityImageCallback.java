/*
 * Image-load callback that puts the loaded drawable into FundMyCommunityView's portrait view; url
 * and params are ignored, so every load through this callback ends up in that one view.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class MyCommunityImageCallback implements ImageLoadCallback{

    final FundMyCommunityView fundMyCommunityView;
    
    MyCommunityImageCallback(FundMyCommunityView fundMyCommunityView){
        this.fundMyCommunityView = fundMyCommunityView;
    }
    
    @Override
    public void onImageLoaded(Drawable drawable, String url, String params) {
        fundMyCommunityView.portrait.setImageDrawable(drawable);
    }
}
