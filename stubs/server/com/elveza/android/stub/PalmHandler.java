// Stand-in for the app's backend: the fixed-term (定期宝) and index (指数宝) product services (tests only).
package com.elveza.android.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.elveza.android.stub.ConfigHandler.map;
import static com.elveza.android.stub.TradeHandler.failure;
import static com.elveza.android.stub.TradeHandler.success;

/**
 * The product endpoints under the trade base address: the fixed-term ones under /Business/dqb/
 * (ApiUrls.dqbUrl: GetFixBagBalance, GetFixBagList, dqbrecharge) and the index ones under
 * /Business/zsb/ (ApiUrls.zsbUrl: IndexBagMain, IndexBagPositionList, ExecIndexBagRecharge).
 * Holdings are kept per customer and product: a purchase (its trade password checked against
 * AccountHandler's account, ErrorCode 504 when wrong, as TradePwdCheckActivity expects) adds to
 * the holding, and the balance, list and summary answers are summed from the holdings. Fixed-term
 * holdings count in yuan (the products are kept at 1.00); index holdings count in shares at the
 * fund's net worth, so the market value and profit follow from the amount paid.
 */
public class PalmHandler {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One customer's holding of one product. */
    public static class Holding {
        public final String customerNo, fundCode, fundName, bag;
        /** Fixed-term: yuan; index: shares. */
        public double vol;
        /** What was paid for it, in yuan. */
        public double cost;
        public String expireDate;

        Holding(String customerNo, String fundCode, String fundName, String bag) {
            this.customerNo = customerNo;
            this.fundCode = fundCode;
            this.fundName = fundName;
            this.bag = bag;
        }
    }

    private final StubServer server;
    public final List<Holding> holdings = new ArrayList<>();
    /** The day the answers count from; tests may move it. */
    public LocalDate today = LocalDate.now();

    public PalmHandler(StubServer server) {
        this.server = server;
        server.on("/Business/dqb/GetFixBagBalance", this::fixedBalance);
        server.on("/Business/dqb/GetFixBagList", this::fixedList);
        server.on("/Business/dqb/dqbrecharge", r -> purchase(r, "dqb"));
        server.on("/Business/zsb/IndexBagMain", this::indexMain);
        server.on("/Business/zsb/IndexBagPositionList", this::indexPositions);
        server.on("/Business/zsb/ExecIndexBagRecharge", r -> purchase(r, "zsb"));
    }

    public synchronized List<Holding> of(String customerNo, String bag) {
        List<Holding> list = new ArrayList<>();
        for (Holding h : holdings) {
            if (h.customerNo.equals(customerNo) && h.bag.equals(bag)) {
                list.add(h);
            }
        }
        return list;
    }

    private AccountHandler.Account caller(StubRequest request) {
        AccountHandler accounts = server.area(AccountHandler.class);
        return accounts == null ? null : accounts.caller(request);
    }

    /** 定期宝 assets: total, available, not yet usable and profit (FundFixedHomeActivity, 5626). */
    synchronized String fixedBalance(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        double total = 0;
        for (Holding h : of(a.customerNo, "dqb")) {
            total += h.vol;
        }
        return success(map("TotalVol", round(total), "TotalAvailableVol", round(total),
                "TotalUnusableVol", 0, "TotalProfit", 0));
    }

    /** 定期宝 holdings by product (FundFixedHomeActivity, 5680: Data.Shares as FixedHomeBean reads them). */
    synchronized String fixedList(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Object> shares = new ArrayList<>();
        for (Holding h : of(a.customerNo, "dqb")) {
            shares.add(map("FundCode", h.fundCode, "FundName", h.fundName, "TotalVol", text(h.vol),
                    "AvailVol", text(h.vol), "UnConfirmedShare", 0, "ExpireField", "到期日",
                    "NextExpiredDate", h.expireDate, "DrawAccountDate", h.expireDate, "StateColor", "0"));
        }
        return success(map("Shares", shares));
    }

    /** 指数宝 summary with its holdings (FundIndexPalmHomeActivity, 5681). */
    synchronized String indexMain(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        double market = 0, profit = 0;
        List<Object> funds = new ArrayList<>();
        for (Holding h : of(a.customerNo, "zsb")) {
            Map<String, Object> row = indexRow(h);
            market += (Double) row.get("MarketValue");
            profit += (Double) row.get("ProfitValue");
            funds.add(row);
        }
        return success(map("TotalMarketValue", text(market), "TotalProfitValue", text(profit),
                "FundInformation", funds));
    }

    /** 指数宝 holdings for the redeem screen (FundIndexPalmHomeActivity, 5684). */
    synchronized String indexPositions(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Object> rows = new ArrayList<>();
        for (Holding h : of(a.customerNo, "zsb")) {
            rows.add(indexRow(h));
        }
        return success(rows);
    }

    private Map<String, Object> indexRow(Holding h) {
        FundCatalog.Fund f = server.funds.find(h.fundCode);
        double nav = f == null ? 1 : f.nav;
        double market = round(h.vol * nav);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("FundCode", h.fundCode);
        row.put("FundName", h.fundName);
        row.put("Nav", String.valueOf(nav));
        row.put("Navdate", today.format(DAY));
        row.put("MarketValue", market);
        row.put("ProfitValue", round(market - h.cost));
        row.put("AvailableVol", round(h.vol));
        row.put("TotalVol", round(h.vol));
        row.put("UnConfirmedShare", 0);
        row.put("AllowBusin", "1");
        return row;
    }

    /**
     * A purchase (dqbrecharge from FundFixedPurchasePwdActivity, ExecIndexBagRecharge from
     * FundIndexPurchasePwdActivity): Uid, FundCode, FundAmount, PayBank, PayWay and Pwd (MD5).
     */
    synchronized String purchase(StubRequest request, String bag) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Pwd", ""))) {
            return failure(504, "交易密码错误");
        }
        FundCatalog.Fund f = server.funds.find(request.param("FundCode", ""));
        if (f == null || !bag.equals(f.bag)) {
            return failure(1, "该基金不可购买");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.param("FundAmount", ""));
        } catch (NumberFormatException e) {
            return failure(1, "购买金额有误");
        }
        if (amount < f.minShengou) {
            return failure(1, "购买金额不能低于" + text(f.minShengou) + "元");
        }
        if (f.max > 0 && amount > f.max) {
            return failure(1, "购买金额不能高于" + text(f.max) + "元");
        }
        Holding h = null;
        for (Holding each : of(a.customerNo, bag)) {
            if (each.fundCode.equals(f.code)) {
                h = each;
            }
        }
        if (h == null) {
            h = new Holding(a.customerNo, f.code, f.name, bag);
            h.expireDate = today.plusDays(90).format(DAY);
            holdings.add(h);
        }
        h.vol += "dqb".equals(bag) ? amount : round(amount / f.nav);
        h.cost += amount;
        String workDay = nextWorkDay(today).format(DAY);
        String confirm = nextWorkDay(nextWorkDay(today)).format(DAY);
        if ("dqb".equals(bag)) {
            return success(map("FundCode", f.code, "FundName", f.name, "Amount", text(amount),
                    "ApplyWorkDay", workDay, "ConfirmTime", confirm, "PayState", "1",
                    "Desc", "支付成功", "Remark", ""));
        }
        return success(map("FundCode", f.code, "FundName", f.name, "ApplyAmount", text(amount),
                "ApplyWorkDay", workDay, "ExceptConfirmTime", confirm, "Status", "1",
                "ApplyTime", LocalDateTime.now().format(TIME), "Desc", "支付成功", "ReMark", "",
                "ChargeState", "1"));
    }

    static LocalDate nextWorkDay(LocalDate day) {
        LocalDate next = day.plusDays(1);
        while (next.getDayOfWeek().getValue() > 5) {
            next = next.plusDays(1);
        }
        return next;
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String text(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
