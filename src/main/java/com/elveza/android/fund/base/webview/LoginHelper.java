/*
 * Builds JSON POST requests for the passport service (third-party login, MPI and token auto-login,
 * web login step two, credential fetch and password update) and interprets their replies. Each
 * builder sets its own code from 11000 to 11005, adds shared device fields and headers built from
 * one device token, and leaves sending to the caller. onLoginResponse switches on the reply's
 * requestId, lets dealLoginResult parse it and copy user fields into the AccountManager user, and
 * reports the outcome to the LoginCallback given to the constructor.
 */
package com.elveza.android.fund.base.webview;

import android.content.Context;
import android.os.Build;
import android.os.Message;

import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.ThirdPartyLoginType;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.login.QqLoginTokens;
import com.elveza.android.fund.util.share2.WeixinShare;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.Logger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {

	private static String loginTag = "LoginHelper";

	/**
	 * Every handled response code ends in a call on this, so it must be non-null.
	 */
	LoginCallback callback;

	public LoginHelper(LoginCallback callback) {
		this.callback = callback;
	}

	/**
	 * 三方登录
	 * 
	 * @param thirdType
	 *            类型
	 * @param thirdUid
	 *            openid
	 * @param nickName
	 *            昵称
	 */
	public static HttpRequest loginByThirdParty(String thirdType,
			String thirdUid, String nickName) {
		String ThirdAccountType = thirdType;
		HttpRequest request = buildThirdPartyRequest(ThirdAccountType,
				thirdUid, nickName);
		// commit writes the login type and openid to private preferences synchronously. For WeChat
		// the stored openid is the argument, while the request body carries the union id.
		AppContext.getContext()
				.getSharedPreferences("eastmoney", Context.MODE_PRIVATE)
				.edit()
				.putString("loginType", ThirdAccountType)
				.putString("openid",
						thirdUid).commit();
		return request;
	}

	public static HttpRequest buildThirdPartyRequest(String thirdType,
			String thirdUid, String nickName) {
		String url = getApiBase() + "/api/ThirdParty/AppThirdpartyAccountLogin";
		Logger.debug(loginTag, url);
		// The QQ token and a fixed app id are the defaults for any type other than Weibo or
		// WeChat. thirdType must be non-null because equals is called on it.
		String at = QqLoginTokens.getToken(), appId = "YOUR_APP_ID";
		if (thirdType.equals(ThirdPartyLoginType.WEIBO_LOGIN_TYPE)) {
			at = WeiboAccount.getInstance(AppContext.getContext()).sinaToken;
			appId = WeiboAccount.sinaAppKey;
		} else if (thirdType.equals(ThirdPartyLoginType.WECHAT_LOGIN_TYPE)) {
			at = WeixinShare.getAccessToken(AppContext.getContext());
			appId = WeixinShare.defaultTitle;
			thirdUid = WeixinShare.getUnionId(AppContext.getContext());//Unionid
		}
		try {
			// If encoding fails, including for a null nickname, the value stays as it was;
			// JSONObject.put with a null value removes the key, so Alias is then left out.
			nickName = URLEncoder.encode(nickName, "UTF-8");
		} catch (Exception e) {
		}
		String ac = getProductType();

		// A single token is used for both the UniqueId body field and the em_clt_uiid header, so
		// the two always match.
		String sn = DeviceUtils.buildDeviceToken();

		JSONObject jsonObject = new JSONObject();
		try {

			jsonObject.put("ThirdAccountType", thirdType);
			jsonObject.put("OpenId", thirdUid);
			jsonObject.put("AppId", appId);
			jsonObject.put("At", at);
			jsonObject.put("AppType", ac);
			jsonObject.put("Alias", nickName);
			addCommonFields(jsonObject, sn);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String postParams = jsonObject.toString();
		HttpRequest request = new HttpRequest(url);
		request.params = postParams;
		setRequestHeaders(request, sn);
		// onLoginResponse checks this same number in response.requestId.
		request.code = 11000;
		return request;
	}
	/**
	 * 自动登录
	 */
	public static HttpRequest buildMpiLoginRequest(UserEM user) {
		// Reads the stored MPI from the user, so user must be non-null; reply code 11001.
		String url = getApiBase() + "/api/MPassport/AutoLoginMobileByMPI";
		Logger.debug(loginTag, url);
		String sn = DeviceUtils.buildDeviceToken();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("MPI", user.getPI(AppContext.getContext()));
			addCommonFields(jsonObject, sn);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String postParams = jsonObject.toString();

		HttpRequest request = new HttpRequest(url);
		request.params = postParams;
		setRequestHeaders(request, sn);
		request.code = 11001;
		return request;
	}

	/**
	 * Sends the user's UID and the two stored tokens; reply code 11002.
	 */
	public static HttpRequest buildTokenLoginRequest(UserEM user) {
		String url = getApiBase() + "/api/MPassport/AutoLoginMobileByCToken";
		Logger.debug(loginTag, url);
		String uid = user.getUid();
		String sn = DeviceUtils.buildDeviceToken();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("UID", uid);
			jsonObject.put("CToken", user.getPassportctoken(AppContext.getContext()));
			jsonObject.put("UToken", user.getPassportutoken(AppContext.getContext()));
			addCommonFields(jsonObject, sn);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String postParams = jsonObject.toString();
		HttpRequest request = new HttpRequest(url);
		request.params = postParams;
		setRequestHeaders(request, sn);
		request.code = 11002;
		return request;
	}

	public static HttpRequest buildH5LoginRequest(String Lc) {
		String url = getApiBase() + "/api/MPassport/H5LoginStep2";
		Logger.debug(loginTag, url);
		AccountManager manager = AccountManager.getInstance();
		// getUser() must return a user here, or the getUid call throws.
		UserEM userEm = manager.getUser();
		userEm.getUid();
		String sn = DeviceUtils.buildDeviceToken();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("LoginContext", Lc);
			addCommonFields(jsonObject, sn);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String postParams = jsonObject.toString();
		HttpRequest request = new HttpRequest(url);
		request.params = postParams;
		setRequestHeaders(request, sn);
		request.code = 11003;
		return request;
	}

	/**
	 * Same body shape as buildPasswordRequest; only the path and code 11004 differ.
	 */
	public static HttpRequest buildCredentialRequest(String lc) {
		String url = getApiBase()
				+ "/api/MPassport/MobileGetUserCredentialForMobile";
		Logger.debug(loginTag, url);
		String sn = DeviceUtils.buildDeviceToken();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ApiContext", lc);
			addCommonFields(jsonObject, sn);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String postParams = jsonObject.toString();
		Logger.debug(loginTag, postParams);
		HttpRequest request = new HttpRequest(url);
		request.params = postParams;
		setRequestHeaders(request, sn);
		request.code = 11004;
		return request;
	}

	/**
	 * Same body shape as buildCredentialRequest, with its own path and code 11005.
	 */
	public static HttpRequest buildPasswordRequest(String lc) {
		String url = getApiBase() + "/api/MPassport/H5UpdatePasswordStep2";
		Logger.debug(loginTag, url);
		String sn = DeviceUtils.buildDeviceToken();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ApiContext", lc);
			addCommonFields(jsonObject, sn);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String postParams = jsonObject.toString();
		Logger.debug(loginTag, postParams);
		HttpRequest request = new HttpRequest(url);
		request.params = postParams;
		setRequestHeaders(request, sn);
		request.code = 11005;
		return request;
	}

	public static String getApiBase() {
		return UrlConfig.passportUrl;
	}

	/**
	 * A null json is ignored. DeviceType joins "Android" and the release with no space, so release
	 * 13 gives "Android13". A put failure skips the fields after it.
	 */
	public static void addCommonFields(JSONObject json, String sn) {
		if (json != null) {
			String ac = getProductType(), v = AppUtils.getVersionName(AppContext
					.getContext()), dm = android.os.Build.MODEL, dt = "Android"
					+ android.os.Build.VERSION.RELEASE, uniqueId = sn;

			String siteId = "EastMoneyFund";

			try {
				json.put("UniqueId", uniqueId);
				json.put("ProductType", ac);
				json.put("Version", v);
				json.put("DeviceType", dt);
				json.put("DomainName", siteId);
				json.put("DeviceModel", dm);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private static String getProductType() {
		return "fund";
	}

	/**
	 * This replaces any existing header table, so headers added earlier are lost.
	 */
	public static void setRequestHeaders(HttpRequest request, String sn) {
		request.headers = new Hashtable<>();
		request.headers.put("em_clt_uiid", sn);
		request.headers.put("Content-type", "application/json");
	}

	/**
	 * The Message starts blank and dealLoginResult fills in what and obj. Codes outside 11000 to
	 * 11005 are ignored.
	 */
	public void onLoginResponse(StringResponse response) {
		Logger.debug("TTT", "completedLogin-->" + response);
		if (response == null) {
			return;
		} else {
			int status = response.requestId;
			String content = response.content;
			Message msg = new Message();
			switch (status) {
			// Third-party success calls onLoginSucceeded and then notifyLoginSucceeded, which sets
			// the pass flag and calls onLoginFinished(null).
			case 11000:
				if (dealLoginResult(content, false, false, true, false, msg)) {
					callback.onLoginSucceeded();
					notifyLoginSucceeded();
				} else {
					callback.onLoginResult(false, msg);
				}
				break;
			// As auto-login, a ReturnCode of 999 also counts as success, and on failure no server
			// message is put into obj.
			case 11001:
				if (dealLoginResult(content, true, false, false, false, msg)) {
					callback.onLoginResult(true, msg);
				} else {
					callback.onLoginResult(false, msg);
				}
				break;
			case 11002:
				if (dealLoginResult(content, true, false, false, false, msg)) {
					callback.onLoginResult(true, msg);
				} else {
					callback.onLoginResult(false, msg);
				}
				break;
			// Success here is reported only through notifyLoginSucceeded, not onLoginResult.
			case 11003:
				if (dealLoginResult(content, false, false, false, false, msg)) {
					notifyLoginSucceeded();
				} else {
					callback.onLoginResult(false, msg);
				}
				break;
			case 11004:
				if (dealLoginResult(content, false, false, false, false, msg)) {
					notifyLoginSucceeded();
				} else {
					callback.onLoginResult(false, msg);
				}
				break;
			// Password update is treated like auto-login, so 999 counts as success and failures
			// carry no server message.
			case 11005:
				if (dealLoginResult(content, true, false, false, false, msg)) {
					callback.onLoginResult(true, msg);
				} else {
					callback.onLoginResult(false, msg);
				}
				break;
			}
		}
	}

	/**
	 * isNeedDevice is only logged. isAutoLogin and isNotifyOnAutoLoginFail decide whether 999
	 * counts as success and whether a failure message is set; isCalledFromReg suppresses messages.
	 */
	private boolean dealLoginResult(String result, boolean isAutoLogin,
			boolean isNotifyOnAutoLoginFail, boolean isNeedDevice,
			boolean isCalledFromReg, Message msg) {

		Logger.info(loginTag, "dealLoginResult isAuto:" + isAutoLogin
				+ " isAutoAgain:" + isNotifyOnAutoLoginFail + " isFromReg:"
				+ isCalledFromReg + " isCooperLogin:" + isNeedDevice);

		JSONObject json = null;
		boolean loginSucceeded = false;
		try {
			json = new JSONObject(result);
			if (json == null) {
				if (!isAutoLogin && !isCalledFromReg) {
					msg.obj = "网络连接失败，请重试。";
				}
			} else {
				// getJSONObject throws when Data is missing or not an object, and the catch then
				// supplies the network-error text unless this is auto-login.
				JSONObject dataJson = json.getJSONObject("Data");
				if (dataJson == null) {
					if (!isAutoLogin && !isCalledFromReg) {
						msg.obj = "网络连接失败，请重试。";
					}
				} else {
					// A missing ReturnCode is treated as "0", meaning success, and msg.what keeps
					// its default of 0.
					String code = "0";
					if (json.has("ReturnCode")) {
						code = json.getString("ReturnCode");
						try {
							// A non-numeric code sets what to 999 but leaves the code string as it
							// was, so it does not match the auto-login "999" case.
							msg.what = Integer.valueOf(code);
						} catch (NumberFormatException e) {
							msg.what = 999;
						}
					}
					// Example: a manual login reply with ReturnCode "105" and Msg "x" sets what
					// 105 and obj "x" and returns false. The same reply with "0" saves Data into
					// the current user and returns true.
					if (isAutoLogin && code.equals("999")) {
						loginSucceeded = true;
					} else if (code.equals("0")) {
						AccountManager manager = AccountManager.getInstance();
						UserEM user = manager.getUser();
						saveUserInfo(dataJson, user);
						loginSucceeded = true;
					} else {
						// Auto-login without the notify flag, or a call from registration, fails
						// without setting obj.
						if ((isAutoLogin && !isNotifyOnAutoLoginFail)
								|| isCalledFromReg) {

						} else {
							msg.obj = json.getString("Msg");
						}
					}
				}
			}
		} catch (Exception e) {
			// Any parse error gives the network-error text except during auto-login;
			// isCalledFromReg is not checked here.
			if (!isAutoLogin) {
				msg.obj = "网络连接失败，请重试。";
			}
		}

		return loginSucceeded;
	}

	/**
	 * A field is copied only when it is present and is not the literal "null" that getString
	 * returns for JSON null. An exception stops the later fields, but the ones already set stay
	 * set.
	 */
	public static void saveUserInfo(JSONObject dataJson, UserEM user) {
		if (dataJson != null && user != null) {
			try {
				if (dataJson.has("CId")) {
					String cId = dataJson.getString("CId");
					if (cId != null && !cId.equals("null")) {
						user.setCid(cId);
					}
				}
				if (dataJson.has("UID")) {
					String uid = dataJson.getString("UID");
					if (uid != null && !uid.equals("null")) {
						user.setUid(uid);
					}
				}
				if (dataJson.has("UName")) {// 姓名
					String uName = dataJson.getString("UName");
					if (uName != null && !uName.equals("null")) {
						user.setmEastUserName(AppContext.getContext(), uName);
					}
				}
				if (dataJson.has("Alias")) {// 用户昵称
					String alias = dataJson.getString("Alias");
					if (alias != null && !alias.equals("null")) {
						// An empty alias is stored without decoding, and a decode failure keeps
						// the raw text. For example, "Tom%20Lee" becomes "Tom Lee".
						if(!alias.equals("")){
							try {
								alias = URLDecoder.decode(alias,"UTF-8");
							} catch (Exception e) {
							}								
						}
						user.setmEasNickName(AppContext.getContext(), alias);
					}
				}
				if (dataJson.has("CToken")) {// UserCtoken
					String CToken = dataJson.getString("CToken");
					if (CToken != null && !CToken.equals("null")) {
						user.setPassportctoken(AppContext.getContext(), CToken);
					}

				}
				if (dataJson.has("UToken")) {// UserUtoken
					String UToken = dataJson.getString("UToken");
					if (UToken != null && !UToken.equals("null")) {
						user.setPassportutoken(AppContext.getContext(), UToken);
					}

				}
				if (dataJson.has("MPI")) {// MPI
					String mPi = dataJson.getString("MPI");
					if (mPi != null && !mPi.equals("null")) {
						user.setPI(AppContext.getContext(), mPi);
					}

				}
			} catch (Exception e) {
				e.getStackTrace();
			}
		}
	}

	/**
	 * The pass flag is set before onLoginFinished so the callback already sees it; no request is
	 * passed.
	 */
	private void notifyLoginSucceeded() {
		AccountManager manager = AccountManager.getInstance();
		manager.setPassFlag(true);
		callback.onLoginFinished(null);
	}
}
