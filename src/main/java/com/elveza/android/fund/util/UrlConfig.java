/*
 * Keeps the base URLs of many remote services in public static fields with built-in defaults, and
 * composes page and API addresses from them. saveUrlConfig receives a server list of Code/Url
 * pairs, persists a good response under "fund_url_config" and applies it, or reapplies the last
 * stored response when the server reports failure. applyUrlConfig overwrites matching fields and
 * then calls ApiUrls.refreshUrls. The static getters read the fields at call time, so they return
 * addresses built from the most recently applied config.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlConfig {

	/**
	 * Defaults used until applyUrlConfig replaces them; the fields are public and mutable, so any
	 * code can also reassign them.
	 */
	public static String highendUrl = "https://gaoduanmob.fundsite.example/";
	public static String jjzdUrl = "https://fundzt.finportal.example/2016/jjzd/";
	public static String fundBarUrl = "https://fundbarmob.finportal.example/";
	public static String dealInqueryUrl = "https://querymob.fundsite.example/#";
	public static String pointUrl = "https://jfjjmob.finportal.example/";
	public static String staticPmUrl = "http://appcollect.fundsite.example/api/";
	public static String dynamicPmUrl = "http://appcollect2.fundsite.example/api/";
	public static String appNewsUrl = "http://appnews.fundsite.example/api/AppService/";
	public static String feedbackUrl = "https://feedback.fundsite.example/FundMobileFeedbackApi/FundFeedback.ashx";
	public static String stockSearchUrl = "https://appsuggest.fundsite.example/";
	public static String zhongcaiUrl = "https://zcsmob.finportal.example/asset.html";
	public static String bankBranchSearchUrl = "https://tradeapipublic.fundsite.example/public/home/SearchBankBranch";
	public static String accountH5Url = "https://maccount.finportal.example/mobile/";
	public static String passportUrl = "https://apppassport.finportal.example";
	public static String stockMarketUrl = "http://m.coop.finportal.example/ttjj/";
	public static String avatarUrl = "http://avator.finportal.example/qface/";

	public static String dealInqueryInterfaceUrl = "https://querymobapi.fundsite.example/api/mobile/";
	public static String groupUrl = "https://groupmob.fundsite.example/";
	public static String tradeUrl = "https://tradeapilvs.fundsite.example";
	public static String marketUrl = "https://fundmobapi.finportal.example/";
	public static String unitUrl = "https://appunit.fundsite.example/";
	/**
	 * No Code in applyUrlConfig maps to acttgUrl, so the config list never changes it.
	 */
	public static String acttgUrl = "http://acttg.finportal.example/pub/";
	public static String bindPassUrl = "https://unitmob.fundsite.example/";
	public static String getPassUrl = "https://bindapi.fundsite.example/";
	public static String customServiceUrl = "https://imonline.finportal.example/mobile/index.html";
	public static String logUploadUrl = "https://feedbackapi.fundsite.example/FeedbackLog/AddFeedbacklog";
	public static String refresherGuideUrl = "https://fundzt.finportal.example/2016/xinshou/index.html";
	public static String imitateUrl = "https://imitatemobapi.fundsite.example";

	private static UrlConfig instance = new UrlConfig();

	private UrlConfig() {
	}

	public static UrlConfig getInstance() {
		if (instance == null) {
			instance = new UrlConfig();
		}
		return instance;
	}

	/**
	 * Builds the request for the URL config list; the request code is always 2325.
	 */
	public HttpRequest buildAppInfoUrl(Context context, short requestCode) {

		// Maps the selected environment index to a base-URL index: 3 or 4 give 2, 1 gives 1, any
		// other value gives 0. This happens before the short-URL info address is read below.
		if (3 == AppEnvironment.getInstance(context).getSelectedIndex() || 4 == AppEnvironment.getInstance(context).getSelectedIndex()) {
			AppEnvironment.getInstance(context).setBaseUrl(2);
		} else if (1 == AppEnvironment.getInstance(context).getSelectedIndex()) {
			AppEnvironment.getInstance(context).setBaseUrl(1);
		} else {
			AppEnvironment.getInstance(context).setBaseUrl(0);
		}

		String appName = "ttjj";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			appName = pinfo.applicationInfo.loadLabel(pm).toString().equals("定期宝") ? "dqb" : (pinfo.applicationInfo.loadLabel(pm).toString().equals("活期宝") ? "hqb" : "ttjj");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Hashtable<String, String> paramTable = new Hashtable<String, String>();
		paramTable.put("platId", "2");
		paramTable.put("OSVersion", Build.VERSION.RELEASE);
		paramTable.put("appVersion", AppUtils.getVersionName(context));
		paramTable.put("appName", appName);
		paramTable.put("screen", AppUtils.getScreenSize(context));
		paramTable.put("MarketChannel", AppUtils.getChannel(context));

		String url = AppEnvironment.getInstance(context).getShortUrlInfoUrl() + RequestParams.toUrlQuery(paramTable);
		HttpRequest urlRequest = new HttpRequest(url);
		urlRequest.code = 2325;
		return urlRequest;
	}

	/**
	 * Empty input does nothing, not even reapplying the stored config. On resultCode "0" with a
	 * "datas.data" array, the whole raw response is stored, not just the array, and then applied;
	 * a success without that array changes nothing. Any other resultCode falls back to the stored
	 * response, so the last good config is restored after each failed fetch.
	 */
	public void saveUrlConfig(Context context, String json) {
		if (!TextFormatUtil.isEmptyValue(json)) {
			DebugLogger.info("AAA", "savejson:" + json);
			try {
				JSONObject rawObj = new JSONObject(json);
				if (rawObj.optString("resultCode").equals("0")) {
					// A missing "datas" object makes the next call throw; the catch below swallows
					// it and no URL changes.
					JSONObject data = rawObj.optJSONObject("datas");
					JSONArray jsonArray = data.optJSONArray("data");

					if (jsonArray != null) {
						PrefsHelper.getPreferences(context).edit().putString("fund_url_config", json).commit();
						applyUrlConfig(jsonArray);
					}
				} else {
					String fund_config = PrefsHelper.getPreferences(context).getString("fund_url_config", "");
					if (!fund_config.equals("")) {
						JSONObject storedObj = new JSONObject(fund_config);
						JSONObject data = storedObj.optJSONObject("datas");
						JSONArray jsonArray = data.optJSONArray("data");
						if (jsonArray != null) {
							applyUrlConfig(jsonArray);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each element must have "Code": getString throws otherwise, which ends the loop and skips
	 * refreshUrls, while fields already set stay changed. Unknown codes are ignored, a missing
	 * "Url" sets the field to "", and for duplicate codes the last element wins.
	 */
	private void applyUrlConfig(JSONArray jsonArray) throws JSONException {
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			String jsonName = obj.getString("Code");
			if (jsonName.equals("FundHighendManager")) {
				highendUrl = obj.optString("Url");
			} else if (jsonName.equals("FundZhongCai")) {
				zhongcaiUrl = obj.optString("Url");
			} else if (jsonName.equals("FundBar")) {
				fundBarUrl = obj.optString("Url");
			} else if (jsonName.equals("FundDealInquery")) {
				dealInqueryUrl = obj.optString("Url");
			} else if (jsonName.equals("EastStockMarket")) {
				stockMarketUrl = obj.optString("Url");
			} else if (jsonName.equals("FundPoint")) {
				pointUrl = obj.optString("Url");
			} else if (jsonName.equals("EastNewsAccountPortrait")) {
				avatarUrl = obj.optString("Url");
			} else if (jsonName.equals("EastPassport")) {
				passportUrl = obj.optString("Url");
			} else if (jsonName.equals("FundFeedback")) {
				feedbackUrl = obj.optString("Url");
			} else if (jsonName.equals("FundAppNewsApi")) {
				appNewsUrl = obj.optString("Url");
			} else if (jsonName.equals("FundJJzd")) {
				jjzdUrl = obj.optString("Url");
			} else if (jsonName.equals("EastAccountH5")) {
				accountH5Url = obj.optString("Url");
			} else if (jsonName.equals("FundStaticPM")) {
				staticPmUrl = obj.optString("Url");
			} else if (jsonName.equals("FundDynamicPM")) {
				dynamicPmUrl = obj.optString("Url");
			} else if (jsonName.equals("FundBankBranchSearch")) {
				bankBranchSearchUrl = obj.optString("Url");
			} else if (jsonName.equals("FundStockCodeAndSearch")) {
				stockSearchUrl = obj.optString("Url");
			} else if (jsonName.equals("FundDealInqueryInterface")) {
				dealInqueryInterfaceUrl = obj.optString("Url");
			} else if (jsonName.equals("FundGroup")) {
				groupUrl = obj.optString("Url");
			} else if (jsonName.equals("FundTrade")) {
				tradeUrl = obj.optString("Url");
			} else if (jsonName.equals("FundMarket")) {
				marketUrl = obj.optString("Url");
			} else if (jsonName.equals("FundUnit")) {
				unitUrl = obj.optString("Url");
			} else if (jsonName.equals("FundBindPass")) {
				bindPassUrl = obj.optString("Url");
			} else if (jsonName.equals("FundGetPass")) {
				getPassUrl = obj.optString("Url");
			} else if (jsonName.equals("EastCustomServcie")) {
				customServiceUrl = obj.optString("Url");
			} else if (jsonName.equals("FundLogUpload")) {
				logUploadUrl = obj.optString("Url");
			} else if (jsonName.equals("FundRefresherGuide")) {
				refresherGuideUrl = obj.optString("Url");
			} else if (jsonName.equals("FundImitate")) {
				imitateUrl = obj.optString("Url");
			}
		}
		// Runs after every field is assigned, so ApiUrls.refreshUrls sees the complete new set of
		// bases.
		ApiUrls.refreshUrls();
	}

	public static String getHongkongBuyInfoUrl() {
		return unitUrl + trailingSlash(unitUrl) + "HongkongFund/buyInfo.html";
	}

	public static String getInvestmentPlanUrl() {
		return unitUrl + trailingSlash(unitUrl) + "InvestmentPlan/";
	}

	public static String getRankFundUrl() {
		return unitUrl + trailingSlash(unitUrl) + "RankFund/";
	}

	public static String getFundCompanyUrl() {
		return unitUrl + trailingSlash(unitUrl) + "FundCompany/";
	}

	public static String getAssetAnalysisUrl() {
		return unitUrl + trailingSlash(unitUrl) + "AssetAnalysics/";
	}

	public static String getFundTypeUrl() {
		return unitUrl + trailingSlash(unitUrl) + "FundType/";
	}

	public static String getCommonReserveQueryUrl() {
		return unitUrl + trailingSlash(unitUrl) + "CommonReserveQuery/";
	}

	public static String getRiskAssessmentUrl() {
		return unitUrl + trailingSlash(unitUrl) + "RiskAssessment/";
	}

	public static String getFixedBagUrl() {
		return unitUrl + trailingSlash(unitUrl) + "FixedBag/index.html";
	}

	public static String getIndexBagUrl() {
		return unitUrl + trailingSlash(unitUrl) + "IndexBag/index.html";
	}

	/**
	 * The fundBarUrl getters add no slash, so they give well-formed paths only while fundBarUrl
	 * ends with "/", as the default does.
	 */
	public static String getHomeUrl() {
		return fundBarUrl + "index.html#terminal=true";
	}

	/**
	 * The literal "%@" marker is kept in the returned string; the getters ending in "userid="
	 * return an empty parameter value.
	 */
	public static String getBarPostUrl() {
		return fundBarUrl + "#terminal=true&goPage=fundOrdinaryBarView&postid=of%@";
	}

	public static String getTaFundUrl() {
		return fundBarUrl + "#terminal=true&goPage=taFundView&userid=";
	}

	public static String getMyFundUrl() {
		return fundBarUrl + "#terminal=true&goPage=myFundView&userid=";
	}

	public static String getArticleUrl() {
		return fundBarUrl + "#terminal=true&goPage=articleView&aid=%@";
	}

	public static String getFavorBarUrl() {
		return fundBarUrl + "#terminal=true&goPage=ownFavorBarView&userid=";
	}

	public static String getFollowUrl() {
		return fundBarUrl + "#terminal=true&goPage=othersFollowView&userid=%@u";
	}

	public static String getFansUrl() {
		return fundBarUrl + "#terminal=true&goPage=othersFansView&userid=%@u";
	}

	public static String getAssetUrl() {
		return highendUrl + trailingSlash(highendUrl) + "asset.html";
	}

	/**
	 * Like the fund bar getters, this and getSearchApiUrl append without a slash check.
	 */
	public static String getFundApiUrl() {
		return marketUrl + "FundMApi/";
	}

	public static String getSearchApiUrl() {
		return stockSearchUrl + "FundMobileSearchApi/";
	}

	public static String getPropertyUrl() {
		return groupUrl + trailingSlash(groupUrl) + "property.html";
	}

	public static String getMobileApiUrl() {
		return groupUrl + trailingSlash(groupUrl) + "api/mobile/";
	}

	public static String getCancelUrl() {
		return groupUrl + trailingSlash(groupUrl) + "cancel.html";
	}

	public static String getPtUrl() {
		return bindPassUrl + trailingSlash(bindPassUrl) + "pt/";
	}

	/**
	 * Returns the getPassUrl field, a plain string despite its name, with a "/" added only if it
	 * lacks one.
	 */
	public static String getBindApiUrl() {
		return getPassUrl + trailingSlash(getPassUrl);
	}

	public static String getTtjjsyUrl() {
		return acttgUrl + trailingSlash(acttgUrl) + "app_app_ttjjsy_jgg_01_03_03_0";
	}

	public static String getWbfxyUrl() {
		return acttgUrl + trailingSlash(acttgUrl) + "app_app_wbfxy_gbfx_01_01_01_1";
	}

	/**
	 * For OS release R and app version V this gives "/Android/R/TTJJ/V"; the version is read
	 * through the global AppContext at each call.
	 */
	public static String getAppPathSuffix() {
		return "/Android/" + Build.VERSION.RELEASE + "/TTJJ/" + AppUtils.getVersionName(AppContext.getContext());
	}

	/**
	 * Begins with "?", so it forms a valid query only when appended to a URL that has no query
	 * yet.
	 */
	public static String getAppQuerySuffix() {
		return "?os=Android&osv=" + Build.VERSION.RELEASE + "&app=TTJJ&appv=" + AppUtils.getVersionName(AppContext.getContext());
	}

	/**
	 * Returns "/" for an empty string; url must not be null, since endsWith would throw.
	 */
	private static String trailingSlash(String url) {
		return url.endsWith("/") ? "" : "/";
	}
}
