package com.elveza.android.fund.share.weibo;

import android.content.Context;

import com.elveza.android.fund.share.WeiboAccount;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Sina Weibo's users API, for the account just bound: users/show gives its screen name.
 */
public class WeiboUsersClient extends BaseWeiboRequest {

	public WeiboUsersClient(Context context, String appKey, Oauth2AccessToken accessToken) {
		super(context, appKey, accessToken);
	}

	/** Asks for the bound user by uid; the listener gets the user as JSON (WeiboUserInfo.parse). */
	public void sendBind(long uid, RequestListener listener) {
		WeiboParameters params = new WeiboParameters(appKey);
		params.put("uid", String.valueOf(uid));
		sendAuthorizedRequest(WeiboAccount.sinaApi + "/2/users/show.json", params, "GET", listener);
	}
}
