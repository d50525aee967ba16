/*
 * Receives the loaded ad drawable, stores its height-to-width ratio on the owning AdLayout, and
 * shows the drawable as the ad image's background.
 */
package com.elveza.android.fund.ui.adLayout;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.elveza.android.fund.util.ImageLoadCallback;
import com.elveza.android.fund.util.log.DebugLogger;

class AdImageLoadCallback implements ImageLoadCallback {
    final AdLayout owner;

    AdImageLoadCallback(AdLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String key, String group) {
        // The cast comes before the division, so integer division is avoided: a drawable 600 wide
        // and 300 high gives 300 / 600 = 0.5.
        owner.aspectRatio = (double) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        DebugLogger.info("rx", "" + owner.aspectRatio);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            owner.adImage.setBackgroundDrawable(drawable);
        } else {
            owner.adImage.setBackground(drawable);
        }
    }
}
