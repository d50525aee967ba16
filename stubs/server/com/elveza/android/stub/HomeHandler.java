// Stand-in for the app's backend: home page and market page configuration (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The home and market configuration under the app's config root (AppEnvironment's appConfig2Url):
 * config/home, the home page's modules in display order (HomeConfigManager, HomePageFragment);
 * ad/config, the market page's top ads, bottom ads and product lists (MarketSudokuManager,
 * MarketOneFragment, request 2209) and the splash ad that config/global names (Screen, which
 * FundSplashAdService compares with the saved one); ad/sudoku, the market page's grid of entries (request 1445);
 * ad/Me, the trade tab's account-opening guide and product ads (MeConfigManager), built from the
 * catalogue: one guide entry per product account, the product-account funds as the fixed ads and
 * the other funds on sale as the others, each with its current yield or one-year gain.
 * The module types are HomePageFragment's: 4 9-grid, 7 hot links, 15 single product, 18 footprints.
 * Each 9-grid cell's picture (FrontImg) is /home/grid/N.png, and each market grid entry's /home/market/N.png:
 * small one-colour PNGs served here.
 * The single-product card is built from the shared fund catalogue, so it shows the fund's current
 * yield; tests change the modules and entries through the public lists.
 */
public class HomeHandler {
    static final String[] APP_NAMES = {"ttjj", "dqb", "hqb"};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;

    /** The 9-grid entries: title and the link each opens (fund://page/...). */
    public final List<String[]> gridEntries = new ArrayList<>();
    /** The hot links: title and the address they open. */
    public final List<String[]> hotLinks = new ArrayList<>();
    /** Code of the fund shown on the single-product card; null leaves the card out. */
    public String featuredFund = "900001";
    /** Whether the footprints card (the funds the user viewed) is shown. */
    public boolean showFootprints = true;
    /** The paths of the 9-grid pictures registered so far (/home/grid/N.png). */
    private final Set<String> gridPictures = new HashSet<>();
    /**
     * The "more apps" list (更多精彩应用, FundMoreAppActivity): name, package, description, shown
     * ("1" shown, else hidden) and place (1 first; 0 or less leaves it out).
     */
    public final List<String[]> moreApps = new ArrayList<>();
    /**
     * The market page's grid entries, the eight cells that the page shows: title and entry type id (1 buy, 2 活期宝,
     * 3 定期宝, 4 指数宝, 6 net worth, 7 estimate, 8 ranking, 9 stars).
     */
    public final List<Object[]> marketEntries = new ArrayList<>();

    public HomeHandler(StubServer server) {
        this.server = server;
        String[][] grid = {
                {"基金交易", "fund://page/tradehome"}, {"活期宝", "fund://page/hqbhome"},
                {"指数宝", "fund://page/indexhome"}, {"基金吧", "fund://page/fundbarhome"},
                {"基金排行", "fund://page/rankhome"}, {"自选基金", "fund://page/options"},
                {"基金净值", "fund://page/netvaluelist"}, {"基金估值", "fund://page/estimatelist"},
                {"基金评级", "fund://page/gradelist"}, {"更多", "fund://page/sudokumore"},
                {"新闻资讯", "fund://page/newslist"}, {"定期宝", "fund://page/dqbhome"},
        };
        for (String[] entry : grid) {
            gridEntries.add(entry);
        }
        hotLinks.add(new String[]{"新手理财指南", "/guide/newbie.html"});
        hotLinks.add(new String[]{"活期宝七日年化", "/guide/hqb.html"});
        moreApps.add(new String[]{"行情助手", "com.elveza.quotes", "股票行情，自选股提醒", "1", "1"});
        moreApps.add(new String[]{"投资社区", "com.elveza.forum", "股友交流，热门话题", "1", "2"});
        moreApps.add(new String[]{"理财助手", "com.elveza.wealth", "记账与理财规划", "1", "3"});
        marketEntries.add(new Object[]{"基金净值", 6});
        marketEntries.add(new Object[]{"基金估值", 7});
        marketEntries.add(new Object[]{"基金排行", 8});
        marketEntries.add(new Object[]{"基金评级", 9});
        marketEntries.add(new Object[]{"买基金", 1});
        marketEntries.add(new Object[]{"活期宝", 2});
        marketEntries.add(new Object[]{"定期宝", 3});
        marketEntries.add(new Object[]{"指数宝", 4});
        server.on("/config/home", this::home);
        server.on("/ad/config", this::marketConfig);
        server.on("/ad/sudoku", this::marketSudoku);
        server.on("/ad/Me", this::meConfig);
        // AppConfigLoader's fixed host reaches here through the JVM's proxy setting (StandIn)
        server.on("/mobilead/cfg/android.cfg", this::moreAppsConfig);
        server.on("/mobilead/cfg/android.px.cfg", this::moreAppsOrder);
    }

    /** The home modules; an unknown app name gets resultCode 1. */
    String home(StubRequest request) {
        String appName = request.param("appName", "");
        if (!knownApp(appName)) {
            return GSON.toJson(map("resultCode", "1", "message", "unknown appName: " + appName));
        }
        List<Object> modules = new ArrayList<>();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < gridEntries.size(); i++) {
            String[] entry = gridEntries.get(i);
            items.add(map("Id", i + 1, "TypeId", i + 1, "TypeName", entry[0], "Title", entry[0],
                    "SubTitle", "", "FrontImg", gridPicture(i), "Link", link(1, entry[1])));
        }
        modules.add(map("ModuldType", 4, "ModuleCode", "sudoku", "Title", "", "Items", items));
        FundCatalog.Fund fund = featuredFund == null ? null : server.funds.find(featuredFund);
        if (fund != null) {
            boolean cash = "hqb".equals(fund.bag);
            String rate = String.format(Locale.US, "%.2f", cash ? fund.yield7d : (fund.nav - 1) * 100);
            modules.add(map("ModuldType", 15, "ModuleCode", "product", "Title", "精选产品",
                    "FundName", fund.name, "FundCode", fund.code, "FundType", fund.fundType,
                    "FundTypeText", fund.fundType, "Tag", fund.risk, "YieldRate", rate,
                    "RateText", cash ? "七日年化" : "成立以来", "PeriodText", "随买随卖",
                    "MinBuy", String.valueOf(fund.minShengou), "MinBuyText", fund.minShengou + "元起购",
                    "Description", fund.company, "Link", link(1, "fund://page/funddetail?fundcode=" + fund.code)));
        }
        if (!hotLinks.isEmpty()) {
            List<Object> links = new ArrayList<>();
            for (String[] link : hotLinks) {
                links.add(map("Title", link[0], "SubTitle", "", "Tip", "", "TipColor", "#ff4400",
                        "HotKey", "", "SubHotKey", "", "Link", link(2, server.baseUrl() + link[1])));
            }
            modules.add(map("ModuldType", 7, "ModuleCode", "hotlinks", "Title", "热门", "Items", links));
        }
        if (showFootprints) {
            modules.add(map("ModuldType", 18, "ModuleCode", "footprints", "Description", "为您记录最近浏览过的基金"));
        }
        return GSON.toJson(map("resultCode", "0", "datas", map("Modules", modules)));
    }

    /**
     * The address of the picture of 9-grid cell i, served here: a small PNG of one colour, taken
     * from the cell's title when it is asked for.
     */
    private String gridPicture(int i) {
        String path = "/home/grid/" + (i + 1) + ".png";
        synchronized (gridPictures) {
            if (gridPictures.add(path)) {
                server.onBinary(path, request -> NewsHandler.png(48, 48,
                        i < gridEntries.size() ? GRID_COLOURS[Math.floorMod(gridEntries.get(i)[0].hashCode(), GRID_COLOURS.length)] : 0x999999));
            }
        }
        return server.baseUrl() + path;
    }

    /** The address of the market grid's picture of entry i (/home/market/N.png), as gridPicture. */
    private String marketPicture(int i) {
        String path = "/home/market/" + (i + 1) + ".png";
        synchronized (gridPictures) {
            if (gridPictures.add(path)) {
                server.onBinary(path, request -> NewsHandler.png(48, 48, i < marketEntries.size()
                        ? GRID_COLOURS[Math.floorMod(marketEntries.get(i)[0].hashCode(), GRID_COLOURS.length)] : 0x999999));
            }
        }
        return server.baseUrl() + path;
    }

    private static final int[] GRID_COLOURS = {0x3d7fd9, 0xe5533d, 0x2fa35a, 0xf0a020, 0x8a5cd1, 0x1aa3b3};

    /**
     * The more-apps list (AppInfoParser): one object per app with its state ("1" shown), icon
     * address (pic, a PNG served here), download address (url1), package (url2), name (app_tg) and
     * description (desc).
     */
    String moreAppsConfig(StubRequest request) {
        List<Object> apps = new ArrayList<>();
        for (int i = 0; i < moreApps.size(); i++) {
            String[] app = moreApps.get(i);
            String icon = "/mobilead/pic/" + app[1] + ".png";
            synchronized (gridPictures) {
                if (gridPictures.add(icon)) {
                    server.onBinary(icon, r -> NewsHandler.png(48, 48, GRID_COLOURS[Math.floorMod(app[0].hashCode(), GRID_COLOURS.length)]));
                }
            }
            apps.add(map("part", String.valueOf(i + 1), "state", app[3], "ctime", "2026-01-01 00:00:00",
                    "pic", server.baseUrl() + icon, "url1", server.baseUrl() + "/mobilead/app/" + app[1] + ".apk",
                    "url2", app[1], "app_tg", app[0], "desc", app[2]));
        }
        return GSON.toJson(apps);
    }

    /** The more-apps order (OrderParser): "ttjj", pairs of an app's name and its place. */
    String moreAppsOrder(StubRequest request) {
        List<Object> order = new ArrayList<>();
        for (String[] app : moreApps) {
            order.add(new String[]{app[0], app[4]});
        }
        return GSON.toJson(map("ttjj", order));
    }

    /** The market page's ads and grid, which MarketOneFragment saves from request 2209. */
    String marketConfig(StubRequest request) {
        String appName = request.param("appName", "");
        if (!knownApp(appName)) {
            return GSON.toJson(map("resultCode", "1", "message", "unknown appName: " + appName));
        }
        List<Object> bottom = new ArrayList<>();
        for (FundCatalog.Fund fund : server.funds.all()) {
            if (fund.bag != null) {
                bottom.add(map("AdId", fund.code, "Title", fund.name, "HotKey", "", "SubTitle", fund.fundType,
                        // Tip is the row's icon address (ProductListAdapter): these rows have none
                        "SubHotKey", "", "Tip", "", "TipColor", "#ff4400"));
            }
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("MarketTopList", new ArrayList<>());
        datas.put("MarketBottomList", bottom);
        datas.put("MarketIconList", icons());
        // the splash ad, as config/global names it: FundSplashAdService compares the two (isAdChanged)
        ConfigHandler config = server.area(ConfigHandler.class);
        if (config != null && config.splashLink != null) {
            datas.put("Screen", map("Image", config.splashImage(), "ShowTime", config.splashSeconds,
                    "Link", link(1, config.splashLink)));
        }
        return GSON.toJson(map("resultCode", "0", "datas", datas));
    }

    /**
     * The trade tab's config (MeConfigManager, request 2326). The guide has an entry per product
     * account that the catalogue offers; an ad's AdId is its fund's code (as the market page's ads).
     */
    String meConfig(StubRequest request) {
        String appName = request.param("appName", "");
        if (!knownApp(appName)) {
            return GSON.toJson(map("resultCode", "1", "message", "unknown appName: " + appName));
        }
        String[][] bags = {{"hqb", "活期宝", "随存随取"}, {"dqb", "定期宝", "到期自动取出"}, {"zsb", "指数宝", "指数基金组合"}};
        List<Object> guide = new ArrayList<>();
        for (String[] bag : bags) {
            List<FundCatalog.Fund> in = server.funds.inBag(bag[0]);
            if (!in.isEmpty()) {
                guide.add(map("AdId", in.get(0).code, "Title", bag[1], "SubTitle", bag[2], "HotKey", "", "SubHotKey", ""));
            }
        }
        List<Object> fixed = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        int onSale = 0;
        for (FundCatalog.Fund fund : server.funds.all()) {
            if (!fund.canShengou) {
                continue;
            }
            onSale++;
            boolean yields = fund.yield7d > 0;
            String rate = String.format(Locale.US, "%.2f%%", yields ? fund.yield7d : (fund.nav - 1) * 100);
            Map<String, Object> ad = map("AdId", fund.code, "Title", fund.name, "SubTitle",
                    (yields ? "七日年化" : "成立以来") + rate, "HotKey", rate, "SubHotKey", fund.minShengou + "元起购");
            (fund.bag != null ? fixed : others).add(ad);
        }
        return GSON.toJson(map("resultCode", "0", "datas", map("IsShowOpenAcctGuide", !guide.isEmpty(),
                "OpenAcctGuideTitle", "开户后即可购买" + onSale + "只基金", "OpenAcctGuide", guide,
                "ProductsAdFixed", fixed, "ProductsAdOthers", others)));
    }

    /** The market page's grid entries alone (request 1445). */
    String marketSudoku(StubRequest request) {
        return GSON.toJson(map("resultCode", "0", "datas", map("MarketIconList", icons())));
    }

    private List<Object> icons() {
        List<Object> icons = new ArrayList<>();
        for (int i = 0; i < marketEntries.size(); i++) {
            Object[] entry = marketEntries.get(i);
            icons.add(map("Id", i + 1, "NewTypeId", entry[1], "NewTypeName", entry[0], "Title", entry[0],
                    "SubTitle", "", "FrontImg", marketPicture(i), "BackgroundImg", "", "AdId", "", "Hot", "", "HotBg", ""));
        }
        return icons;
    }

    private static Map<String, Object> link(int type, String to) {
        return map("LinkType", type, "AdId", 0, "LinkTo", to);
    }

    private static boolean knownApp(String appName) {
        for (String name : APP_NAMES) {
            if (name.equals(appName)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
