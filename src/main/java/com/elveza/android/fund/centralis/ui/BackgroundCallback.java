/*
 * Receives a loaded image and sets it as the background of the owning account view's picture.
 */
package com.elveza.android.fund.centralis.ui;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.elveza.android.fund.util.ImageLoadCallback;

class BackgroundCallback implements ImageLoadCallback {

	final FundHomeMyAccountView owner;

	BackgroundCallback(FundHomeMyAccountView owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String imageUrl, String loadId) {
		// setBackground arrived in API 16, so older devices use the deprecated
		// setBackgroundDrawable, which does the same job.
		if (Build.VERSION.SDK_INT >= 16) {// Build.VERSION_CODES.JELLY_BEAN
			this.owner.accountPic.setBackground(drawable);
		} else {
			this.owner.accountPic.setBackgroundDrawable(drawable);
		}
	}
}
