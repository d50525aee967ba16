/*
 * Applies a loaded ad image to the list row whose background view is tagged with that image URL.
 * It first resizes the row to 0.39 of the screen width, as MarketAdAdapter.getView does. Rows that
 * no longer carry the URL are skipped.
 */
package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.ImageLoadCallback;

class MarketAdImageCallback implements ImageLoadCallback {
    final MarketAdAdapter adapter;
    MarketAdImageCallback(MarketAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl,
            String flag) {
        // Any exception during the lookup or layout update is caught and ignored, so a failed
        // update leaves the row as it was.
        try {
            View findViewWithTag = adapter.listView.findViewWithTag(imageUrl);
            if(findViewWithTag != null) {
                ViewGroup.LayoutParams layoutParams = findViewWithTag.getLayoutParams();
                layoutParams.height = (int) (AppInfoUtil.getScreenWidth(adapter.context) * 0.39);
                findViewWithTag.setLayoutParams(layoutParams);
                // The same API 16 split as in the adapter.
                if(Build.VERSION.SDK_INT < 16) {
                    findViewWithTag.setBackgroundDrawable(drawable);
                } else {
                    findViewWithTag.setBackground(drawable);
                }
            }
        } catch (Exception ignore) {   
        } 
    }
}
