/*
 * Completes a Sina authorization for ShareSinaWeiboActivity. A valid token is saved at once with
 * no screen name. The users/show lookup it then starts answers to the activity's requestListener,
 * which saves the name.
 */
package com.elveza.android.fund.share;

import android.os.Bundle;
import android.widget.Toast;

import com.elveza.android.fund.share.weibo.WeiboUsersClient;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Receives the Sina authorization asked for when sharing without a bound account: saves the token
 * and asks for the screen name (SinaRequestListener saves it).
 */
class SinaAuthListener implements WeiboAuthListener {
	final ShareSinaWeiboActivity activity;

	SinaAuthListener(ShareSinaWeiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		// The token is stored on the activity so that the request listener can save it again with
		// the name.
		activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
		if (activity.accessToken.isSessionValid()) {
			// Expiry is saved as 0 and the name as "" until the lookup answers.
			WeiboAccount.getInstance(activity).saveSinaAuth(activity.accessToken.getToken(), 0, "");
			new WeiboUsersClient(activity, WeiboAccount.sinaAppKey, activity.accessToken)
					.sendBind(Long.parseLong(activity.accessToken.getUid()), activity.requestListener);
			// The success toast shows as soon as the lookup is sent, before its answer arrives.
			Toast.makeText(activity, "绑定成功", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "授权失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	/**
	 * A cancelled authorization leaves the saved account and the screen as they were.
	 */
	@Override
	public void onCancel() {
	}
}
