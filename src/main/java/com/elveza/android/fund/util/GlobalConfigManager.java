/*
 * Holds the app's global configuration. It builds the request that fetches it, keeps the returned
 * "datas" object as JSON text in memory and in shared preferences under "fund_global_config", and
 * answers typed queries by reparsing that text on every call. A successful save also runs
 * getEvent, which copies help links and the SmartService entry into preferences and fills a
 * HomeAdHolder for the current market channel. For an active ad it starts the image load, whose
 * callback later notifies listener with 899. The query methods catch parse errors and return their
 * defaults, so callers see defaults until a config has been saved.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elveza.android.fund.bean.FundScreenBean;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全局配置管理类
 */
public class GlobalConfigManager
{
    public static String FLAG_OFF = "0";
    public static String FLAG_ON = "1";
    public static String FLAG_PENDING = "2";
    public static String FLAG_UNKNOWN = "-1";
    /**
     * Created when the class loads, so getInstance hands out this one object and all callers share
     * its cached configJson, listener and imageLoader.
     */
    private static GlobalConfigManager instance = new GlobalConfigManager();

    /**
     * In-memory copy of the saved "datas" text; null until saveConfig succeeds or getConfigJson
     * loads it from preferences.
     */
    private String configJson;

    public static GlobalConfigManager getInstance()
    {
        if (instance == null)
        {
            instance = new GlobalConfigManager();
        }
        return instance;
    }

    /**
     * Receives onNotify(899) from AdImageCallback when an ad image has loaded; while it is null
     * the notification is skipped.
     */
    ConfigListener listener;

    /**
     * 获取地址
     */
    public HttpRequest buildConfigRequest(Context con, short ReqType)
    {
        DebugLog.debug("AAAff", "url1111111");
		try {
			PackageManager pkManager = con.getPackageManager();
			PackageInfo pkInfo = pkManager.getPackageInfo(con.getPackageName(),0);
			if (pkInfo.applicationInfo.loadLabel(pkManager).toString().equals("定期宝")||pkInfo.applicationInfo.loadLabel(pkManager).toString().equals("活期宝")) {
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		DebugLog.debug("AAAff", "ur22222222222222");
        // The query describes the client: fixed platform "2" and app name, plus version name, OS
        // release, screen size and market channel, appended by RequestParams.toUrlQuery to the
        // global config URL.
        Hashtable<String, String> easyPara = new Hashtable<String, String>();
        easyPara.put("platId", "2");
        easyPara.put("appName", "ttjj");
        easyPara.put("appVersion", AppUtils.getVersionName(con));
        easyPara.put("osVersion", Build.VERSION.RELEASE);
        easyPara.put("screen", AppUtils.getScreenSize(con));
        easyPara.put("MarketChannel", AppUtils.getChannel(con));
        HttpRequest req = new HttpRequest(AppEnvironment.getInstance(con).getGlobalConfigUrl() + RequestParams.toUrlQuery(easyPara));
        DebugLog.debug("AAAff", "url::::::::::::" + req.url);
        // A ReqType of 0 selects the default code 2328, so a caller passing 0 gets a request
        // tagged 2328; any other value, e.g. 5, is used as given.
        if (ReqType != 0)
        {
            req.code = ReqType;
        }
        else
        {
            req.code = 2328;
        }
        return req;
    }

    /**
     * 保存配置
     */
    public void saveConfig(Context ctx, String json)
    {
        // Empty input is ignored, leaving the previously saved config in place.
        if (!TextFormatUtil.isEmptyValue(json))
        {
            DebugLogger.info("AAA", "savejson:" + json);
            try
            {
                JSONObject obj = new JSONObject(json);
                // Only resultCode "0" is stored; any other code, or a missing "datas" object
                // (whose null toString throws and is caught), keeps the old config.
                if (obj.optString("resultCode").equals("0"))
                {
                    configJson = obj.optJSONObject("datas").toString();
                    DebugLogger.info("AAA", "datas:" + configJson);
                    // commit writes synchronously, so hasConfig, which reads preferences rather
                    // than the field, is already true when getEvent runs on the next line.
                    PrefsHelper.getPreferences(ctx).edit().putString("fund_global_config", configJson).commit();
                    getEvent(ctx);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取全局配置
     */
    public String getConfigJson(Context ctx)
    {
        // Reads preferences only when the memory copy is empty; returns null if nothing was ever
        // saved.
        if (TextFormatUtil.isEmptyValue(configJson))
        {
            configJson = PrefsHelper.getPreferences(ctx).getString("fund_global_config", null);
        }
        return configJson;
    }

    /**
     * 判断是否有配置
     */
    public boolean hasConfig(Context ctx)
    {
        // Checks preferences, not the in-memory field, so it turns true only after a successful
        // saveConfig has committed.
        return !TextFormatUtil.isEmptyValue(PrefsHelper.getPreferences(ctx).getString("fund_global_config", null));
    }

    /**
     * 获取广告链接
     */
    public String buildAdUrl(Context ctx, String fsCode)
    {
        // A non-empty configured ZtUrl takes precedence; an empty or absent one falls back to the
        // environment's redirect URL.
        String ztUrl = getZtUrl(ctx);
        if (TextFormatUtil.isEmptyValue(ztUrl))
            ztUrl = AppEnvironment.getInstance(ctx).getRedirectToZtUrl();
        // The '#' must exist and not be the first character; otherwise no ad link is built and ""
        // is returned.
        if (ztUrl.indexOf("#") > 0)
        {
            return insertAdId(ztUrl, fsCode);
        }
        return "";
    }

    /**
     * Returns "" when there is no config yet or it is not valid JSON.
     */
    private String getZtUrl(Context ctx)
    {
        String ztUrl = "";
        String configJson = getConfigJson(ctx);
        if (configJson == null)
        {
            return ztUrl;
        }
        try
        {
            JSONObject obj = new JSONObject(configJson);
            ztUrl = obj.optString("ZtUrl");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ztUrl;
    }

    /**
     * 把广告链接拼成可用的链接
     */
    private String insertAdId(String url, String fsCode)
    {
        // Everything from the first '#' through the last is replaced by fsCode: "abc#ID#xyz" with
        // "1234" gives "abc1234xyz", and with a single '#', "abc#xyz" also gives "abc1234xyz".
        String head = url.substring(0, url.indexOf("#"));
        String foot = url.substring(url.lastIndexOf("#") + 1, url.length());
        String result = head + fsCode + foot;
        DebugLogger.info("AAA", "adurl--->" + result);
        return result;
    }

    /**
     * 是否可以使用交易系统交易
     */
    public boolean isTradeEnabled(Context ctx)
    {
        String configJson = getConfigJson(ctx);
        boolean isTradeEnabled = false;
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // optBoolean gives false when "TradeType" is absent or not boolean-like; if parsing
            // the config fails, the catch leaves false as well.
            isTradeEnabled = obj.optBoolean("TradeType");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return isTradeEnabled;
    }

    public String getTradeUrl(Context ctx)
    {
        String tradeUrl = "";
        String configJson = getConfigJson(ctx);
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // optString yields "" when "TradeUrl" is absent, and a parse failure also returns "".
            tradeUrl = obj.optString("TradeUrl");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return tradeUrl;
    }

    public boolean isVerifyCodeEnabled(Context ctx)
    {
        String configJson = getConfigJson(ctx);
        boolean result = false;
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // Defaults to false when the key is missing or the config cannot be parsed.
            result = obj.optBoolean("IsEnableVerifyCode", false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public String getCustServiceTimeRange(Context ctx)
    {
        String result = "";
        String configJson = getConfigJson(ctx);
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // Returns "" when the key is missing or parsing fails, so callers never receive null
            // here.
            result = obj.optString("CustServiceTimeRange", "");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isShowAssets(Context ctx)
    {
        String configJson = getConfigJson(ctx);
        boolean result = true;
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // Unlike the other flags, this one defaults to true, so assets are shown when the key
            // is absent or the config cannot be parsed.
            result = obj.optBoolean("IsShowAssets", true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public String getFriendlyTip(Context ctx)
    {
        String result = "";

        // The hasConfig guard means an app without a saved config gets "" without going through a
        // parse exception.
        if (hasConfig(ctx))
        {
            String configJson = getConfigJson(ctx);
            try
            {
                JSONObject obj = new JSONObject(configJson);
                result = obj.optString("FriendlyTip");
                if (result == null)
                {
                    result = "";
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取关闭应用的信息
     */
    public ShutDownInfo getShutDownInfo(Context ctx)
    {
        // Starts with shutDown false and no message, which is what callers get when there is no
        // config or no "ShutDown" object.
        ShutDownInfo info = new ShutDownInfo(this);
        if (hasConfig(ctx))
        {
            String configJson = getConfigJson(ctx);
            try
            {
                JSONObject obj = new JSONObject(configJson);
                JSONObject shutdown = obj.optJSONObject("ShutDown");
                if (shutdown != null)
                {
                    // A missing "IsShutDown" reads as false and a missing "ShutDownContext" as "",
                    // which getShutDownMessage then replaces with its default text.
                    info.shutDown = shutdown.optBoolean("IsShutDown");
                    info.shutDownMessage = shutdown.optString("ShutDownContext");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 获取最新版本信息
     */
    public List <UpgradeInfo> getUpgradeList(Context ctx)
    {
        List <UpgradeInfo> list = new ArrayList <UpgradeInfo>();
        String configJson = getConfigJson(ctx);
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // getJSONArray throws when "UpgradeList" is absent, which yields an empty list; an
            // error on a later element keeps the entries already added.
            JSONArray jsonArray = obj.getJSONArray("UpgradeList");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject cp = jsonArray.getJSONObject(i);
                UpgradeInfo info = new UpgradeInfo(this);
                info.setKey(cp.optString("Key"));
                // optInt yields 0 for a missing or non-numeric "VerNumber", and each optString
                // below yields "" for a missing field.
                info.setVerNumber(cp.optInt("VerNumber"));
                info.setVersion(cp.optString("Version"));
                info.setUpdateDate(cp.optString("UpdateDate"));
                info.setUpdateTips(cp.optString("UpdateTips"));
                info.setDownloadUrl(cp.optString("DownloadUrl"));
                info.setRequireLevel(cp.optString("RequireLevel"));
                info.setTitle(cp.optString("Title"));
                info.setSubTitle(cp.optString("SubTitle"));
                info.setBottomTitle(cp.optString("BottomTitle"));
                info.setBottomSubTitle(cp.optString("BottomSubTitle"));
                list.add(info);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 获取Screen配置
     */
    public FundScreenBean getScreenBean(Context ctx)
    {
        if (hasConfig(ctx))
        {
            String configJson = getConfigJson(ctx);
            try
            {
                JSONObject obj = new JSONObject(configJson);
                // The "Screen" value is taken as text and handed to JsonUtils to map onto
                // FundScreenBean; with no config or on any failure the method returns null.
                String screen = obj.optString("Screen");
                return JsonUtils.fromJson(screen, FundScreenBean.class);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    public JSONObject getPromotions(Context ctx)
    {
        if (hasConfig(ctx))
        {
            String configJson = getConfigJson(ctx);
            try
            {
                JSONObject obj = new JSONObject(configJson);
                // Null when the config has no "Promotions" object.
                return obj.optJSONObject("Promotions");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * One loader for the manager, which HomeAdHolder.saveImage reaches through its manager field.
     */
    ImageLoader imageLoader = new ImageLoader();

    public HomeAdHolder getEvent(Context ctx)
    {
        DebugLogger.info("AAA", "getEvent------->" + AppUtils.getChannel(ctx));

        // A fresh holder is made per call, so ad state is not carried between calls and callers
        // must keep the returned object.
        HomeAdHolder info = new HomeAdHolder(this);
        if (hasConfig(ctx))
        {
            // Putting null removes the stored SmartService entry, so one survives only if the
            // current EventList still contains it.
            PrefsHelper.getPreferences(ctx).edit().putString("SmartService", null).commit();
            String configJson = getConfigJson(ctx);
            try
            {
                JSONObject obj = new JSONObject(configJson);
                JSONArray events = obj.optJSONArray("EventList");
                if (events != null)
                {
                    for (int i = 0; i < events.length(); i++)
                    {
                        DebugLogger.info("AAA", events.getJSONObject(i).optString("Key") + "-----------" + AppUtils.getChannel(ctx));
                        String key = events.getJSONObject(i).optString("Key");
                        // The fixed keys are tested before the channel, so an event whose key
                        // equals both a fixed key and the channel name takes the fixed branch.
                        if (key.equals("help-hqb"))
                        {
                            PrefsHelper.getPreferences(ctx).edit().putString("help-hqb", events.getJSONObject(i).optString("Link")).commit();
                        }
                        else if (key.equals("help-dqb"))
                        {
                            PrefsHelper.getPreferences(ctx).edit().putString("help-dqb", events.getJSONObject(i).optString("Link")).commit();
                        }
                        else if (key.equals("help-zsb"))
                        {
                            PrefsHelper.getPreferences(ctx).edit().putString("help-zsb", events.getJSONObject(i).optString("Link")).commit();
                        }
                        else if (key.equals("SmartService"))
                        {
                            // Unlike the help keys, this stores the whole event object as JSON
                            // text, not just its "Link".
                            PrefsHelper.getPreferences(ctx).edit().putString("SmartService", events.getString(i)).commit();
                        }
                        else if (key.equals(AppUtils.getChannel(ctx)))
                        {
                            info.active = events.getJSONObject(i).optBoolean("IsActive");
                            info.adId = events.getJSONObject(i).optString("AdId");
                            info.imageUrl = events.getJSONObject(i).optString("Image");
                            if (info.active)
                            {
                                // Only active ads are downloaded; the callback later writes the
                                // local path and drawable onto this same holder.
                                info.saveImage(ctx);
                            }
                        }
                        else if (key.equals("PromotionAccepted"))
                        {
                            // The promotion flag defaults to false; its image URL is only recorded
                            // here, not downloaded.
                            info.promotionAccepted = events.getJSONObject(i).optBoolean("IsActive", false);
                            info.promotionAdId = events.getJSONObject(i).optString("AdId");
                            info.promotionImageUrl = events.getJSONObject(i).optString("Image");
                            DebugLogger.error("event.image_Ad", "getEvent------->" + info.promotionImageUrl);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // A parse error ends the loop, but preferences already written and holder fields
                // already set for earlier events remain.
                e.printStackTrace();
            }
        }
        return info;
    }

}
