package com.elveza.android.fund.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * The Sina and Tencent Weibo accounts bound to the app: the app keys, the addresses of the two
 * services' sign-in and publish calls, and the token, open id and screen name that binding saved.
 * One instance per process; every field is read back from the preferences it is saved to.
 */
public class WeiboAccount {

	/** The app's registration at Sina and at Tencent Weibo. */
	public static final String sinaAppKey = "SINA_APP_KEY_PLACEHOLDER";
	public static final String sinaAppSecret = "SINA_APP_SECRET_PLACEHOLDER";
	public static final String txAppId = "TX_APP_ID_PLACEHOLDER";

	/** The redirect that the app key is registered with (SinaWeiboOAuthActivity stops at it). */
	public static final String sinaRedirectUrl = "http://www.fundapp.example/phone";

	public static String sinaApi = "https://api.weibo.com";
	public static String txApi = "https://open.t.qq.com";

	public static String sinaAuthorizeUrl = sinaApi + "/oauth2/authorize?client_id=" + sinaAppKey
			+ "&response_type=code&display=mobile&redirect_uri=" + sinaRedirectUrl;
	/** The code from the redirect is appended to this. */
	public static String sinaAccessTokenUrl = sinaApi + "/oauth2/access_token?client_id=" + sinaAppKey
			+ "&client_secret=" + sinaAppSecret + "&grant_type=authorization_code&redirect_uri=" + sinaRedirectUrl
			+ "&code=";

	/** The extra that tells a bind screen which account it binds, and its Tencent value. */
	public static final String bindType = "bindType";
	public static final String txBindLabel = "tencent";
	public static final String sinaBindLabel = "sina";

	private static final String PREFS = "weibo_account";
	private static final String KEY_SINA_TOKEN = "sina_token";
	private static final String KEY_SINA_EXPIRES = "sina_expires";
	private static final String KEY_SINA_NAME = "sina_name";
	private static final String KEY_TX_TOKEN = "tx_token";
	private static final String KEY_TX_OPENID = "tx_openid";
	private static final String KEY_TX_NAME = "tx_name";

	private static WeiboAccount instance;

	private final SharedPreferences prefs;

	public String sinaToken;
	public long sinaExpires;
	public String sinaName;
	public String txToken;
	public String txOpenId;
	public String txName;

	private WeiboAccount(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		load();
	}

	public static synchronized WeiboAccount getInstance(Context context) {
		if (instance == null) {
			instance = new WeiboAccount(context);
		} else {
			instance.load();
		}
		return instance;
	}

	private void load() {
		sinaToken = prefs.getString(KEY_SINA_TOKEN, "");
		sinaExpires = prefs.getLong(KEY_SINA_EXPIRES, 0);
		sinaName = prefs.getString(KEY_SINA_NAME, "");
		txToken = prefs.getString(KEY_TX_TOKEN, "");
		txOpenId = prefs.getString(KEY_TX_OPENID, "");
		txName = prefs.getString(KEY_TX_NAME, "");
	}

	public boolean isSinaBound() {
		return !TextFormatUtil.isEmptyValue(sinaToken);
	}

	public boolean isTxBound() {
		return !TextFormatUtil.isEmptyValue(txToken) && !TextFormatUtil.isEmptyValue(txOpenId);
	}

	public void saveSinaAuth(String token, long expires, String name) {
		prefs.edit().putString(KEY_SINA_TOKEN, token).putLong(KEY_SINA_EXPIRES, expires)
				.putString(KEY_SINA_NAME, name).commit();
		load();
	}

	public void saveTxAuth(String token, String openId, String name) {
		prefs.edit().putString(KEY_TX_TOKEN, token).putString(KEY_TX_OPENID, openId).putString(KEY_TX_NAME, name)
				.commit();
		load();
	}

	public void clearSinaAuth() {
		prefs.edit().remove(KEY_SINA_TOKEN).remove(KEY_SINA_EXPIRES).remove(KEY_SINA_NAME).commit();
		load();
	}

	public void clearTxAuth() {
		prefs.edit().remove(KEY_TX_TOKEN).remove(KEY_TX_OPENID).remove(KEY_TX_NAME).commit();
		load();
	}

	/** Sina: the status text is sent as the body of statuses/update, with the token. */
	public static String getSinaPublishUrl() {
		return sinaApi + "/2/statuses/update.json";
	}

	public static String getSinaPostParams(String token, String content) {
		return "access_token=" + token + "&status=" + TextFormatUtil.urlEncode(content);
	}

	public static String getSinaUserInfoUrl(String uid, String token) {
		return sinaApi + "/2/users/show.json?uid=" + uid + "&access_token=" + token;
	}

	/** Tencent: the token and open id go in the address of t/add, the text in the body. */
	public static String getTxPublishUrl(String token, String openId, String clientIp) {
		return txApi + "/api/t/add?oauth_consumer_key=" + txAppId + "&access_token=" + token + "&openid=" + openId
				+ "&clientip=" + clientIp + "&oauth_version=2.a&scope=all&format=json";
	}

	public static String getTxPostParams(String content) {
		return "content=" + TextFormatUtil.urlEncode(content);
	}

	public static String getTxAuthorizeUrl() {
		return "https://open.t.qq.com/cgi-bin/oauth2/authorize?client_id=" + txAppId
				+ "&response_type=token&redirect_uri=" + sinaRedirectUrl;
	}
}
