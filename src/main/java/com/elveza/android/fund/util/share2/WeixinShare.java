package com.elveza.android.fund.util.share2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * WeChat: the app's registration with the WeChat client, the sign-in result that
 * funddqb.wxapi.WXEntryActivity stores, and sharing a web page to a chat or to the timeline.
 */
public class WeixinShare {

	/** The app id and secret the app is registered with at WeChat. */
	public static final String defaultTitle = "WX_APP_ID_PLACEHOLDER";
	public static final String wxAppKey = "WX_APP_SECRET_PLACEHOLDER";

	/** Where WXEntryActivity keeps the sign-in result, and its keys. */
	private static final String PREFS = "eastmoney_weixinsdk";
	private static final String KEY_OPEN_ID = "weixinopenid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";
	private static final String KEY_UNION_ID = "unionid";
	private static final String KEY_NICKNAME = "nickname";

	/** WeChat refuses a share whose thumbnail is larger than this. */
	private static final int THUMB_LIMIT = 32 * 1024;
	private static final int THUMB_SIZE = 100;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getOpenId(Context context) {
		return prefs(context).getString(KEY_OPEN_ID, "");
	}

	public static String getAccessToken(Context context) {
		return prefs(context).getString(KEY_ACCESS_TOKEN, "");
	}

	public static String getUnionId(Context context) {
		return prefs(context).getString(KEY_UNION_ID, "");
	}

	public static String getNickname(Context context) {
		return prefs(context).getString(KEY_NICKNAME, "");
	}

	/** Forgets the last WeChat sign-in before a new one. */
	public static void clearLoginInfo(Context context) {
		prefs(context).edit().remove(KEY_OPEN_ID).remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN)
				.remove(KEY_UNION_ID).remove(KEY_NICKNAME).commit();
	}

	/**
	 * Shares a web page through the WeChat client: to a chat when toSession is true, else to the
	 * timeline. imagePath is a local image file for the thumbnail; a missing or unreadable file
	 * leaves the thumbnail out.
	 */
	public static boolean shareWebpageFile(Context context, IWXAPI api, String url, String title,
			String description, String imagePath, boolean toSession) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = title;
		message.description = description;
		message.thumbData = thumbnail(imagePath);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		return api.sendReq(req);
	}

	private static byte[] thumbnail(String imagePath) {
		if (imagePath == null || imagePath.length() == 0) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		if (bitmap == null) {
			return null;
		}
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
		int quality = 90;
		byte[] data;
		do {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
			data = out.toByteArray();
			quality -= 20;
		} while (data.length > THUMB_LIMIT && quality > 0);
		return data.length > THUMB_LIMIT ? null : data;
	}
}
