/*
 * Image-load callback that ignores its constructor argument and every loaded image.
 */
package com.elveza.android.fund.util;

import android.graphics.drawable.Drawable;

class NoopDrawableCallback implements ImageLoadCallback {
	NoopDrawableCallback(MarketSudokuManager manager) {
	}

	@Override
	public void onImageLoaded(Drawable drawable, String imageUrl, String frontImg) {

	}
}
