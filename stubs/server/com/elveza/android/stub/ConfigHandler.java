// Stand-in for the app's backend: configuration and update services (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration service under the app's config root (AppEnvironment's appConfig2Url, from the
 * saved config address), here the server's root:
 * ad/shorturlinfo, the list of service addresses that UrlConfig.saveUrlConfig applies;
 * config/global, the global settings with the upgrade list that the update check reads;
 * config/rarecharsversion, the version of the rare-character table;
 * ad/splash.png, the splash ad's picture that config/global names (top-level "img", which
 * FundSplashAdService downloads into the app's image cache, and datas.Screen, which the app saves
 * with the rest of the config);
 * config/help-hqb.html, the 活期宝 help page that config/global's EventList links as help-hqb (the
 * 活期宝 notice's 了解活期宝, TreasureHelpListener, opens it).
 */
public class ConfigHandler {
    /** The service codes that UrlConfig.applyUrlConfig knows; each is served under /CODE/ here. */
    static final String[] SERVICES = {
            "FundHighendManager", "FundZhongCai", "FundBar", "FundDealInquery", "EastStockMarket",
            "FundPoint", "EastNewsAccountPortrait", "EastPassport", "FundFeedback", "FundAppNewsApi",
            "FundJJzd", "EastAccountH5", "FundStaticPM", "FundDynamicPM", "FundBankBranchSearch",
            "FundStockCodeAndSearch", "FundDealInqueryInterface", "FundGroup", "FundTrade", "FundMarket",
            "FundUnit", "FundBindPass", "FundGetPass", "EastCustomServcie", "FundLogUpload",
            "FundRefresherGuide", "FundImitate",
    };
    static final String[] APP_NAMES = {"ttjj", "dqb", "hqb"};
    /** The 活期宝 help page, which the config's EventList names. */
    static final String HQB_HELP = "/config/help-hqb.html";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    /** The newest release, as the update check offers it. */
    public String latestVersionName = "9.9.0";
    public int latestVersionCode = 990;
    public String updateTips = "修复已知问题";
    /** The version of the rare-character table. */
    public String rareCharsVersion = "1";
    /** Trading switched on for the app; false shuts the trade entry (TradeType). */
    public boolean tradeEnabled = true;
    /** The splash ad: shown for this many seconds, its picture's size and colour; a null link leaves the ad out. */
    public String splashLink = "fund://page/hqbhome";
    public int splashSeconds = 3, splashWidth = 480, splashHeight = 800, splashColour = 0xff7f24;
    /** Goes up with every change of the splash picture, so that the app sees a new address (FundSplashAdService.isAdChanged). */
    public int splashVersion = 1;

    public ConfigHandler(StubServer server) {
        this.server = server;
        server.on("/ad/shorturlinfo", this::serviceList);
        server.on("/config/global", this::globalConfig);
        server.on("/config/rarecharsversion", this::rareCharsVersion);
        server.on(HQB_HELP, request -> "<html><head><meta charset=\"utf-8\"><title>了解活期宝</title></head><body><h1>了解活期宝</h1>"
                + "<p>活期宝绑定了精选的货币基金，充值后按日计算收益，可随时取出到银行卡，也可用来购买基金。</p></body></html>");
        server.onBinary("/ad/splash.png", request -> NewsHandler.png(splashWidth, splashHeight, splashColour));
    }

    /** The splash picture's address; the version rides in the path's query, which the image cache keys on. */
    public String splashImage() {
        return server.baseUrl() + "/ad/splash.png?v=" + splashVersion;
    }

    /** The service addresses, all on this server; an unknown app name gets resultCode 1. */
    String serviceList(StubRequest request) {
        String appName = request.param("appName", "");
        if (!knownApp(appName)) {
            return GSON.toJson(map("resultCode", "1", "message", "unknown appName: " + appName));
        }
        return savedServiceList();
    }

    /**
     * Where this server answers for one service code, e.g. http://127.0.0.1:port/FundMarket/.
     * FundTrade is the trade base address itself (AppEnvironment falls back to it), the root.
     */
    public String serviceUrl(String code) {
        return "FundTrade".equals(code) ? server.baseUrl() : server.baseUrl() + "/" + code + "/";
    }

    /** The service list as the app saves it under "fund_url_config" (UrlConfig.saveUrlConfig). */
    public String savedServiceList() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String code : SERVICES) {
            data.add(map("Code", code, "Url", serviceUrl(code)));
        }
        return GSON.toJson(map("resultCode", "0", "datas", map("data", data)));
    }

    String globalConfig(StubRequest request) {
        String appName = request.param("appName", "");
        if (!knownApp(appName)) {
            return GSON.toJson(map("resultCode", "1", "message", "unknown appName: " + appName));
        }
        String version = request.param("appVersion", "");
        boolean older = compareVersions(version, latestVersionName) < 0;
        Map<String, Object> upgrade = new LinkedHashMap<>();
        upgrade.put("Key", request.param("MarketChannel", ""));
        // As GlobalConfigManager.getUpgradeList reads them: the code under VerNumber, the name under Version.
        upgrade.put("VerNumber", latestVersionCode);
        upgrade.put("Version", latestVersionName);
        upgrade.put("UpdateDate", "2026-12-01");
        upgrade.put("UpdateTips", updateTips);
        upgrade.put("DownloadUrl", server.baseUrl() + "/download/" + appName + "_" + latestVersionName + ".apk");
        // "1": this app version is older than the release, "0": it is up to date.
        upgrade.put("RequireLevel", older ? "1" : "0");
        upgrade.put("Title", older ? "发现新版本 V" + latestVersionName : "已是最新版本");
        upgrade.put("SubTitle", updateTips);
        upgrade.put("BottomTitle", "");
        upgrade.put("BottomSubTitle", "");
        List<Object> upgrades = new ArrayList<>();
        upgrades.add(upgrade);

        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("TradeType", tradeEnabled);
        datas.put("TradeUrl", server.baseUrl() + OpenAccountHandler.PAGE);
        datas.put("IsEnableVerifyCode", false);
        datas.put("CustServiceTimeRange", "09:00-21:00");
        datas.put("IsShowAssets", true);
        datas.put("FriendlyTip", "");
        datas.put("ShutDown", map("IsShutDown", false, "ShutDownContext", ""));
        datas.put("UpgradeList", upgrades);
        // the help links that GlobalConfigManager.getEvent keeps by Key (a web link: LinkType 2)
        List<Object> events = new ArrayList<>();
        events.add(map("Key", "help-hqb", "Link", map("LinkType", 2, "AdId", 0, "LinkTo", server.baseUrl() + HQB_HELP)));
        datas.put("EventList", events);
        Map<String, Object> answer = map("resultCode", "0", "datas", datas);
        if (splashLink != null) {
            datas.put("Screen", map("Image", splashImage(), "ShowTime", splashSeconds,
                    "Link", map("LinkType", 1, "AdId", 0, "LinkTo", splashLink)));
            answer.put("img", splashImage());
        }
        return GSON.toJson(answer);
    }

    String rareCharsVersion(StubRequest request) {
        return GSON.toJson(map("version", rareCharsVersion, "AppVersion", request.param("AppVersion", "")));
    }

    private static boolean knownApp(String appName) {
        for (String name : APP_NAMES) {
            if (name.equals(appName)) {
                return true;
            }
        }
        return false;
    }

    /** Compares dotted versions part by part as numbers; "6.2.1" < "6.10". Missing parts count 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String text) {
        String digits = text.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
