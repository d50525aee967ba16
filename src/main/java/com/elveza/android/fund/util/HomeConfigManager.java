/*
 * Keeps the configurable home-page layout. It builds the request for it, stores the response's
 * "datas" text in memory and in preferences under "fund_home_config", and splits its "Modules"
 * array into simple string maps. getModules must run before getModuleCount and getModule, which
 * only read the list it last filled. Saving here starts no further parsing or notification.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定制主页信息
 */
public class HomeConfigManager
{
    /**
     * Created when the class loads, so every caller shares one cached configJson and one module
     * list.
     */
    private static HomeConfigManager instance = new HomeConfigManager();
    private String configJson;
    /**
     * Filled by getModules and cleared on each call; the same list object is returned, so a
     * reference held by a caller changes on the next call.
     */
    private List <HashMap <String, String>> modules = new ArrayList <HashMap <String, String>>();

    public static HomeConfigManager getInstance()
    {
        if (instance == null)
        {
            instance = new HomeConfigManager();
        }
        return instance;
    }

    /**
     * 获取主页配置的基础地址
     */
    public HttpRequest buildHomeRequest(Context con, short ReqType)
    {
        try
        {
            PackageManager pkManager = con.getPackageManager();
            PackageInfo pkInfo = pkManager.getPackageInfo(con.getPackageName(), 0);
            if (pkInfo.applicationInfo.loadLabel(pkManager).toString().equals("定期宝") || pkInfo.applicationInfo.loadLabel(pkManager).toString().equals("活期宝"))
            {
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Same client parameters as the global config request, but appended to the home config
        // URL.
        Hashtable <String, String> easyPara = new Hashtable <String, String>();
        easyPara.put("platId", "2");
        easyPara.put("appName", "ttjj");
        easyPara.put("appVersion", AppUtils.getVersionName(con));
        easyPara.put("osVersion", Build.VERSION.RELEASE);
        easyPara.put("screen", AppUtils.getScreenSize(con));
        easyPara.put("MarketChannel", AppUtils.getChannel(con));
        HttpRequest req = new HttpRequest(AppEnvironment.getInstance(con).getHomeConfigUrl() + RequestParams.toUrlQuery(easyPara));
        DebugLog.debug("AAA", "url::::::::::::" + req.url);
        // A ReqType of 0 selects the default code 2327; any other value is used as given.
        if (ReqType != 0)
        {
            req.code = ReqType;
        }
        else
        {
            req.code = 2327;
        }
        return req;
    }

    /**
     * 保持主页配置
     */
    public void saveConfig(Context ctx, String json)
    {
        if (!TextFormatUtil.isEmptyValue(json))
        {
            DebugLogger.info("AAA", "savejson:" + json);
            try
            {
                JSONObject obj = new JSONObject(json);
                // Only resultCode "0" is stored; a missing "datas" makes toString throw, the catch
                // runs, and the old config is kept.
                if (obj.optString("resultCode").equals("0"))
                {
                    configJson = obj.optJSONObject("datas").toString();
                    DebugLogger.info("AAA", "datas:" + configJson);
                    PrefsHelper.getPreferences(ctx).edit().putString("fund_home_config", configJson).commit();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取主页配置信息
     */
    public String getConfigJson(Context ctx)
    {
        if (TextFormatUtil.isEmptyValue(configJson))
        {
            // Reads preferences only when the memory copy is empty; returns null if nothing was
            // saved.
            configJson = PrefsHelper.getPreferences(ctx).getString("fund_home_config", null);
        }
        return configJson;
    }

    /**
     * 判断是否有主页配置
     */
    public boolean hasConfig(Context ctx)
    {
        // Checks preferences rather than the field, so it is true only after a committed save.
        return !TextFormatUtil.isEmptyValue(PrefsHelper.getPreferences(ctx).getString("fund_home_config", null));
    }

    /**
     * 解析主页模块列表
     */
    public List <HashMap <String, String>> getModules(Context ctx)
    {
        // Cleared first so repeated calls do not append the same modules again.
        modules.clear();
        String configJson = getConfigJson(ctx);
        try
        {
            JSONObject obj = new JSONObject(configJson);
            // The local array shadows the field, hence this.modules below; a missing "Modules" key
            // gives null, the length call throws, and an empty list is returned.
            JSONArray modules = obj.optJSONArray("Modules");
            for (int i = 0; i < modules.length(); i++)
            {
                JSONObject module = modules.getJSONObject(i);
                // The type is read from "ModuldType" and stored under "ModuleType"; a module
                // without it throws and ends parsing, keeping the modules added before it.
                String moduleType = module.getString("ModuldType");
                HashMap <String, String> theModule = new HashMap <String, String>();
                theModule.put("ModuleType", moduleType);
                // "Data" holds the whole module object, type included, as JSON text.
                theModule.put("Data", module.toString());
                this.modules.add(theModule);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return this.modules;
    }

    public int getModuleCount()
    {
        return modules.size();
    }

    public HashMap <String, String> getModule(int i)
    {
        // An index at or past the end gives null, and i must not be negative.
        if (modules != null && i < modules.size())
            return modules.get(i);
        return null;
    }
}
