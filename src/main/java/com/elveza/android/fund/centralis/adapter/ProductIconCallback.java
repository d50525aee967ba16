package com.elveza.android.fund.centralis.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.elveza.android.fund.util.ImageLoadCallback;

/**
 * Applies a loaded product icon to the icon in the product list whose tag equals the URL, so a
 * recycled row that now shows another item is left alone.
 */
class ProductIconCallback implements ImageLoadCallback {
    final ProductListAdapter adapter;

    ProductIconCallback(ProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String imageUrl, String flag) {
        if (adapter.listView == null || drawable == null) {
            return;
        }
        View iconView = adapter.listView.findViewWithTag(imageUrl);
        if (iconView != null) {
            // setBackground exists only from API 16 (JELLY_BEAN), as in getView.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                iconView.setBackgroundDrawable(drawable);
            } else {
                iconView.setBackground(drawable);
            }
        }
    }
}
