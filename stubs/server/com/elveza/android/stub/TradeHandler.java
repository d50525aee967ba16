// Stand-in for the app's backend: the trade service (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The trade service under the saved trade base address (AppEnvironment's baseAddress):
 * /Business/home/, /Business/hqb/, /Business/dqb/, /Business/zsb/, /Trade/home/, /User/home/.
 * It answers what the app asks at start: the fund list with its version
 * (FundUpdateInfoService) and the cash, fixed-term and index product lists (FundRequestManager).
 * Replies carry Success, ErrorCode, FirstError and Data as the app reads them.
 * The buy page's lists under the market service (UrlConfig.getFundApiUrl, <FundMarket>/FundMApi/):
 * 热销 (FundTradeFundRankList.ashx: the funds on sale by their one-year gain, with the buy fee
 * before and after its discount; FundInWhiteList=true keeps those a conversion may go into) and
 * 新发 (FundTheNewList.ashx: the funds in their subscription period), in the ErrCode, TotalCount,
 * Datas form of FundRankFragment and HotFundFragment. Gains come from the market area's net worth
 * series (MarketHandler.series).
 */
public class TradeHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;

    public TradeHandler(StubServer server) {
        this.server = server;
        server.on("/Business/home/GetAllFundsDirect", this::allFunds);
        server.on("/Business/hqb/GetCashBagFunds", this::cashBagFunds);
        server.on("/Business/dqb/dqbfunds", this::fixedBagFunds);
        server.on("/Business/zsb/GetIndexBagRechargeList", this::indexBagFunds);
        server.on("/FundMarket/FundMApi/FundTradeFundRankList.ashx", this::hotList);
        server.on("/FundMarket/FundMApi/FundTheNewList.ashx", this::newList);
        server.on("/FundMarket/FundMApi/FundBarUserInfo.ashx", this::barUserInfo);
        server.on("/FundMarket/FundMApi/FundTradeFavorInformation.ashx", this::favorList);
    }

    /** The passport (fund bar) users by their id (UserEM's uid), with their nicknames; a test adds them. */
    public final java.util.Map<String, String> barUsers = new java.util.LinkedHashMap<>();

    /**
     * 通行证用户资料 (TradeMeFragment and FundSettingsActivity, UID): ErrCode "0" and Datas with the
     * user's nickname, picture flag and counts; without a passport user signed in (an empty UID, as
     * after a trade login alone) or an unknown one, an error code that the screens pass over.
     */
    synchronized String barUserInfo(StubRequest request) {
        String nick = barUsers.get(request.param("UID", ""));
        if (nick == null) {
            return GSON.toJson(map("ErrCode", "1002", "ErrMsg", "请先登录通行证", "Datas", null));
        }
        return GSON.toJson(map("ErrCode", "0", "ErrMsg", "", "Datas", map("NickName", nick, "HasPic", false,
                "Concerned", "0", "Fans", "0", "Following", "0")));
    }

    /** The buy fee of the trade area's rate rules (TradeOrderHandler.rate): 1.5%, one tenth of it paid. */
    static final double RATE = 0.015, DISCOUNT = 0.1;

    static String percent(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f%%", value * 100);
    }

    /** The gain in percent over the last days of the fund's net worth series; 0 without the market area. */
    double gain(FundCatalog.Fund f, int days) {
        MarketHandler market = server.area(MarketHandler.class);
        if (market == null) {
            return 0;
        }
        double[] s = market.series(f);
        int last = s.length - 1;
        return Math.round((s[last] / s[last - days] - 1) * 10000) / 100.0;
    }

    /** 热销: the funds on sale (or, with FundInWhiteList, those a conversion takes), best one-year gain first. */
    String hotList(StubRequest request) {
        boolean whiteList = "true".equalsIgnoreCase(request.param("FundInWhiteList"));
        List<FundCatalog.Fund> funds = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (f.canShengou && (!whiteList || f.bag == null)) {
                funds.add(f);
            }
        }
        funds.sort((a, b) -> Double.compare(gain(b, 250), gain(a, 250)));
        List<Object> rows = new ArrayList<>();
        for (FundCatalog.Fund f : funds) {
            boolean cash = "hqb".equals(f.bag);
            rows.add(map("FCODE", f.code, "SHORTNAME", f.name, "MINSG", f.minShengou, "ISBUY", "1", "BUY", true,
                    "PERIODNAME", "近1年", "RATE", percent(cash ? 0 : RATE * DISCOUNT), "SOURCERATE", percent(cash ? 0 : RATE),
                    "SYL", gain(f, 250)));
        }
        return paged(request, rows);
    }

    /** 新发: the funds in their subscription period (認購), with the least a subscription takes. */
    String newList(StubRequest request) {
        List<Object> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (f.canRengou) {
                rows.add(map("FCODE", f.code, "SHORTNAME", f.name, "JJJL", f.company, "MINRG", f.minRengou,
                        "FTYPE", f.fundType, "ISSEDATE", java.time.LocalDate.now().plusDays(30).toString(),
                        "ISBUY", "1", "BUY", true));
            }
        }
        return paged(request, rows);
    }

    /**
     * 自选 on the buy page and in the all-round transfer (FavorFundFragment, SelectedFundFragment):
     * the catalogue's funds among the watchlist codes (Fcodes, joined by ","), in their order, with
     * whether they are on sale (ISBUY, BUY) and whether a conversion may go into them (FundInWhite).
     */
    String favorList(StubRequest request) {
        List<Object> rows = new ArrayList<>();
        for (String code : FavorHandler.codes(request.param("Fcodes", ""))) {
            FundCatalog.Fund f = server.funds.find(code);
            if (f != null) {
                boolean onSale = f.canShengou || f.canRengou;
                rows.add(map("FCODE", f.code, "SHORTNAME", f.name, "FTYPE", f.fundType, "ISBUY", onSale ? "1" : "0",
                        "BUY", onSale, "FundInWhite", f.bag == null));
            }
        }
        return paged(request, rows);
    }

    /** One page (PageIndex from 1, PageSize rows) in the market services' form. */
    private static String paged(StubRequest request, List<Object> rows) {
        int page = Math.max(1, Integer.parseInt(request.param("PageIndex", "1")));
        int size = Math.max(1, Integer.parseInt(request.param("PageSize", "20")));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        return GSON.toJson(map("ErrCode", 0, "ErrMsg", "", "TotalCount", rows.size(), "Datas", rows.subList(from, to)));
    }

    /** The whole fund list when the app's guestversion is not the current one; else "up to date". */
    String allFunds(StubRequest request) {
        String version = String.valueOf(server.funds.version());
        if (version.equals(request.param("guestversion"))) {
            return failure(0, "基金列表已是最新");
        }
        List<List<String>> rows = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            List<String> row = new ArrayList<>();
            row.add(f.code);
            row.add(f.name);
            row.add(f.pinyin);
            row.add(f.company);
            row.add(f.companyCode);
            row.add(f.fundType);
            row.add(String.valueOf(Integer.parseInt(f.riskLevel) - 1)); // RiskLevels' keys: 0 低风险 .. 4 高风险
            row.add(f.risk);
            row.add(f.chargeType);
            row.add(f.chargeMethod);
            row.add(String.valueOf(f.canRengou));
            row.add(String.valueOf(f.canShengou));
            row.add(String.valueOf(f.minRengou));
            row.add(String.valueOf(f.minShengou));
            row.add(String.valueOf(f.minShuhui));
            row.add(String.valueOf(f.minChicang));
            row.add(f.disableSgReason);
            rows.add(row);
        }
        return success(map("Version", version, "Datas", rows));
    }

    String cashBagFunds(StubRequest request) {
        List<Object> list = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("hqb")) {
            list.add(map("fundCode", f.code, "fundName", f.name));
        }
        return success(list);
    }

    String fixedBagFunds(StubRequest request) {
        List<Object> list = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("dqb")) {
            list.add(map("FundCode", f.code, "FundName", f.name, "Max", String.valueOf(f.max),
                    "MinSgInvested", String.valueOf(f.minShengou)));
        }
        return success(map("FixedBagFundList", list));
    }

    /**
     * The list's kind of index (FundTypeEx), which its tabs sort by (FundPeriodLists): 203 for
     * 沪深, 201 for 行业, 202 for 全球. The catalogue's index funds follow A-share indices.
     */
    static final String A_SHARE_INDEX = "203";

    /**
     * 指数宝 products (FundIndexPalmPurchaseChooseActivity): whether each takes purchases, its least
     * purchase, its fee (Rate in percent) and discount (in tenths, as PurchaseAdapter reads it), its net worth and its gains over the day,
     * week, month, season, half year and year.
     */
    String indexBagFunds(StubRequest request) {
        List<Object> list = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("zsb")) {
            list.add(map("FundCode", f.code, "FundName", f.name, "IsCanIn", f.canShengou,
                    "FundStateName", f.canShengou ? "可购买" : "暂停购买", "Max", "", "MinSgInvested", text(f.minShengou),
                    "Rate", text(RATE * 100), "Discount", text(DISCOUNT * 10), "Nav", String.valueOf(f.nav),
                    "NavDate", java.time.LocalDate.now().toString(), "FundTypeEx", A_SHARE_INDEX, "EnableDt", f.canShengou,
                    "DayFloat", text(gain(f, 1)), "WeekFloat", text(gain(f, 5)), "MonthFloat", text(gain(f, 22)),
                    "SeasonFloat", text(gain(f, 66)), "SixMonthFloat", text(gain(f, 132)), "YearFloat", text(gain(f, 250))));
        }
        return success(map("IndexBagRechargeList", list));
    }

    static String text(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    static String success(Object data) {
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "", "Data", data));
    }

    static String failure(int errorCode, String message) {
        return GSON.toJson(map("Success", false, "ErrorCode", errorCode, "FirstError", message, "Data", null));
    }
}
