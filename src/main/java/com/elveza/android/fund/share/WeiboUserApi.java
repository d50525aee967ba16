package com.elveza.android.fund.share;

import com.elveza.android.fund.share.weibo.WeiboUserInfo;
import com.elveza.android.network.request.HttpRequest;

/**
 * The Sina user lookup that Weibo sign-in sends through the app's own request queue (request
 * code 11006), and the screen name read from its answer.
 */
public class WeiboUserApi {

	public static final short SINA_USER_REQUEST = 11006;

	public static HttpRequest getSinaUserRequest(String uid, String token) {
		HttpRequest req = new HttpRequest(WeiboAccount.getSinaUserInfoUrl(uid, token));
		req.code = SINA_USER_REQUEST;
		return req;
	}

	/** The screen name in a users/show answer, or "" when the answer is not a user. */
	public static String parseScreenName(String content) {
		WeiboUserInfo user = WeiboUserInfo.parse(content);
		return user == null ? "" : user.screenName;
	}
}
