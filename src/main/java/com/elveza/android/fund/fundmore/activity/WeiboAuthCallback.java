/*
 * Handles the result of Weibo single sign-on for the Weibo management screen. With a valid token,
 * it stores the token on the activity, builds a users client from it, saves the token and
 * refreshes the bind button. It then sends a bind request whose reply goes to the activity's
 * request listener. Otherwise it shows a failure toast, adding the returned code when one is
 * present.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.share.weibo.WeiboUsersClient;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {

	final FundWeiboManageActivity activity;

	WeiboAuthCallback(FundWeiboManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
		if (activity.accessToken.isSessionValid()) {

			activity.shareManager = new WeiboUsersClient(activity, WeiboAccount.sinaAppKey, activity.accessToken);

			// The token's uid is parsed as a number because sendBind takes a long user ID.
			long userId = Long.parseLong(activity.accessToken.getUid());

			WeiboAccount weiboAccount = WeiboAccount.getInstance(activity);
			weiboAccount.saveSinaAuth(activity.accessToken.getToken(), 0, "");

			// The button is refreshed after the save, so it reflects the new binding.
			activity.refreshBindButton();

			activity.shareManager.sendBind(userId, activity.requestListener);

			Toast.makeText(activity, "绑定成功", Toast.LENGTH_LONG).show();

		} else {
			String code = values.getString("code");
			String message = "授权失败";
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancel() {
	}
}
