// Stand-in for the app's backend: the fund market data service (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The market data service under UrlConfig's FundMarket address (getFundApiUrl() is
 * /FundMarket/FundMApi/ here): the cash product's income (FundRequestManager.requestCashIncomeData,
 * FundHuoQiBao.ashx), the best seven-day yield of the cash funds with its date and its multiple of
 * the demand-deposit rate; the ranking, net worth and estimate lists, a fund's detail and its net
 * worth chart, the company search and the favourites' figures. Every answer is computed
 * from the catalogue (server.funds) and the net worth series kept here per fund.
 */
public class MarketHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    /** The demand-deposit rate in percent that the cash yield is compared with. */
    public double depositRate = 0.35;

    public MarketHandler(StubServer server) {
        this.server = server;
        server.on("/FundMarket/FundMApi/FundHuoQiBao.ashx", this::cashIncome);
        server.on("/FundMarket/FundMApi/FundRankNewList.ashx", this::rankList);
        server.on("/FundMarket/FundMApi/FundInvestmentRankList.ashx", this::investmentRankList);
        server.on("/FundMarket/FundMApi/FundDetailInformation.ashx", this::detail);
        server.on("/FundMarket/FundMApi/FundNetDiagram.ashx", this::netDiagram);
        server.on("/FundMarket/FundMApi/FundVarietieValuationDetail.ashx", this::estimateSeries);
        server.on("/FundMarket/FundMApi/FundArticleList.ashx", this::articleList);
        server.on("/FundUnit/FundType/multiplechannel.html", this::channelPage);
        server.on("/FundMarket/FundMApi/FundInfo.ashx", this::fundInfo);
        // The search service is UrlConfig.getSearchApiUrl(): the FundStockCodeAndSearch address + FundMobileSearchApi/.
        server.on("/FundStockCodeAndSearch/FundMobileSearchApi/FundSearch.ashx", this::search);
        server.on("/FundStockCodeAndSearch/FundMobileSearchApi/FundCompanyManagerSearch.ashx", this::companySearch);
        server.on("/FundMarket/FundMApi/FundFavorInformation.ashx", this::favorites);
        server.on("/FundMarket/FundMApi/FundNetList.ashx", this::netList);
        server.on("/FundMarket/FundMApi/FundValuationList.ashx", this::valuationList);
        server.on("/FundMarket/FundMApi/FundValuationDetail.ashx", this::valuationDetail);
        server.on("/FundMarket/FundMApi/FundStopWatchDetail.ashx", this::fundTable);
        server.on("/FundStockCodeAndSearch/FundMobileSearchApi/FundStockStopwatch.ashx", this::stockTable);
        server.on("/FundMarket/hotsearch.html", this::hotSearchPage);
        server.on("/FundMarket/FundMApi/FundGradeList.ashx", this::gradeList);
        server.on("/FundMarket/FundMApi/FundCompanyBaseList.ashx", this::companyList);
        server.on("/ad/Detail", this::adDetail);
        for (FundCatalog.Fund f : server.funds.all()) {
            server.on("/ad/RedirectToZt/" + f.code, this::adPage);
        }
        // the company page that a company row of the search opens (FundCompanyUrl)
        for (String company : new java.util.TreeSet<>(server.funds.all().stream().map(f -> f.companyCode).collect(java.util.stream.Collectors.toList()))) {
            server.on("/company/" + company, this::companyPage);
        }
    }

    /** The fund type codes of the local fund table (StockTable.fundTypeCode) by the catalogue's type. */
    static String typeCode(FundCatalog.Fund f) {
        switch (f.fundType) {
            case "货币型": return "F_C_";
            case "债券型": return "F_B_";
            case "指数型": return "F_X_";
            case "股票型": return "F_S_";
            default: return "F_H_";
        }
    }

    /** The initials that the screening list (筛选) groups each company under, by company code. */
    public final Map<String, String> companyInitials = new HashMap<>();
    {
        companyInitials.put("80000001", "YSJJ");
        companyInitials.put("80000002", "QHJJ");
    }

    /**
     * FundStopWatchDetail.ashx?Edition= : the changes of the app's local fund table (StockQueryUpdateHelper,
     * StockTable) since the version it holds. A version other than the catalogue's gets every catalogue
     * fund (DIY "update", written with replace); the catalogue's own version gets none. Expansion carries
     * the new Edition and the page addresses the app keeps from it (FundRedirectUrl).
     */
    String fundTable(StubRequest request) {
        String edition = String.valueOf(server.funds.version());
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!edition.equals(request.param("Edition", ""))) {
            for (FundCatalog.Fund f : server.funds.all()) {
                rows.add(map("FCODE", f.code, "SHORTNAME", f.name, "ABBNAME", f.pinyin, "FTYPE", f.fundType,
                        "FUNDTYPE", typeCode(f), "DIY", "update", "BACKCODE", "", "REALSGCODE", "", "QDTCODE", ""));
            }
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", rows, "Expansion", map("Edition", edition,
                "FundRedirectUrl", map("FundHighEndProductUrl", server.baseUrl() + "/FundMarket/highend.html?fundcode=|",
                        "FundHongKongUrl", server.baseUrl() + "/FundMarket/hk.html?fundcode=|",
                        "FundHotSearchUrl", server.baseUrl() + "/FundMarket/hotsearch.html"))));
    }

    /** FundStockStopwatch.ashx?Edition= : the stock table's changes; the stand-in has no stocks, so none, at the version asked. */
    String stockTable(StubRequest request) {
        return GSON.toJson(map("ErrCode", 0, "Datas", new ArrayList<>(), "Expansion", request.param("Edition", "1")));
    }

    /** The hot-search page (FundHotSearchUrl): the catalogue funds by their week's change, best first. */
    String hotSearchPage(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            rows.add(rankRow(f));
        }
        rows.sort((a, b) -> Double.compare(parse(b.get("SYL_Z")), parse(a.get("SYL_Z"))));
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>热门搜索</title></head><body><ol>");
        for (Map<String, Object> row : rows) {
            page.append("<li>").append(row.get("SHORTNAME")).append(" ").append(row.get("FCODE"))
                    .append(" 近一周 ").append(row.get("SYL_Z")).append("%</li>");
        }
        return page.append("</ol></body></html>").toString();
    }

    /** Stars 1-5 of each fund by its return over the last days, the best fifth getting 5 (funds that are fewer share the range). */
    Map<String, Integer> stars(List<FundCatalog.Fund> funds, int days) {
        List<FundCatalog.Fund> sorted = new ArrayList<>(funds);
        sorted.sort((a, b) -> {
            double[] x = series(a), y = series(b);
            return Double.compare(x[x.length - 1] / x[x.length - 1 - days], y[y.length - 1] / y[y.length - 1 - days]);
        });
        Map<String, Integer> stars = new HashMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            stars.put(sorted.get(i).code, sorted.size() == 1 ? 3 : 1 + Math.round(4f * i / (sorted.size() - 1)));
        }
        return stars;
    }

    /**
     * The catalogue types of each list type code that the lists send as FundType (the type tabs: 偏股, 股票,
     * 混合, 债券, then 货币, 指数; the other kinds, 保本, QDII, 联接, LOF, 理财, 分级, ETF..., have no catalogue fund).
     */
    static final Map<String, List<String>> LIST_TYPES = new HashMap<>();
    static {
        LIST_TYPES.put("28", java.util.Arrays.asList("股票型", "混合型"));
        LIST_TYPES.put("25", java.util.Arrays.asList("股票型"));
        LIST_TYPES.put("27", java.util.Arrays.asList("混合型"));
        LIST_TYPES.put("31", java.util.Arrays.asList("债券型"));
        LIST_TYPES.put("35", java.util.Arrays.asList("货币型"));
        LIST_TYPES.put("26", java.util.Arrays.asList("指数型"));
        for (String none : new String[]{"37", "6", "33", "4", "2949", "30", "3", "60", "9"}) {
            LIST_TYPES.put(none, new ArrayList<>());
        }
    }

    /**
     * Whether a list row of this fund is asked for: of the type tab's kind (FundType; 0, all, or a code that
     * names no kind lists every fund) and of the companies chosen on 筛选 (CompanyId, comma-separated) when given.
     */
    static boolean listed(StubRequest request, FundCatalog.Fund f) {
        List<String> types = LIST_TYPES.get(request.param("FundType", "0"));
        String companies = request.param("CompanyId", "");
        return (types == null || types.contains(f.fundType))
                && (companies.isEmpty() || java.util.Arrays.asList(companies.split(",")).contains(f.companyCode));
    }

    /**
     * FundGradeList.ashx (the 评级 list, FundMarketApi.parseGradeResponse): the stars of four raters, each
     * from the fund's return over its own period among the catalogue's funds (HT one year, ZS since
     * inception, SZ six months, JA three months); BUY whether it can be bought.
     */
    String gradeList(StubRequest request) {
        List<FundCatalog.Fund> funds = server.funds.all();
        Map<String, Integer> ht = stars(funds, 250), zs = stars(funds, SERIES_DAYS - 1), sz = stars(funds, 132), ja = stars(funds, 66);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : funds) {
            if (listed(request, f)) {
                rows.add(map("FCODE", f.code, "SHORTNAME", f.name, "RLEVEL_HT", String.valueOf(ht.get(f.code)),
                        "RLEVEL_ZS", String.valueOf(zs.get(f.code)), "RLEVEL_SZ", String.valueOf(sz.get(f.code)),
                        "RLEVEL_JA", String.valueOf(ja.get(f.code)), "BUY", f.canShengou ? "true" : "false",
                        "ISBUY", f.canShengou ? "1" : "0", "BAGTYPE", f.bag == null ? "" : f.bag));
            }
        }
        return page(request, rows, "RLEVEL_HT");
    }

    /** FundCompanyBaseList.ashx (筛选's company list, FundSelectedActivity): each catalogue company with its fund count. */
    String companyList(StubRequest request) {
        Map<String, Map<String, Object>> companies = new java.util.LinkedHashMap<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            Map<String, Object> c = companies.get(f.companyCode);
            if (c == null) {
                String initials = companyInitials.getOrDefault(f.companyCode, f.pinyin.substring(0, 1));
                c = map("COMPANYCODE", f.companyCode, "SNAME", f.company, "ABBNAME", initials, "FUNDCOUNT", 0,
                        "JJRS", "", "ESTABDATE", "");
                companies.put(f.companyCode, c);
            }
            c.put("FUNDCOUNT", (Integer) c.get("FUNDCOUNT") + 1);
        }
        List<Map<String, Object>> rows = new ArrayList<>(companies.values());
        for (Map<String, Object> c : rows) {
            c.put("FUNDCOUNT", String.valueOf(c.get("FUNDCOUNT")));
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", rows, "TotalCount", rows.size()));
    }

    /**
     * ad/Detail?Id= : the share card of a market product ad (AdWebPage, request 2207); the market's product
     * ads carry the fund code as their AdId (HomeHandler's MarketBottomList). An unknown id gets resultCode 1; a
     * request without Id (a page opened without an adid, such as the photo and video opening page) gets a card with
     * nothing to share.
     */
    String adDetail(StubRequest request) {
        if (request.param("Id") == null) {
            return GSON.toJson(map("resultCode", "0", "datas", map("HasWx", false, "WxTitle", "", "WxImage", "",
                    "WxContent", "", "WxUrl", "", "WxBackUrl", "", "NeedLogin", false)));
        }
        FundCatalog.Fund f = server.funds.find(request.param("Id", ""));
        if (f == null) {
            return GSON.toJson(map("resultCode", "1", "resultMessage", "广告不存在"));
        }
        String page = server.baseUrl() + "/ad/RedirectToZt/" + f.code + "/";
        return GSON.toJson(map("resultCode", "0", "datas", map("HasWx", true, "WxTitle", f.name,
                "WxImage", "", "WxContent", f.fundType + " · " + f.risk + " · " + f.minShengou + "元起购",
                "WxUrl", page, "WxBackUrl", page, "NeedLogin", false)));
    }

    /** company/ID (the search's FundCompanyUrl, a company row's page): the company and its funds. */
    String companyPage(StubRequest request) {
        String[] parts = request.path.split("/");
        String id = parts[parts.length - 1];
        StringBuilder page = new StringBuilder();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (f.companyCode.equals(id)) {
                if (page.length() == 0) {
                    page.append("<html><head><meta charset=\"utf-8\"><title>").append(f.company).append("</title></head><body><h3>")
                            .append(f.company).append("</h3><ul>");
                }
                page.append("<li>").append(f.name).append(" ").append(f.code).append(" ").append(f.fundType).append("</li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    /** ad/RedirectToZt/CODE/ (GlobalConfigManager.buildAdUrl, the page an ad opens): the product's figures. */
    String adPage(StubRequest request) {
        String[] parts = request.path.split("/");
        FundCatalog.Fund f = server.funds.find(parts[parts.length - 1]);
        double[] s = series(f);
        int last = s.length - 1;
        return "<html><head><meta charset=\"utf-8\"><title>" + f.name + "</title></head><body><h3>" + f.name + " " + f.code
                + "</h3><p>" + f.fundType + "，" + f.risk + "</p><p>单位净值 " + String.format(Locale.ROOT, "%.4f", s[last])
                + "，近一年 " + pct(s[last - 250], s[last]) + "%</p><p>" + f.minShengou + "元起购</p></body></html>";
    }

    String cashIncome(StubRequest request) {
        FundCatalog.Fund best = null;
        for (FundCatalog.Fund f : server.funds.inBag("hqb")) {
            if (best == null || f.yield7d > best.yield7d) {
                best = f;
            }
        }
        if (best == null) {
            return GSON.toJson(map("ErrCode", 1, "ErrMsg", "没有活期宝基金", "Datas", null));
        }
        String multiple = String.format(Locale.ROOT, "是活期存款的%.1f倍", best.yield7d / depositRate);
        return GSON.toJson(map("ErrCode", 0, "ErrMsg", "", "Datas", map(
                "FCODE", best.code, "SHORTNAME", best.name, "FSRQ", best.yieldDate,
                "SYL", String.format(Locale.ROOT, "%.4f", best.yield7d), "Multiple", multiple)));
    }

    /** Days of net worth kept per fund: enough for the since-inception range. */
    static final int SERIES_DAYS = 400;
    /** Per fund code, the unit net worth of each day, oldest first; the last one is the catalogue's nav. */
    final Map<String, double[]> navSeries = new HashMap<>();

    /**
     * The series is made once per fund from a generator seeded with its code and ends at the
     * catalogue's nav, so repeated calls and the test agree on every point.
     */
    public synchronized double[] series(FundCatalog.Fund f) {
        double[] s = navSeries.get(f.code);
        if (s == null) {
            s = new double[SERIES_DAYS];
            java.util.Random r = new java.util.Random(f.code.hashCode());
            s[SERIES_DAYS - 1] = f.nav;
            for (int i = SERIES_DAYS - 2; i >= 0; i--) {
                double change = (r.nextInt(401) - 200) / 10000.0;   // -2% .. +2% a day
                s[i] = Math.round(s[i + 1] / (1 + change) * 10000) / 10000.0;
            }
            navSeries.put(f.code, s);
        }
        return s;
    }

    /** Trading days back from the last point for FundDetailUtil's RANGE keys. */
    static int daysFor(String range) {
        switch (range == null ? "" : range) {
            case "y": return 22;    // one month
            case "3y": return 66;
            case "6y": return 132;
            case "n": return 250;   // one year
            case "3n": return SERIES_DAYS - 1;
            case "jn": return 60;
            default: return SERIES_DAYS - 1;   // "ln", since inception
        }
    }

    static String date(int daysBeforeLast) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_YEAR, -daysBeforeLast);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    static String pct(double from, double to) {
        return String.format(Locale.ROOT, "%.2f", (to / from - 1) * 100);
    }

    /**
     * One ranking row with the fields parseRankResponse reads; gains are computed from the series. BUY is
     * "true"/"false", as the list's 购买 reads it (AppUtils.isTrueString).
     */
    Map<String, Object> rankRow(FundCatalog.Fund f) {
        double[] s = series(f);
        int last = s.length - 1;
        return map("FCODE", f.code, "SHORTNAME", f.name, "FSRQ", date(0),
                "DWJZ", String.format(Locale.ROOT, "%.4f", s[last]), "RZDF", pct(s[last - 1], s[last]),
                "SYL_Z", pct(s[last - 5], s[last]), "SYL_Y", pct(s[last - 22], s[last]),
                "SYL_3Y", pct(s[last - 66], s[last]), "SYL_6Y", pct(s[last - 132], s[last]),
                "SYL_1N", pct(s[last - 250], s[last]), "SYL_2N", "--", "SYL_3N", "--",
                "SYL_JN", pct(s[last - 60], s[last]), "SYL_LN", pct(s[0], s[last]),
                "BUY", f.canShengou ? "true" : "false");
    }

    /** FundRankNewList.ashx?FundType=&SortColumn=&Sort=desc|asc&pageIndex=&pageSize= */
    String rankList(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (listed(request, f)) {
                rows.add(rankRow(f));
            }
        }
        return page(request, rows, "SYL_Z");
    }

    /**
     * The gain in percent of a regular investment (定投): the same sum every month (22 trading days) from that
     * many days back, valued at the last net worth; "--" when the series is shorter than the period.
     */
    String investmentGain(FundCatalog.Fund f, int days) {
        double[] s = series(f);
        int last = s.length - 1;
        if (days > last) {
            return "--";
        }
        double shares = 0;
        int times = 0;
        for (int i = last - days; i < last; i += 22, times++) {
            shares += 1 / s[i];
        }
        return String.format(Locale.ROOT, "%.2f", (shares * s[last] / times - 1) * 100);
    }

    /** FundInvestmentRankList.ashx?Mark=&FundType=&SortColumn=DWJZ|DTY|DTTWY|DTTRY|DTFY&Sort=&pageIndex=&pageSize= (定投排行). */
    String investmentRankList(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (listed(request, f)) {
                double[] s = series(f);
                rows.add(map("FCODE", f.code, "SHORTNAME", f.name, "FSRQ", date(0),
                        "DWJZ", String.format(Locale.ROOT, "%.4f", s[s.length - 1]), "DTY", investmentGain(f, 250),
                        "DTTWY", investmentGain(f, 500), "DTTRY", investmentGain(f, 750), "DTFY", investmentGain(f, 1250),
                        "BUY", f.canShengou ? "true" : "false", "ISBUY", f.canShengou ? "1" : "0", "DTZT", f.canShengou ? "1" : "0"));
            }
        }
        return page(request, rows, "DTY");
    }

    static double parse(Object v) {
        try { return Double.parseDouble(String.valueOf(v)); } catch (NumberFormatException e) { return Double.NEGATIVE_INFINITY; }
    }

    /** FundDetailInformation.ashx?FCODE= : the sections FundDetailFragment hands to FundDetailUtil.parse*. */
    String detail(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("FCODE"));
        if (f == null) {
            return GSON.toJson(map("ErrCode", 1, "ErrMsg", "基金不存在", "Datas", null));
        }
        double[] s = series(f);
        int last = s.length - 1;
        Map<String, Object> settings = map("BACKCODE", "--", "REALSGCODE", "--", "QDTCODE", "--", "BUY", f.canShengou,
                "SOURCERATE", "1.50%", "RATE", "0.15%", "ISSALES", f.canShengou ? 1 : 0, "ISHAREBONUS", false,
                "SGZT", f.canShengou ? "开放申购" : "暂停申购", "SHZT", "开放赎回", "DTZT", 1, "APPOINTMENT", 1,
                "APPOINTMENTURL", "", "CASHBUY", 1, "STKTOCASH", 0, "STKEXCHG", 1,
                "MINRG", String.valueOf(f.minRengou), "MINSG", String.valueOf(f.minShengou), "MINDT", "100",
                "SSBCFMDATA", 1, "RDMCFMDATA", 1);
        Map<String, Object> trade = map("TTYPENAME", "", "TTYPE", "", "FundSubjectURL", "",
                "FSRQ", date(0), "DWJZ", String.format(Locale.ROOT, "%.4f", s[last]),
                "RZDF", Double.parseDouble(pct(s[last - 1], s[last])), "SYL_Z", Double.parseDouble(pct(s[last - 5], s[last])),
                "SYL_3Y", Double.parseDouble(pct(s[last - 66], s[last])), "SYL_1N", Double.parseDouble(pct(s[last - 250], s[last])),
                "SYL_LN", Double.parseDouble(pct(s[0], s[last])));
        Map<String, Object> basic = map("SHORTNAME", f.name, "FTYPE", f.fundType, "RISKLEVEL", parse(f.riskLevel) > 0 ? (int) parse(f.riskLevel) : 3,
                "RLEVEL_SZ", 4, "JJJL", f.manager, "ENDNAV", String.format(Locale.ROOT, "%.0f", f.netAssets), "FUNDINVEST", "股票", "JJGS", f.company, "JJGSID", f.companyCode);
        return GSON.toJson(map("ErrCode", 0, "Datas", map("SGXX", settings, "JYXX", trade, "JJXX", basic, "ZT", new ArrayList<>())));
    }

    /** FundNetDiagram.ashx?FCODE=&RANGE= : one row per day, oldest first, as FundDetailChartView reads (FSRQ, DWJZ, LJJZ, JZZZL). */
    String netDiagram(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("FCODE"));
        if (f == null) {
            return GSON.toJson(map("ErrCode", 1, "Datas", new ArrayList<>()));
        }
        double[] s = series(f);
        int last = s.length - 1, days = daysFor(request.param("RANGE"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = last - days; i <= last; i++) {
            rows.add(map("FSRQ", date(last - i), "DWJZ", String.format(Locale.ROOT, "%.4f", s[i]),
                    "LJJZ", String.format(Locale.ROOT, "%.4f", s[i]), "JZZZL", i == 0 ? 0 : Double.parseDouble(pct(s[i - 1], s[i]))));
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", rows, "Expansion", "一年期定存"));
    }

    /**
     * FundVarietieValuationDetail.ashx?FCODE= : the day's estimate minute by minute (净值估算 tab,
     * FundDetailChartView.parseEstimateData): Datas "date,HH:mm,change%" over the CN session (09:30-11:30,
     * 13:00-15:00), ending at the estimate of the lists (GSZ/GSZZL: the series' last day against the one before);
     * Expansion the market, the estimate, its time and the net worth it starts from.
     */
    String estimateSeries(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("FCODE"));
        if (f == null) {
            return GSON.toJson(map("ErrCode", 1, "ErrMsg", "基金不存在", "Datas", new ArrayList<>()));
        }
        double[] s = series(f);
        int last = s.length - 1;
        double change = (s[last] / s[last - 1] - 1) * 100;
        List<String> times = new ArrayList<>();
        for (int m = 9 * 60 + 30; m <= 15 * 60; m++) {
            if (m <= 11 * 60 + 30 || m >= 13 * 60) {
                times.add(String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60));
            }
        }
        // a walk seeded with the code, bent so that it starts at 0 and ends at the day's change
        java.util.Random r = new java.util.Random(f.code.hashCode() + last);
        double[] walk = new double[times.size()];
        for (int i = 1; i < walk.length; i++) {
            walk[i] = walk[i - 1] + (r.nextInt(21) - 10) / 100.0;
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < walk.length; i++) {
            double share = (double) i / (walk.length - 1);
            rows.add(date(0) + "," + times.get(i) + "," + String.format(Locale.ROOT, "%.2f", walk[i] - walk[walk.length - 1] * share + change * share));
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", rows, "Expansion", map("Market", "CN",
                "GZ", String.format(Locale.ROOT, "%.4f", s[last]), "GSZZL", String.format(Locale.ROOT, "%.2f", change),
                "GZTIME", date(0) + " 15:00", "DWJZ", String.format(Locale.ROOT, "%.4f", s[last - 1]))));
    }

    /** Per fund code, the posts of its fund bar, newest first (FundArticleList.ashx); made from the fund's figures at first ask. */
    public final Map<String, List<Map<String, Object>>> posts = new HashMap<>();

    /** The posters whose avatars are served (FundMarket/avatar/ID.png, a square in a colour from the id). */
    private final java.util.Set<String> avatars = new java.util.HashSet<>();

    /** Puts a post first in the fund's bar, in the keys PostBean reads. */
    public synchronized Map<String, Object> post(String code, String user, String title, String content, String time) {
        List<Map<String, Object>> list = posts.computeIfAbsent(code, c -> new ArrayList<>());
        String id = "u" + Math.abs(user.hashCode()), avatar = "/FundMarket/avatar/" + id + ".png";
        if (avatars.add(id)) {
            server.onBinary(avatar, request -> NewsHandler.png(50, 50, 0x4080c0 + Math.abs(id.hashCode()) % 0x40 * 0x10000));
        }
        Map<String, Object> post = map("post_id", code + "-" + (list.size() + 1), "post_title", title, "post_content", content,
                "post_user", map("user_id", id, "user_nickname", user, "user_pic", server.baseUrl() + avatar),
                "post_publish_time", time, "post_last_time", time, "post_from_ttjj", false);
        list.add(0, post);
        return post;
    }

    /** FundArticleList.ashx?FCODE=&pageSize=&pageIndex= : a page of the fund's bar posts (基金吧 on the detail). */
    synchronized String articleList(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("FCODE"));
        if (f == null) {
            return GSON.toJson(map("ErrCode", 1, "ErrMsg", "基金不存在", "Datas", new ArrayList<>()));
        }
        if (!posts.containsKey(f.code)) {
            double[] s = series(f);
            int last = s.length - 1;
            post(f.code, "远山老基民", f.name + "近一月" + pct(s[last - 22], s[last]) + "%", "近一月从" + String.format(Locale.ROOT, "%.4f", s[last - 22])
                    + "到" + String.format(Locale.ROOT, "%.4f", s[last]) + "，大家怎么看？", date(1) + " 20:15:00");
            post(f.code, "青禾定投族", f.name + "今日" + pct(s[last - 1], s[last]) + "%", "净值" + String.format(Locale.ROOT, "%.4f", s[last])
                    + "，继续定投。", date(0) + " 15:30:00");
        }
        List<Map<String, Object>> list = posts.get(f.code);
        int size = Integer.parseInt(request.param("pageSize", "5")), page = Integer.parseInt(request.param("pageIndex", "1"));
        int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), from + size);
        return GSON.toJson(map("ErrCode", 0, "Datas", new ArrayList<>(list.subList(from, to)), "TotalCount", list.size()));
    }

    /**
     * FundUnit/FundType/multiplechannel.html?id=&filter=[&hb=1] (FundDetailHtmlActivity, HtmlFragment): the fund's
     * page on one of its sections, filter 0 基金概况, 1 基金经理, 2 历史净值 (a money fund, hb=1: 历史收益), 3 阶段涨幅;
     * the other sections linked.
     */
    String channelPage(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("id", ""));
        if (f == null) {
            return "<html><head><meta charset=\"utf-8\"><title>基金详情</title></head><body>该基金不存在</body></html>";
        }
        boolean money = "1".equals(request.param("hb", ""));
        String[] sections = {"基金概况", "基金经理", money ? "历史收益" : "历史净值", "阶段涨幅"};
        int filter = Math.max(0, Math.min(3, (int) parse(request.param("filter", "0"))));
        double[] s = series(f);
        int last = s.length - 1;
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(f.name)
                .append("</title></head><body><h3>").append(f.name).append(" ").append(f.code).append("</h3><p>");
        for (int i = 0; i < sections.length; i++) {
            page.append(i == filter ? "<b>" + sections[i] + "</b>" : "<a href=\"multiplechannel.html?id=" + f.code + "&filter=" + i
                    + (money ? "&hb=1" : "") + "\">" + sections[i] + "</a>").append(" ");
        }
        page.append("</p><table>");
        if (filter == 0) {
            page.append(row("基金类型", f.fundType)).append(row("风险等级", f.risk)).append(row("基金公司", f.company))
                    .append(row("基金经理", f.manager)).append(row("基金规模", String.format(Locale.ROOT, "%.2f亿元", f.netAssets / 1e8)))
                    .append(row("起购金额", f.minShengou + "元"));
        } else if (filter == 1) {
            page.append(row("基金经理", f.manager)).append(row("管理公司", f.company));
        } else if (filter == 2 && money) {
            page.append(row("日期", "万份收益", "7日年化")).append(row(f.yieldDate,
                    String.format(Locale.ROOT, "%.4f", 10000 * f.yield7d / 100 / 365), String.format(Locale.ROOT, "%.4f%%", f.yield7d)));
        } else if (filter == 2) {
            page.append(row("日期", "单位净值", "日涨幅"));
            for (int day = 0; day < 20; day++) {
                page.append(row(date(day), String.format(Locale.ROOT, "%.4f", s[last - day]), pct(s[last - day - 1], s[last - day]) + "%"));
            }
        } else {
            page.append(row("近1周", pct(s[last - 5], s[last]) + "%")).append(row("近1月", pct(s[last - 22], s[last]) + "%"))
                    .append(row("近3月", pct(s[last - 66], s[last]) + "%")).append(row("近6月", pct(s[last - 132], s[last]) + "%"))
                    .append(row("近1年", pct(s[last - 250], s[last]) + "%")).append(row("成立来", pct(s[0], s[last]) + "%"));
        }
        return page.append("</table></body></html>").toString();
    }

    static String row(String... cells) {
        return "<tr><td>" + String.join("</td><td>", cells) + "</td></tr>";
    }

    /** FundInfo.ashx?FCODE= : the latest net worth, its day change and the one-year return that FundShareTask writes into the share text (a money fund: its income per 10,000 shares and seven-day yield). */
    String fundInfo(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("FCODE"));
        if (f == null) {
            return GSON.toJson(map("ErrCode", 1, "ErrMsg", "基金不存在", "Datas", null));
        }
        double[] s = series(f);
        int last = s.length - 1;
        if ("货币型".equals(f.fundType)) {
            // a money fund (FundShareTask): DWJZ carries the day's income per 10,000 shares, SYI the seven-day yield
            return GSON.toJson(map("ErrCode", 0, "Datas", map("FCODE", f.code, "SHORTNAME", f.name, "FSRQ", f.yieldDate,
                    "DWJZ", String.format(Locale.ROOT, "%.4f", 10000 * f.yield7d / 100 / 365),
                    "SYI", String.format(Locale.ROOT, "%.4f", f.yield7d), "SHAREURL", server.baseUrl() + "/share/|.html")));
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", map("FCODE", f.code, "SHORTNAME", f.name, "FSRQ", date(0),
                "DWJZ", String.format(Locale.ROOT, "%.4f", s[last]), "RZDF", pct(s[last - 1], s[last]),
                "SYL", Double.parseDouble(pct(s[last - 250], s[last])), "PERIODNAME", "近1年",
                "SHAREURL", server.baseUrl() + "/share/|.html")));
    }

    /** The fund companies whose name holds the key, one row each (FundCompanyManagerItem's keys). */
    List<Map<String, Object>> companies(String key) {
        List<Map<String, Object>> companies = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (f.company != null && f.company.contains(key) && seen.add(f.company)) {
                companies.add(map("TYPE", 0, "ID", f.companyCode, "NAME", f.company, "PINYIN", "", "COMPANY", f.company));
            }
        }
        return companies;
    }

    /** FundCompanyManagerSearch.ashx?KEY=&pageIndex=&pageSize= : one page of companies, Datas and TotalCount (FundMoreSearchActivity). */
    String companySearch(StubRequest request) {
        List<Map<String, Object>> companies = companies(request.param("KEY", ""));
        int page = Integer.parseInt(request.param("pageIndex", "1"));
        int size = Integer.parseInt(request.param("pageSize", "20"));
        int from = Math.min(companies.size(), (page - 1) * size), to = Math.min(companies.size(), from + size);
        return GSON.toJson(map("ErrCode", 0, "Datas", companies.subList(from, to), "TotalCount", companies.size()));
    }

    /** FundSearch.ashx?KEY= : companies and topics whose name holds the key (funds and stocks are searched in the local database). */
    String search(StubRequest request) {
        String key = request.param("KEY", "");
        List<Map<String, Object>> companies = companies(key);
        return GSON.toJson(map("ErrCode", 0, "Datas", map("FundCompanyManagerSearch", companies,
                "FundCompanyManagerSearchTotalCount", companies.size(), "FundSubjectSearch", new ArrayList<>(),
                "FundSubjectSearchTotalCount", 0), "Expansion", map("FundCompanyUrl", server.baseUrl() + "/company/|",
                "FundyManagerUrl", server.baseUrl() + "/manager/|", "FundSubjectUrl", server.baseUrl() + "/subject/|")));
    }

    /**
     * FundFavorInformation.ashx (POST params Fcodes=a,b,..&SortColumn=&Sort=) : one row per watched code that the
     * catalogue knows, in the keys BaseTypeItem.parseNetWorthResponse reads; the estimate (GSZ/GSZZL) is the last
     * day's change of the series.
     */
    String favorites(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : request.param("Fcodes", "").split(",")) {
            FundCatalog.Fund f = server.funds.find(code.trim());
            if (f != null) {
                rows.add(netRow(f));
            }
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", rows, "TotalCount", String.valueOf(rows.size())));
    }

    /**
     * One row of the net worth, estimate and favourite lists (keys of BaseTypeItem / OpenFundTypeItem.parseNetWorthResponse);
     * BUY "true"/"false", as the rows' 购买 reads it (AppUtils.isTrueString).
     */
    Map<String, Object> netRow(FundCatalog.Fund f) {
        double[] s = series(f);
        int last = s.length - 1;
        Map<String, Object> row = map("FCODE", f.code, "SHORTNAME", f.name, "FSRQ", date(0),
                "DWJZ", String.format(Locale.ROOT, "%.4f", s[last]), "LJJZ", String.format(Locale.ROOT, "%.4f", s[last]),
                "RZDF", pct(s[last - 1], s[last]), "ISBUY", f.canShengou ? "1" : "0", "BUY", f.canShengou ? "true" : "false",
                "BAGTYPE", f.bag == null ? "" : f.bag, "SGZT", f.canShengou ? "开放申购" : "暂停申购",
                "GSZ", String.format(Locale.ROOT, "%.4f", s[last]), "GSZZL", pct(s[last - 1], s[last]), "GZTIME", date(0) + " 15:00",
                "JZRQ", date(0).substring(5), "RZZL", pct(s[last - 1], s[last]));
        if ("货币型".equals(f.fundType)) {
            // a money fund's row (CurrencyFundItem): DWJZ the day's income per 10,000 shares, LJJZ the seven-day yield
            row.put("FSRQ", f.yieldDate);
            row.put("JZRQ", f.yieldDate.substring(5));
            row.put("DWJZ", String.format(Locale.ROOT, "%.4f", 10000 * f.yield7d / 100 / 365));
            row.put("LJJZ", String.format(Locale.ROOT, "%.4f", f.yield7d));
        }
        return row;
    }

    /** A page of rows sorted on SortColumn (desc unless Sort=asc), with TotalCount. */
    String page(StubRequest request, List<Map<String, Object>> rows, String defaultColumn) {
        // The app names columns in either case ("syl_z"), as the real service accepts; the rows' keys are upper case.
        String column = request.param("SortColumn", defaultColumn).toUpperCase(Locale.ROOT);
        boolean asc = "asc".equalsIgnoreCase(request.param("Sort", "desc"));
        int page = Integer.parseInt(request.param("pageIndex", "1"));
        int size = Integer.parseInt(request.param("pageSize", "30"));
        rows.sort((a, b) -> {
            double x = parse(a.get(column)), y = parse(b.get(column));
            return asc ? Double.compare(x, y) : Double.compare(y, x);
        });
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        return GSON.toJson(map("ErrCode", 0, "Datas", rows.subList(from, to), "TotalCount", String.valueOf(rows.size())));
    }

    /** FundNetList.ashx (POST FundType, SortColumn, Sort, pageIndex, pageSize): every catalogue fund. */
    String netList(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (listed(request, f)) {
                rows.add(netRow(f));
            }
        }
        return page(request, rows, "RZDF");
    }

    /** FundValuationList.ashx?FundType=&SortColumn=GSZ|GSZZL&Sort=&pageIndex=&pageSize= */
    String valuationList(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (listed(request, f)) {
                rows.add(netRow(f));
            }
        }
        return page(request, rows, "GSZZL");
    }

    /** FundValuationDetail.ashx?FCODE=a,b : the estimate of each code, lower-case keys as applyValuationEstimates reads. */
    String valuationDetail(StubRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : request.param("FCODE", "").split(",")) {
            FundCatalog.Fund f = server.funds.find(code.trim());
            if (f == null) {
                continue;
            }
            double[] s = series(f);
            int last = s.length - 1;
            rows.add(map("fundcode", f.code, "gsz", String.format(Locale.ROOT, "%.4f", s[last]),
                    "gszzl", pct(s[last - 1], s[last])));
        }
        return GSON.toJson(map("ErrCode", 0, "Datas", rows));
    }
}
