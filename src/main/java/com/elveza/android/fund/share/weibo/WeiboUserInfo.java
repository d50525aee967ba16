package com.elveza.android.fund.share.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Sina Weibo user as users/show gives it.
 */
public class WeiboUserInfo {

	public String id;
	public String screenName;
	public String name;
	public String avatarUrl;

	/** Null for empty input, for malformed JSON and for an answer without an id (an error). */
	public static WeiboUserInfo parse(String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(jsonStr);
			String id = json.optString("idstr", json.optString("id", ""));
			if (TextUtils.isEmpty(id)) {
				return null;
			}
			WeiboUserInfo user = new WeiboUserInfo();
			user.id = id;
			user.screenName = json.optString("screen_name", "");
			user.name = json.optString("name", "");
			user.avatarUrl = json.optString("profile_image_url", "");
			return user;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
