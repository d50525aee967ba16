/*
 * Fills the settings screen's account area from a profile JSON object. When HasPic is true, it
 * shows the avatar view, hides the username and loads the avatar by the current user's uid.
 * Otherwise it hides the avatar and shows the nickname.
 */
package com.elveza.android.fund.fundmore.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.FundLogger;

import org.json.JSONObject;

class LoadAvatarRunnable implements Runnable {
	final FundSettingsActivity activity;
	final JSONObject json;
	LoadAvatarRunnable(FundSettingsActivity a, JSONObject j) { activity = a; json = j; }
	@Override
	public void run() {
		// optBoolean gives false when HasPic is absent, so a missing key takes the nickname
		// branch.
		if (json.optBoolean("HasPic")) {
			activity.passportAvatar.setVisibility(View.VISIBLE);
			activity.passportUsername.setVisibility(View.GONE);
			// The image loader is created lazily on the activity and reused by later runs.
			if (activity.imageLoader == null) {
				activity.imageLoader = new ImageLoader();
			}
			FundLogger
					.debug("https://avator.example/qface/"
							+ WatchlistManager.getInstance().getUser()
									.getUid() + "/50");
			// The avatar url is UrlConfig.avatarUrl plus the uid plus "/50". A non-null return is
			// set on the view at once, and AvatarLoadCallback also sets the view whenever the
			// loader invokes it.
			Drawable bitmap = activity.imageLoader.loadDrawable(activity,
					UrlConfig.avatarUrl
							+ WatchlistManager.getInstance()
									.getUser().getUid() + "/50", false, false,
					new AvatarLoadCallback(this));
			if (bitmap != null) {
				activity.passportAvatar.setImageDrawable(bitmap);
			}
		} else {
			activity.passportAvatar.setVisibility(View.GONE);
			activity.passportUsername.setVisibility(View.VISIBLE);
			activity.passportUsername.setText(json
					.optString("NickName"));
		}
	}
}
