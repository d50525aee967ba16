/*
 * Fetches and caches a remote "me" page configuration and turns it into display data. buildRequest
 * creates the HTTP request, and the caller passes the response text to saveConfig. saveConfig
 * keeps the "datas" object both in memory and in shared preferences under me_config. The getters
 * then parse that cached JSON on every call and return a title or lists of AdItem, each giving an
 * empty result when nothing is stored or parsing fails. One shared instance holds the in-memory
 * copy.
 */
package com.elveza.android.fund.fundtrade.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeConfigManager {

    /**
     * Created eagerly when the class loads. Its configJson is the in-memory cache shared by every
     * caller.
     */
    private static MeConfigManager instance = new MeConfigManager();
    /**
     * Stores the "datas" object as text. It is null or empty until saveConfig succeeds or
     * getConfig loads it from preferences.
     */
    private String configJson;

    public static MeConfigManager getInstance() {
        if (instance == null) {
            instance = new MeConfigManager();
        }
        return instance;
    }

    private MeConfigManager() {
    }

    /**
     * Builds the config request URL from the "me" base URL plus device and app query parameters,
     * choosing appName from the app's visible label.
     */
    public HttpRequest buildRequest(Context context, short requestType) {
        String appName = "ttjj";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Only an exact match on one of these two labels changes appName. A package lookup
            // failure keeps the initial value.
            if (pi.applicationInfo.loadLabel(pm).toString().equals("定期宝")) {
                appName = "dqb";
            } else if (pi.applicationInfo.loadLabel(pm).toString().equals("活期宝")) {
                appName = "hqb";
            } else {
                appName = "ttjj";
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Hashtable<String, String> tables = new Hashtable<String, String>();
        tables.put("platId", "2");
        // appName：dqb 为定期宝，hqb 为活期宝，其余为 ttjj
        tables.put("appName", appName);
        tables.put("appVersion", AppUtils.getVersionName(context));
        tables.put("osVersion", Build.VERSION.RELEASE);
        tables.put("screen", AppUtils.getScreenSize(context));
        tables.put("MarketChannel", AppUtils.getChannel(context));
        String queryStr = RequestParams.toUrlQuery(tables);
        HttpRequest request = new HttpRequest(
                AppEnvironment.getInstance(context).getMeUrl() + queryStr);
        DebugLog.log("AAA", "url::::::::::::" + request.url);

        // A requestType of 0 falls back to the default code 2326, so callers passing 0 and callers
        // passing 2326 get the same request code.
        if (requestType != 0) {
            request.code = requestType;
        } else {
            request.code = 2326;
        }
        return request;
    }

    /**
     * Returns true only when the response has resultCode "0" and its datas object differs from
     * what is stored, so callers can skip refreshing when nothing changed. For resultCode "0" the
     * in-memory copy is updated even when the stored text is equal. Empty input, any other
     * resultCode, or a parse failure returns false.
     */
    public boolean saveConfig(Context context, String json) {
        if (TextFormatUtil.isEmptyValue(json)) {
            return false;
        }
        DebugLogger.info("AAA", "savejson:" + json);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);

            if (jsonObject.optString("resultCode").equals("0")) {

                // A response without a datas object throws here. The catch below turns that into
                // false and leaves the cache untouched.
                configJson = jsonObject.optJSONObject("datas").toString();

                DebugLogger.info("AAA", "datas:" + configJson);
                String savedjon = PrefsHelper.getPreferences(context).getString("me_config", "");
                // Compares raw text rather than parsed values.
                if (!savedjon.equals(configJson)) {
                    // commit writes synchronously, so the new value is saved before true is
                    // returned.
                    PrefsHelper.getPreferences(context).edit().putString("me_config", configJson)
                            .commit();
                    return true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Checks only preferences, not the in-memory copy, so the getters below treat a config that
     * was never stored as absent.
     */
    public boolean hasConfig(Context context) {
        return (!TextFormatUtil.isEmptyValue(PrefsHelper.getPreferences(context).getString(
                "me_config", null)));
    }

    /**
     * Loads the stored text once. After that the in-memory copy wins, even if preferences change
     * elsewhere.
     */
    public String getConfig(Context context) {
        if (TextFormatUtil.isEmptyValue(configJson)) {
            configJson = PrefsHelper.getPreferences(context).getString("me_config", null);
        }
        return configJson;
    }

    /**
     * Returns "" when no config is stored, when IsShowOpenAcctGuide is false or absent, or when
     * the JSON fails to parse. Otherwise it returns the OpenAcctGuideTitle value, which is itself
     * "" when absent.
     */
    public String getOpenAcctGuideTitle(Context context) {
        String title = "";
        try {
            if (hasConfig(context)) {
                String result = getConfig(context);
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.optBoolean("IsShowOpenAcctGuide")) {
                    return title;
                } else {
                    title = jsonObject.optString("OpenAcctGuideTitle");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Builds one AdItem per element of OpenAcctGuide when IsShowOpenAcctGuide is true, filling
     * only the id, text and hot-key fields. Otherwise the list is empty.
     */
    public ArrayList<AdItem> getOpenAcctGuideAds(Context context) {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();

        if (hasConfig(context)) {
            String result = getConfig(context);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optBoolean("IsShowOpenAcctGuide")) {
                    JSONArray cacheList = jsonObject.optJSONArray("OpenAcctGuide");
                    if (cacheList != null) {
                        // An element that is not a JSON object throws here. The catch keeps the
                        // items added before it and drops the rest.
                        for (int i = 0; i < cacheList.length(); i++) {
                            AdItem adItem = new AdItem(MeConfigManager.this);
                            adItem.adId = cacheList.optJSONObject(i).optString("AdId");
                            adItem.title = cacheList.optJSONObject(i).optString("Title");
                            adItem.subTitle = cacheList.optJSONObject(i).optString("SubTitle");

                            adItem.subHotKey = cacheList.optJSONObject(i).optString("SubHotKey");
                            adItem.hotKey = cacheList.optJSONObject(i).optString("HotKey");
                            ads.add(adItem);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ads;
    }

    /**
     * Uses the same field mapping as the guide ads, read from ProductsAdFixed, with no show flag
     * checked.
     */
    public ArrayList<AdItem> getProductsAdFixed(Context context) {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();

        if (hasConfig(context)) {
            String result = getConfig(context);
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray cacheList = jsonObject.optJSONArray("ProductsAdFixed");
                if (cacheList != null) {
                    for (int i = 0; i < cacheList.length(); i++) {
                        AdItem adItem = new AdItem(MeConfigManager.this);
                        adItem.adId = cacheList.optJSONObject(i).optString("AdId");
                        adItem.title = cacheList.optJSONObject(i).optString("Title");
                        adItem.subTitle = cacheList.optJSONObject(i).optString("SubTitle");

                        adItem.subHotKey = cacheList.optJSONObject(i).optString("SubHotKey");
                        adItem.hotKey = cacheList.optJSONObject(i).optString("HotKey");
                        ads.add(adItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ads;
    }
    
    /**
     * Uses the same mapping again, read from ProductsAdOthers, also without a show flag.
     */
    public ArrayList<AdItem> getProductsAdOthers(Context context) {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();

        if (hasConfig(context)) {
            String result = getConfig(context);
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray cacheList = jsonObject.optJSONArray("ProductsAdOthers");
                if (cacheList != null) {
                    for (int i = 0; i < cacheList.length(); i++) {
                        AdItem adItem = new AdItem(MeConfigManager.this);
                        adItem.adId = cacheList.optJSONObject(i).optString("AdId");
                        adItem.title = cacheList.optJSONObject(i).optString("Title");
                        adItem.subTitle = cacheList.optJSONObject(i).optString("SubTitle");

                        adItem.subHotKey = cacheList.optJSONObject(i).optString("SubHotKey");
                        adItem.hotKey = cacheList.optJSONObject(i).optString("HotKey");
                        ads.add(adItem);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ads;
    }
    
    /**
     * Gated by IsShowAssetRollingAd. Unlike the other lists, it fills image, shortLink and type
     * instead of the text fields, which stay null.
     */
    public ArrayList<AdItem> getAssetRollingAds(Context context) {
        ArrayList<AdItem> ads = new ArrayList<AdItem>();

        if (hasConfig(context)) {
            String result = getConfig(context);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optBoolean("IsShowAssetRollingAd")) {
                    JSONArray cacheList = jsonObject.optJSONArray("AssetRollingAds");
                    if (cacheList != null) {
                        for (int i = 0; i < cacheList.length(); i++) {
                            AdItem adItem = new AdItem(MeConfigManager.this);
                            adItem.adId = cacheList.optJSONObject(i).optString("AdId");
                            adItem.image = cacheList.optJSONObject(i).optString("Image");
                            adItem.shortLink = cacheList.optJSONObject(i).optString("ShortLink");
                            adItem.type = cacheList.optJSONObject(i).optString("Type");
                            ads.add(adItem);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ads;
    }
}
