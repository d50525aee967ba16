/*
 * Handles the users/show answer that SinaAuthListener asks for. A parsed user rewrites the saved
 * Sina account with the same token and its screen name, which the bind label then shows. Any other
 * answer is shown raw as a toast.
 */
package com.elveza.android.fund.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.share.weibo.WeiboError;
import com.elveza.android.fund.share.weibo.WeiboUserInfo;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * Receives the bound Sina user: saves the screen name with the token and shows it.
 */
class SinaRequestListener implements RequestListener {
	final ShareSinaWeiboActivity activity;

	SinaRequestListener(ShareSinaWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		// An empty answer is dropped without any message.
		if (!TextUtils.isEmpty(response)) {
			WeiboUserInfo user = WeiboUserInfo.parse(response);
			if (user != null) {
				// Expiry is saved as 0 again, as in the first save.
				WeiboAccount.getInstance(activity).saveSinaAuth(activity.accessToken.getToken(), 0, user.screenName);
				activity.bindingView.setText(user.screenName);
			} else {
				Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		// The exception message is parsed as a Weibo error, and its string form is shown.
		WeiboError info = WeiboError.parse(e.getMessage());
		Toast.makeText(activity, String.valueOf(info), Toast.LENGTH_LONG).show();
	}
}
