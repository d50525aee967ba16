/*
 * Receives callbacks from the WeChat SDK for sharing and login. onCreate registers the app and
 * hands the launching intent to the SDK, which reports back through onResp. A successful share
 * shows a toast, tells the Shareable returned by findShareActivity, and finishes. A successful
 * login passes its code to requestAccessToken. httpCompleted then stores the returned openid and
 * tokens, requests the user profile, and stores its unionid and nickname before finishing.
 * httpCompleted tells the two HTTP steps apart by the request ids 1001 and 1002, which are set
 * when each request is built.
 */
package com.elveza.android.funddqb.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.base.Shareable;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.share2.WeixinShare;
import com.elveza.android.funddqb.R;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXEntryActivity extends FundBaseActivity implements
		IWXAPIEventHandler {

	private IWXAPI wxApi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			handleWxIntent();
		} catch (Exception e) {
		}

	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {

	}

	private void handleWxIntent() {
		// The same WeixinShare.defaultTitle value serves as the app id here, at registration, and
		// as the appid of the token exchange.
		wxApi = WXAPIFactory.createWXAPI(this,WeixinShare.defaultTitle, true);
		wxApi.registerApp(WeixinShare.defaultTitle);
		// Registration comes first; handleIntent then parses the intent and calls onReq or onResp
		// on this activity as the handler.
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		try {
			int WXFlag = 0;
			// WxFlag is read from the shared cache and cast to Integer; when no value is stored it
			// stays 0.
			if (AppDataCache.getInstance().getCache().get("WxFlag") != null) {
				WXFlag = (Integer) AppDataCache.getInstance().getCache()
						.get("WxFlag");
			}
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				if (resp.getType() == 1) {// auth
					SendAuth.Resp sendResp = (SendAuth.Resp) resp;
					// An empty code sends no request and, unlike the other branches, does not
					// finish the activity here.
					if (!TextUtils.isEmpty(sendResp.code)) {
						requestAccessToken(sendResp.code);
					}
				} else {
					DebugLogger.info("--------------->\u5206\u4eab\u6210\u529f"); //分享成功
					Toast.makeText(this, R.string.errcode_success, Toast.LENGTH_LONG)
							.show();
					// If no Shareable is found the share callback is skipped, but the toast and
					// finish still happen.
					Shareable shareActivity =findShareActivity();
					if(shareActivity!=null){
						shareActivity.onShareSuccess();
					}
					// Only the share branch finishes here; the login branch stays open until the
					// HTTP steps complete.
					finish();
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				if (WXFlag == 1) {
					finish();
				} else {
					finish();
				}
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Toast.makeText(this, R.string.errcode_deny,
						Toast.LENGTH_LONG).show();
				if (WXFlag == 1) {
					finish();
				} else {
					finish();
				}
				break;
			default:
				Toast.makeText(this, R.string.errcode_unknown,
						Toast.LENGTH_LONG).show();
				finish();
				break;
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	public void httpCompleted(NetworkResponse httpRequest) {
		// Responses that are null or not a StringResponse are ignored, and ids other than 1001 and
		// 1002 fall through the switch.
		if (httpRequest != null
				&& httpRequest instanceof StringResponse) {
			StringResponse response = (StringResponse) httpRequest;
			switch (response.requestId) {
			case 1001:
				// the response carries tokens, so its body is not logged
				Logger.debug("weixin....access_token response received");
				try {
					// An empty body, an errcode field, or any parse or missing-key exception all
					// end in the failure log and finish.
					if (!TextUtils.isEmpty(response.content)) {
						JSONObject json = new JSONObject(response.content);
						if (json.has("errcode")) {
							DebugLogger.info("--------------->\u6388\u6743\u5931\u8d25"); //授权失败
							finish();
						} else {
							DebugLogger.info("--------------->\u6388\u6743\u6210\u529f"); //授权成功
							// The profile request is queued before the tokens are written; openid,
							// access_token and refresh_token overwrite earlier values stored under
							// the same keys.
							requestUserInfo(json.getString("access_token"), json.getString("openid"));
							SharedPreferences sp = getSharedPreferences(
									"eastmoney_weixinsdk",
									Context.MODE_PRIVATE);
							sp.edit()
									.putString("weixinopenid",
											json.getString("openid"))
									.putString("access_token",
											json.getString("access_token"))
									.putString("refresh_token",
											json.getString("refresh_token"))
									.commit();
						}
					} else {
						DebugLogger.info("--------------->\u6388\u6743\u5931\u8d25"); //授权失败
						finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
					DebugLogger.info("--------------->\u6388\u6743\u5931\u8d25"); //授权失败
					finish();
				}
				break;
			case 1002:
				Logger.debug("weixin....userinfo:" + response.content);
				try {
					// Failures here are only logged. A missing unionid or nickname throws before
					// commit, so neither key is stored.
					if (!TextUtils.isEmpty(response.content)) {
						JSONObject json = new JSONObject(response.content);
						if (json.has("errcode")) {
							DebugLogger.info("--------------->\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25"); //获取用户信息失败
						} else {
							DebugLogger.info("--------------->\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u6210\u529f"); //获取用户信息成功
							SharedPreferences sp = getSharedPreferences(
									"eastmoney_weixinsdk",
									Context.MODE_PRIVATE);
							sp.edit()
									.putString("unionid",
											json.getString("unionid"))
									.putString("nickname",
											json.getString("nickname"))
									.commit();
						}
					} else {
						DebugLogger.info("--------------->\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25"); //获取用户信息失败
					}
				} catch (Exception e) {
					e.printStackTrace();
					DebugLogger.info("--------------->\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25"); //获取用户信息失败
				}
				// Finishes after the profile step whatever its outcome. A failed token step never
				// gets here and finishes in its own branch.
				finish();
				break;
			}
		}
	}

	/**
	 * Clears stored login info, then exchanges the auth code for tokens under request code 1001.
	 */
	public void requestAccessToken(String code) {
		WeixinShare.clearLoginInfo(this);
		// The query is built by plain concatenation, so the code and keys are sent exactly as
		// given, without URL encoding.
		StringBuilder url = new StringBuilder(
				"https://api.weixin.qq.com/sns/oauth2/access_token");
		url.append("?appid=").append(WeixinShare.defaultTitle);
		// The app key is sent as the secret parameter of this request.
		url.append("&secret=").append(WeixinShare.wxAppKey);
		url.append("&code=").append(code);
		url.append("&grant_type=authorization_code");
		HttpRequest request = new HttpRequest(url.toString());
		// Id 1001 routes the reply to the token branch of httpCompleted.
		request.code = 1001;
		request.responseCharset = "utf-8";
		addRequest(request);
	}

	/**
	 * Called from the token branch with the access_token and openid just received; id 1002 routes
	 * the reply to the profile branch of httpCompleted.
	 */
	public void requestUserInfo(String accessToken, String openID) {
		StringBuilder url = new StringBuilder(
				"https://api.weixin.qq.com/sns/userinfo");
		url.append("?access_token=").append(accessToken);
		url.append("&openid=").append(openID);
		HttpRequest request = new HttpRequest(url.toString());
		request.code = 1002;
		request.responseCharset = "utf-8";
		addRequest(request);
	}
}
