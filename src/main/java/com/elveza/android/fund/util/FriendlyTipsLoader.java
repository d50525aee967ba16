/*
 * Requests the tips text over HTTP through the activity, and parses a response only when its
 * request id matches the request's code. Non-empty tips are stored in the default shared
 * preferences and a static loaded flag is raised. The response has to be handed to
 * parseTipsResponse separately after the request is sent.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友情提示加载器
 * 
 */
public class FriendlyTipsLoader {

	/**
	 * Set once any tips have been stored; nothing shown resets it for the rest of the process.
	 */
	private static boolean tipsLoaded = false;

	// 请求友情提示
	public static void requestFriendlyTips(final FundBaseActivity _context) {

		_context.sendRequest(buildTipsRequest(_context));
	}

	private static HttpRequest buildTipsRequest(final Context _context) {
		HttpRequest request = new HttpRequest(ApiUrls.friendlyTipsUrl);
		request.params = RequestParams.buildSessionParams(_context, new Hashtable<String, String>());
		// parseTipsResponse checks requestId against this same value, so the two numbers must
		// change together.
		request.code = 32212;
		return request;
	}

	public static  String parseTipsResponse(Context _context, final StringResponse response) {
		String tips = null;
		// A response to any other request returns null and is left untouched.
		if (response.requestId == 32212) {
			
			try {
				JSONObject result = new JSONObject(response.content);
				
				if (result.optBoolean("Success")) {
					
					// optString yields an empty string when Data is absent, and the check below
					// treats that as nothing to store.
					tips = result.optString("Data");
		
					if (!TextFormatUtil.isEmptyValue(tips)) {
						PreferenceManager.getDefaultSharedPreferences(_context).edit().putString("frinedlyTips", tips).commit();
						tipsLoaded = true;
					}
				} else {

					// getString throws if FirstError is absent; the catch below then only prints
					// the trace, and null is returned.
					new DialogManager(_context).postMessageDialog(result.getString("FirstError"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return tips;
	}

	public static boolean isTipsLoaded() {
		return tipsLoaded;
	}

}
