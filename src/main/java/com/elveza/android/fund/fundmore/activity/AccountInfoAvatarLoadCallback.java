/*
 * Shows a loaded image as the avatar on the account info screen, reached through the updater's
 * activity; the image and address strings passed in are not used.
 */
package com.elveza.android.fund.fundmore.activity;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;

class AccountInfoAvatarLoadCallback implements ImageLoadCallback {

	final AccountInfoUpdater owner;

	AccountInfoAvatarLoadCallback(AccountInfoUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onImageLoaded(Drawable drawable, String ImageUrl, String address) {
		owner.activity.avatarView.setImageDrawable(drawable);
	}
}
