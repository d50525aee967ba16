/*
 * Receives an avatar image loaded asynchronously and puts it into the settings screen's avatar
 * view. It reaches the activity through the runnable that started the load.
 */
package com.elveza.android.fund.fundmore.activity;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class AvatarLoadCallback implements ImageLoadCallback {
	final LoadAvatarRunnable parent;
	AvatarLoadCallback(LoadAvatarRunnable r) { parent = r; }
	@Override
	public void onImageLoaded(Drawable imageDrawable, String imageUrl,
			String loadingUrl)
	{
		parent.activity.passportAvatar.setImageDrawable(imageDrawable);
	}
}
