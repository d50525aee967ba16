// Stand-in for the app's backend: the trade records query (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * The trade records of busi/query (FundTradeQueryActivity and its detail screens): applications
 * (TradeApplyQuery), confirmations (TradeConfirmQuery), dividends (TradeDividendsQuery), paged by
 * page and psize, one record's detail (GetQueryDetailInfo) and a page's tips of the applications in
 * process (GetBussTips). Records are kept per customer
 * (the request's uid / customerNo); an application that the trade area accepts shows up in the
 * apply list, and once confirmed in the confirm list, with its volume from the fund's net worth.
 * Served under the trade base address: ApiUrls.tradeHome451Url is <base>/Business/home/. The trade
 * area (TradeOrderHandler) records what it accepts here with {@link #apply}.
 */
public class TradeQueryHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String PREFIX = "/Business/home/";
    static final String PERIOD = "一年";

    /** One trade record; an application, and after confirmation its confirmed figures too. */
    public static class Record {
        public String serialNo, customerNo, fundCode, fundName, businType, businTypeId, pageName;
        public String appAmount = "", appVol = "", appState = "已受理", appTime, appWorkDay;
        public String bankName = "", bankCardNo = "", chargeType = "前端收费";
        public boolean processing = true;
        public String cfmAmount = "", cfmVol = "", nav = "", charge = "0.00", cfmState = "", cfmDate = "";
        public String dividendMethod = "", dividendVol = "", dividendAmount = "";
    }

    private final StubServer server;
    private final Map<String, List<Record>> applies = new LinkedHashMap<>();
    private final Map<String, List<Record>> confirms = new LinkedHashMap<>();
    private final Map<String, List<Record>> dividends = new LinkedHashMap<>();
    private int nextSerial = 1;

    public TradeQueryHandler(StubServer server) {
        this.server = server;
        server.on(PREFIX + "TradeApplyQuery", this::applyQuery);
        server.on(PREFIX + "TradeConfirmQuery", this::confirmQuery);
        server.on(PREFIX + "TradeDividendsQuery", this::dividendQuery);
        server.on(PREFIX + "GetQueryDetailInfo", this::detail);
        server.on(PREFIX + "GetBussTips", this::tips);
        server.on("/FundDealInquery", this::page);
    }

    /**
     * The trade query's web page (UrlConfig.dealInqueryUrl, which TradeQueryWebPage opens for 查询
     * and the fixed-term and index 交易记录 buttons, the customer and the record in the address's
     * fragment): for each customer signed in, the 活期宝 balance and the records kept here and in
     * the fixed-term and index area, newest first.
     */
    String page(StubRequest request) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>交易查询</title></head><body>");
        TradeOrderHandler trade = server.area(TradeOrderHandler.class);
        PalmHandler palm = server.area(PalmHandler.class);
        List<TradeOrderHandler.Book> books = trade == null ? new ArrayList<>() : trade.signedIn();
        if (books.isEmpty()) {
            page.append("<p>请先登录</p>");
        }
        for (TradeOrderHandler.Book b : books) {
            String customerNo = b.account.customerNo;
            page.append("<h2>").append(TradeOrderHandler.html(b.account.name)).append(" 活期宝余额 ")
                    .append(b.cash().toPlainString()).append("元</h2><table>");
            List<Record> records;
            synchronized (this) {
                records = new ArrayList<>(list(applies, customerNo));
            }
            for (Record r : records) {
                page.append("<tr><td>").append(r.appTime).append("</td><td>").append(TradeOrderHandler.html(r.fundName))
                        .append("</td><td>").append(r.businType).append("</td><td>")
                        .append(r.appAmount.isEmpty() ? r.appVol + "份" : r.appAmount + "元").append("</td><td>")
                        .append(r.appState).append("</td></tr>");
            }
            if (palm != null) {
                synchronized (palm) {
                    for (PalmHandler.Order o : palm.orders) {
                        if (o.customerNo.equals(customerNo)) {
                            boolean index = o.type.startsWith("zsb");
                            String what = o.type.equals("zsb") ? "指数宝买入" : o.type.equals("zsbsell") ? "指数宝卖出"
                                    : "定期宝" + new String[] {"", "存款", "取款", "预约取款"}[Integer.parseInt(o.type)];
                            page.append("<tr><td>").append(o.appTime).append("</td><td>").append(TradeOrderHandler.html(o.fundName))
                                    .append("</td><td>").append(what).append("</td><td>").append(o.amount)
                                    .append(index && o.type.equals("zsbsell") ? "份" : "元").append("</td><td>")
                                    .append(o.state).append("</td></tr>");
                        }
                    }
                }
            }
            page.append("</table>");
        }
        return page.append("</body></html>").toString();
    }

    /** The customer's applications still in process confirm at once, as the fund company does the next work day. */
    public synchronized void confirmApplied(String customerNo) {
        for (Record r : list(applies, customerNo)) {
            if (r.processing) {
                confirm(r);
            }
        }
    }

    /** A page's tips (FundTradeJsonParser.parseTips): one for each application of the fund still in process. */
    synchronized String tips(StubRequest request) {
        List<Object> tips = new ArrayList<>();
        for (Record r : list(applies, request.param("CustomerNo"))) {
            if (r.processing && r.fundCode.equals(request.param("FundCode", r.fundCode))) {
                tips.add(map("Seconds", 0, "Url", "", "Message", r.appWorkDay + "您" + r.businType
                        + (r.appAmount.isEmpty() ? r.appVol + "份" : r.appAmount + "元") + "，确认中"));
            }
        }
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "", "Data", map("Tips", tips)));
    }

    /**
     * Records an application that the trade area accepted: a purchase (businType 申购, pageName
     * 申购) gives an amount, a redemption (赎回) a volume.
     */
    public synchronized Record apply(String customerNo, String fundCode, String businType, String amount,
            String volume, String bankName, String bankCardNo) {
        Record r = new Record();
        r.serialNo = String.format(Locale.ROOT, "%014d", nextSerial++);
        r.customerNo = customerNo;
        r.fundCode = fundCode;
        FundCatalog.Fund fund = server.funds.find(fundCode);
        r.fundName = fund != null ? fund.name : fundCode;
        r.businType = businType;
        r.pageName = businType;
        r.appAmount = amount == null ? "" : amount;
        r.appVol = volume == null ? "" : volume;
        r.bankName = bankName == null ? "" : bankName;
        r.bankCardNo = bankCardNo == null ? "" : bankCardNo;
        Date now = new Date();
        r.appTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now);
        r.appWorkDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now);
        list(applies, customerNo).add(0, r);
        return r;
    }

    /** A cancelled application (撤单) ends as 已撤单: no longer in process, so never confirmed. */
    public synchronized void cancel(Record r) {
        r.processing = false;
        r.appState = "已撤单";
    }

    /**
     * Confirms an application at the fund's net worth: a purchase's volume is its amount less its
     * fee (TradeOrderHandler.purchaseFee, 活期宝's discount when it paid) over the net worth, the
     * shares the purchase bought; a redemption's amount its volume times the net worth.
     */
    public synchronized Record confirm(Record r) {
        FundCatalog.Fund fund = server.funds.find(r.fundCode);
        BigDecimal nav = BigDecimal.valueOf(fund != null && fund.nav > 0 ? fund.nav : 1.0);
        r.nav = nav.setScale(4, RoundingMode.HALF_UP).toPlainString();
        if (!r.appAmount.isEmpty()) {
            BigDecimal fee = "申购".equals(r.businType)
                    ? TradeOrderHandler.purchaseFee(new BigDecimal(r.appAmount), "活期宝".equals(r.bankName)) : BigDecimal.ZERO;
            r.charge = fee.setScale(2, RoundingMode.HALF_UP).toPlainString();
            r.cfmAmount = new BigDecimal(r.appAmount).setScale(2, RoundingMode.HALF_UP).toPlainString();
            r.cfmVol = new BigDecimal(r.appAmount).subtract(fee).divide(nav, 2, RoundingMode.DOWN).toPlainString();
        } else if (!r.appVol.isEmpty()) {
            r.cfmVol = new BigDecimal(r.appVol).setScale(2, RoundingMode.HALF_UP).toPlainString();
            r.cfmAmount = new BigDecimal(r.appVol).multiply(nav).setScale(2, RoundingMode.DOWN).toPlainString();
        }
        r.processing = false;
        r.appState = "已确认";
        r.cfmState = "确认成功";
        r.businTypeId = r.businType;
        r.cfmDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        list(confirms, r.customerNo).add(0, r);
        return r;
    }

    /** Records a cash dividend of a fund held by the customer. */
    public synchronized Record dividend(String customerNo, String fundCode, String volume, String amount) {
        Record r = new Record();
        r.customerNo = customerNo;
        r.fundCode = fundCode;
        FundCatalog.Fund fund = server.funds.find(fundCode);
        r.fundName = fund != null ? fund.name : fundCode;
        r.nav = fund != null ? BigDecimal.valueOf(fund.nav).setScale(4, RoundingMode.HALF_UP).toPlainString() : "";
        r.dividendMethod = "现金分红";
        r.dividendVol = volume;
        r.dividendAmount = amount;
        r.cfmDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        list(dividends, customerNo).add(0, r);
        return r;
    }

    private static List<Record> list(Map<String, List<Record>> byCustomer, String customerNo) {
        return byCustomer.computeIfAbsent(customerNo == null ? "" : customerNo, k -> new ArrayList<>());
    }

    synchronized String applyQuery(StubRequest request) {
        return page(request, list(applies, request.param("uid")), r -> map(
                "SerialNo", r.serialNo, "FundCode", r.fundCode, "FundName", r.fundName,
                "BankName", r.bankName, "BankCardNo", r.bankCardNo, "BusinType", r.businType,
                "AppAmount", r.appAmount, "AppVol", r.appVol, "AppState", r.appState,
                "IsProcessing", r.processing, "AppTime", r.appTime, "TransactionDate", r.appWorkDay,
                "PageName", r.pageName));
    }

    synchronized String confirmQuery(StubRequest request) {
        return page(request, list(confirms, request.param("uid")), r -> map(
                "SerialNo", r.serialNo, "FundCode", r.fundCode, "FundName", r.fundName,
                "BankName", r.bankName, "BankCardNo", r.bankCardNo, "BusinTypeId", r.businTypeId,
                "BusinType", r.businType, "Nav", r.nav, "CfmAmount", r.cfmAmount, "CfmVol", r.cfmVol,
                "Charge", r.charge, "CfmState", r.cfmState, "TransactionCfmDate", r.cfmDate,
                "PageName", r.pageName));
    }

    synchronized String dividendQuery(StubRequest request) {
        return page(request, list(dividends, request.param("uid")), r -> map(
                "FundCode", r.fundCode, "FundName", r.fundName, "DividendMethod", r.dividendMethod,
                "Nav", r.nav, "DividendVol", r.dividendVol, "DividendAmount", r.dividendAmount,
                "ConfirmDate", r.cfmDate));
    }

    /** The page the request asks for (page from 1, psize rows), with the total the app pages by. */
    private String page(StubRequest request, List<Record> all, java.util.function.Function<Record, Object> row) {
        int page = Math.max(1, Integer.parseInt(request.param("page", "1")));
        int size = Math.max(1, Integer.parseInt(request.param("psize", "20")));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            rows.add(row.apply(all.get(i)));
        }
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "", "Data", map(
                "Period", PERIOD, "Totle", String.valueOf(all.size()), "Page", String.valueOf(page),
                "PageSize", String.valueOf(size), "Datas", rows)));
    }

    /** One record's detail by its serial number, with every key the detail screens read. */
    synchronized String detail(StubRequest request) {
        String serial = request.param("appSheetSerialNo");
        Record r = null;
        for (List<Record> records : applies.values()) {
            for (Record x : records) {
                if (x.serialNo.equals(serial)) {
                    r = x;
                }
            }
        }
        if (r == null) {
            return GSON.toJson(map("Success", false, "ErrorCode", 1, "FirstError", "查询的交易记录不存在", "Data", null));
        }
        Map<String, Object> data = map(
                "AppTime", r.appTime, "AppWordDay", r.appWorkDay, "BusinType", r.businType,
                "FundCode", r.fundCode, "FundName", r.fundName, "ChargeType", r.chargeType,
                "ReletiveBank", r.bankName + (r.bankCardNo.length() > 4 ? "|" + r.bankCardNo.substring(r.bankCardNo.length() - 4) : ""),
                "BankName", r.bankName, "BankCardNo", r.bankCardNo, "AppAmount", r.appAmount,
                "AppVol", r.appVol, "AppState", r.appState, "LargeRedemptionFlag", "顺延",
                "CfmAmount", r.cfmAmount, "CfmVol", r.cfmVol, "Nav", r.nav, "Charge", r.charge,
                "CfmState", r.cfmState, "TransactionCfmDate", r.cfmDate, "DividendMethod", r.dividendMethod,
                "TargetDistributorCode", "", "OriginAppSheetNo", r.serialNo,
                "ObjFundCode", "", "ObjFundName", "", "ObjChargeType", "");
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "", "Data", data));
    }
}
