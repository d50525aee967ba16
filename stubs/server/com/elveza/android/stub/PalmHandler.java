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
 * (ApiUrls.dqbUrl: dqbreclist, GetFixBagBalance, GetFixBagList, dqbrecharge, GetFixedBagApps,
 * GetFixBagSharesGroupByFund, GetAppointmentList, CancelAppointment, dqbrevokelist; and
 * /User/home/GetFinancialShares) and the index ones under
 * /Business/zsb/ (ApiUrls.zsbUrl: IndexBagMain, IndexBagPositionList, ExecIndexBagRecharge,
 * IndexBagBusinQuery, ExecIndexBagWithdrawal, IndexBagRevokeList). The purchases are revoked through
 * the trade area's CancelOption and Cancel ({@link #revoke}), which the app's 撤单 sends for them too.
 * A fixed-term deposit falls due its product's term (FundCatalog.Fund.termDays) after it is made:
 * before that it can only be booked for sale at its due date (GetAppointmentPreview,
 * MakeAppointmentV2, the booked sum frozen), from then on it is sold at once (the trade area's
 * MakeRedemption sells it through {@link #sellFixed}). StateColor tells the app which: "red" due,
 * "orange" due within a week, "" not due yet, "gray" nothing free. The daily income per ten
 * thousand yuan (UnitAcc, UnitAccrual) follows from the product's annual yield, and a holding's
 * profit from the days it has been held. Also GetFundFinancialRound (the term), GetNextWorkDay
 * and GetFriendlyTips (the deposits falling due) under the trade service.
 * Holdings are kept per customer and product: a purchase (its trade password checked against
 * AccountHandler's account, ErrorCode 504 when wrong, as TradePwdCheckActivity expects) adds to
 * the holding, and the balance, list and summary answers are summed from the holdings. Fixed-term
 * holdings count in yuan (the products are kept at 1.00); index holdings count in shares at the
 * fund's net worth, so the market value and profit follow from the amount paid. Each deposit also
 * leaves a trade record, which the trade query pages through; booked withdrawals are listed and
 * cancelled (the trade password checked the same way).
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
        /** Part of vol not yet free to sell (an order in progress). */
        public double frozen;
        /** Whether the product takes sell orders now. */
        public boolean sellable = true;
        /** The card that paid for it. */
        public String bankCode = "", bankName = "", bankCardNo = "";
        public String expireDate;
        /** The day it was deposited (bought). */
        public LocalDate registerDate;

        Holding(String customerNo, String fundCode, String fundName, String bag) {
            this.customerNo = customerNo;
            this.fundCode = fundCode;
            this.fundName = fundName;
            this.bag = bag;
        }
    }

    /** One trade record: 定期宝 QueryType "1" deposit, "2" withdrawal, "3" booked withdrawal; "zsb" an 指数宝 purchase, "zsbsell" a redeem. */
    public static class Order {
        public final String customerNo, type, fundCode, fundName, amount, appTime, workDay, confirmDate;
        public String bank = "", state = "确认成功(已到账)", remark = "";
        /** A purchase's order number, which its 撤单 names; null on records that cannot be revoked. */
        public String serialNo;
        /** A purchase's shares (index) or yuan (fixed-term) and whether 活期宝 paid it (PayWay 800). */
        public double vol;
        public boolean paidByCash, revoked;

        Order(String customerNo, String type, String fundCode, String fundName, String amount,
              String appTime, String workDay, String confirmDate) {
            this.customerNo = customerNo;
            this.type = type;
            this.fundCode = fundCode;
            this.fundName = fundName;
            this.amount = amount;
            this.appTime = appTime;
            this.workDay = workDay;
            this.confirmDate = confirmDate;
        }
    }

    /** One 定期宝 booked withdrawal (预约取款), made at the next expiry date of its holding. */
    public static class Appointment {
        public final String serialNo, customerNo, fundCode, fundName, amount, applyTime, transactionDate, drawDate;
        public String bankCode = "", bankName = "", bankCardNo = "";
        /** Its trade record (QueryType 3), which the trade query pages show. */
        public Order order;

        Appointment(String serialNo, String customerNo, String fundCode, String fundName, String amount,
                    String applyTime, String transactionDate, String drawDate) {
            this.serialNo = serialNo;
            this.customerNo = customerNo;
            this.fundCode = fundCode;
            this.fundName = fundName;
            this.amount = amount;
            this.applyTime = applyTime;
            this.transactionDate = transactionDate;
            this.drawDate = drawDate;
        }
    }

    private static final String[] BUSINESS = {"", "存款", "取款", "预约取款"};

    private final StubServer server;
    public final List<Holding> holdings = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Appointment> appointments = new ArrayList<>();
    private int serial = 5000;
    /** The day the answers count from; tests may move it. */
    public LocalDate today = LocalDate.now();

    public PalmHandler(StubServer server) {
        this.server = server;
        server.on("/Business/dqb/GetFixBagBalance", this::fixedBalance);
        server.on("/Business/dqb/GetFixBagList", this::fixedList);
        server.on("/Business/dqb/dqbrecharge", r -> purchase(r, "dqb"));
        server.on("/Business/dqb/GetFixedBagApps", this::fixedOrders);
        server.on("/Business/dqb/dqbreclist", this::fixedSaleList);
        server.on("/Business/dqb/GetFixBagSharesGroupByFund", this::fixedSharesByFund);
        server.on("/User/home/GetFinancialShares", this::financialShares);
        server.on("/Business/dqb/GetAppointmentList", this::appointmentList);
        server.on("/Business/dqb/CancelAppointment", this::cancelAppointment);
        server.on("/Business/dqb/dqbrevokelist", r -> revokeList(r, "dqb"));
        server.on("/Business/zsb/IndexBagMain", this::indexMain);
        server.on("/Business/zsb/IndexBagPositionList", this::indexPositions);
        server.on("/Business/zsb/ExecIndexBagRecharge", r -> purchase(r, "zsb"));
        server.on("/Business/zsb/IndexBagBusinQuery", this::indexOrders);
        server.on("/Business/zsb/ExecIndexBagWithdrawal", this::indexRedeem);
        server.on("/Business/zsb/IndexBagRevokeList", r -> revokeList(r, "zsb"));
        server.on("/Business/home/GetFundFinancialRound", this::financialRound);
        server.on("/Business/home/GetNextWorkDay", this::nextWorkDayAnswer);
        server.on("/User/home/GetFriendlyTips", this::friendlyTips);
        server.on("/Business/dqb/GetAppointmentPreview", this::appointmentPreview);
        server.on("/Business/dqb/MakeAppointmentV2", this::makeAppointment);
    }

    /** The day a deposit made on the given day falls due: its product's term later. */
    private String expiry(FundCatalog.Fund f, LocalDate from) {
        return from.plusDays(f.termDays > 0 ? f.termDays : 90).format(DAY);
    }

    private boolean due(Holding h) {
        return !today.isBefore(LocalDate.parse(h.expireDate, DAY));
    }

    /** The holding's state as the app colours it: "gray" nothing free, "red" due, "orange" due within a week, "" not due. */
    String stateColor(Holding h) {
        if (!h.sellable || h.vol <= h.frozen) {
            return "gray";
        }
        if (due(h)) {
            return "red";
        }
        return today.plusDays(7).isBefore(LocalDate.parse(h.expireDate, DAY)) ? "" : "orange";
    }

    /** The window in which a due holding is sold ("start~end", as FixedHomeItemFactory splits it). */
    private static String window(Holding h) {
        LocalDate expiry = LocalDate.parse(h.expireDate, DAY);
        return h.expireDate + "~" + nextWorkDay(expiry).format(DAY);
    }

    /** Income per ten thousand yuan a day at the product's annual yield (percent). */
    static String unitAccrual(FundCatalog.Fund f) {
        return BigDecimal.valueOf(f == null ? 0 : f.yield7d * 100 / 365).setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    /** What a fixed-term holding has earned at the product's annual yield over the days held. */
    private double profit(Holding h) {
        return profit(h, today);
    }

    /** What a fixed-term holding earns at the product's annual yield from its deposit to the given day. */
    private double profit(Holding h, LocalDate until) {
        FundCatalog.Fund f = server.funds.find(h.fundCode);
        long days = h.registerDate == null ? 0 : Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(h.registerDate, until));
        return round(h.cost * (f == null ? 0 : f.yield7d) / 100 * days / 365);
    }

    private Holding fixedHolding(String customerNo, String fundCode) {
        for (Holding each : of(customerNo, "dqb")) {
            if (each.fundCode.equals(fundCode)) {
                return each;
            }
        }
        return null;
    }

    /** 定期宝 term (FundFixedFundPurchaseNextActivity, 10116): Data is the sentence shown under the amount. */
    synchronized String financialRound(StubRequest request) {
        FundCatalog.Fund f = server.funds.find(request.param("fundcode", ""));
        if (f == null || !"dqb".equals(f.bag)) {
            return failure(1, "该基金不是定期宝产品");
        }
        return success("每" + f.termDays + "天为一个运作周期，今日存入" + expiry(f, today) + "到期，到期后可取出或预约取出");
    }

    /** The next work day (FundFixedPayActivity, FundFixedFundPurchasePreviewActivity, 15001): Data.NextWorkDay. */
    synchronized String nextWorkDayAnswer(StubRequest request) {
        return success(map("NextWorkDay", nextWorkDay(today).format(DAY)));
    }

    /** The 定期宝 home's tip (FriendlyTipsLoader, 32212): Data names the caller's deposits due within a week, or is empty. */
    synchronized String friendlyTips(StubRequest request) {
        // sent with the session's tokens only (RequestParams.buildSessionParams)
        AccountHandler.Account a = null;
        AccountHandler accounts = server.area(AccountHandler.class);
        for (AccountHandler.Account each : accounts == null ? new ArrayList<AccountHandler.Account>() : accounts.accounts) {
            if (!each.cToken.isEmpty() && each.cToken.equals(request.param("cToken", ""))) {
                a = each;
            }
        }
        if (a == null) {
            return failure(4, "请重新登录");
        }
        StringBuilder tips = new StringBuilder();
        for (Holding h : of(a.customerNo, "dqb")) {
            String state = stateColor(h);
            if (state.equals("red") || state.equals("orange")) {
                tips.append(tips.length() == 0 ? "" : "；").append("您的").append(h.fundName).append(text(h.vol))
                        .append("元").append(state.equals("red") ? "已于" : "将于").append(h.expireDate).append("到期");
            }
        }
        return success(tips.toString());
    }

    /**
     * A check before booking a sale (FundFixedFundAppointSellPreviewActivity, 15014: Vol, FundCode,
     * CustomerNo, ExpireDate): Data "检查成功通过" when the holding is not due yet and has the sum free.
     */
    synchronized String appointmentPreview(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        String refused = appointmentRefusal(a, request);
        return refused == null ? success("检查成功通过") : failure(2, refused);
    }

    /** Why the holding cannot be booked for sale of Vol yuan; null when it can. */
    private String appointmentRefusal(AccountHandler.Account a, StubRequest request) {
        Holding h = fixedHolding(a.customerNo, request.param("FundCode", ""));
        double vol;
        try {
            vol = Double.parseDouble(request.param("Vol", ""));
        } catch (NumberFormatException e) {
            return "预约金额有误";
        }
        if (h == null) {
            return "没有该基金的持仓";
        }
        if (due(h)) {
            return "该份额已到期，请直接卖出";
        }
        if (vol <= 0 || vol > round(h.vol - h.frozen)) {
            return "可用份额不足";
        }
        return null;
    }

    /**
     * Books a sale at the holding's due date (the trade part's password screen, RedemptionHelper
     * requestRedeemApply, or FundFixedFundAppointSellPreviewActivity: CustomerNo, FundCode, Vol,
     * Password MD5). The sum is frozen and the booking listed; Data is in the form that
     * RedemptionHelper.startFixedAppointResult reads, and its Desc is what the preview screen looks for.
     */
    synchronized String makeAppointment(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Password", ""))) {
            return failure(504, "交易密码错误");
        }
        String refused = appointmentRefusal(a, request);
        if (refused != null) {
            return failure(2, refused);
        }
        Holding h = fixedHolding(a.customerNo, request.param("FundCode", ""));
        double vol = round(Double.parseDouble(request.param("Vol", "")));
        LocalDate expiry = LocalDate.parse(h.expireDate, DAY);
        Appointment ap = new Appointment("AP" + (++serial), a.customerNo, h.fundCode, h.fundName, text(vol),
                LocalDateTime.now().format(TIME), expiry.format(DAY), nextWorkDay(expiry).format(DAY));
        ap.bankCode = h.bankCode;
        ap.bankName = h.bankName;
        ap.bankCardNo = h.bankCardNo;
        appointments.add(ap);
        h.frozen = round(h.frozen + vol);
        soldFrom(h);
        Order o = new Order(a.customerNo, "3", h.fundCode, h.fundName, text(vol), ap.applyTime,
                today.format(DAY), ap.drawDate);
        o.bank = h.bankName;
        o.state = "预约成功";
        orders.add(0, o);
        ap.order = o;
        String tail = h.bankCardNo.length() > 4 ? h.bankCardNo.substring(h.bankCardNo.length() - 4) : h.bankCardNo;
        return success(map("ApplyDate", ap.applyTime, "QueryDetailConfirmTime", ap.transactionDate, "FundName", h.fundName,
                "FundCode", h.fundCode, "QueryDetailApplyVol", text(vol), "QueryDetailBankAccount", h.bankName + "(" + tail + ")",
                "CashArriveDate", ap.drawDate, "Desc", "预约赎回成功通过", "AppSheetSerialNo", ap.serialNo));
    }

    /**
     * Sells vol yuan of a due fixed-term holding at once (the trade area's MakeRedemption, by the
     * ShareId that GetFinancialShares gave): the holding goes down and a withdrawal (QueryType 2)
     * is recorded. Answers the sum paid out, or a refusal as the RuntimeException's message.
     */
    public synchronized double sellFixed(String customerNo, String shareId, double vol) {
        Holding h = null;
        for (Holding each : of(customerNo, "dqb")) {
            if (("S" + each.customerNo + each.fundCode).equals(shareId)) {
                h = each;
            }
        }
        if (h == null) {
            throw new IllegalArgumentException("没有该基金的持仓");
        }
        if (!due(h)) {
            throw new IllegalArgumentException("该份额" + h.expireDate + "到期，到期前请预约卖出");
        }
        if (vol <= 0 || vol > round(h.vol - h.frozen)) {
            throw new IllegalArgumentException("可用份额不足");
        }
        h.cost = round(h.cost - h.cost * vol / h.vol);
        h.vol = round(h.vol - vol);
        soldFrom(h);
        Order o = new Order(customerNo, "2", h.fundCode, h.fundName, text(vol), LocalDateTime.now().format(TIME),
                today.format(DAY), nextWorkDay(today).format(DAY));
        o.bank = h.bankName;
        o.state = "已受理";
        orders.add(0, o);
        return vol;
    }

    /** The fund of a fixed-term share id, for the trade area's answers; null when there is none. */
    public synchronized Holding fixedShare(String customerNo, String shareId) {
        for (Holding each : of(customerNo, "dqb")) {
            if (("S" + each.customerNo + each.fundCode).equals(shareId)) {
                return each;
            }
        }
        return null;
    }

    /**
     * 指数宝 redeem (RedemptionHelper.requestRedeemSubmit, business module 4: Uid, FundCode,
     * FundAmount in shares, ShareId, PayWay card or cash, Pwd MD5): the free shares leave the
     * holding at the fund's net worth; paid to 活期宝 (cash) the trade area's balance goes up.
     * Answered in the form RedemptionHelper.startRedemptionResult reads.
     */
    synchronized String indexRedeem(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Pwd", ""))) {
            return failure(504, "交易密码错误");
        }
        Holding h = null;
        for (Holding each : of(a.customerNo, "zsb")) {
            if (each.fundCode.equals(request.param("FundCode", ""))) {
                h = each;
            }
        }
        if (h == null) {
            return failure(2, "没有该基金的持仓");
        }
        if (!h.sellable) {
            return failure(2, "该基金不能赎回");
        }
        double vol;
        try {
            vol = round(Double.parseDouble(request.param("FundAmount", "")));
        } catch (NumberFormatException e) {
            return failure(3, "卖出份额有误");
        }
        if (vol <= 0 || vol > round(h.vol - h.frozen)) {
            return failure(3, "可用份额不足");
        }
        FundCatalog.Fund f = server.funds.find(h.fundCode);
        double amount = round(vol * (f == null ? 1 : f.nav));
        h.cost = round(h.cost - h.cost * vol / h.vol);
        h.vol = round(h.vol - vol);
        soldFrom(h);
        if ("cash".equals(request.param("PayWay"))) {
            TradeOrderHandler trade = server.area(TradeOrderHandler.class);
            TradeOrderHandler.Book book = trade == null ? null : trade.book(a.customerNo);
            if (book != null) {
                book.cash = book.cash.add(BigDecimal.valueOf(amount));
            }
        }
        String now = LocalDateTime.now().format(TIME);
        String workDay = nextWorkDay(today).format(DAY);
        Order o = new Order(a.customerNo, "zsbsell", h.fundCode, h.fundName, text(vol), now, today.format(DAY), workDay);
        o.bank = h.bankName;
        o.state = "已受理";
        orders.add(0, o);
        return success(map("FundName", h.fundName, "ApplyTime", now, "AcceptMarkText", "卖出" + text(vol) + "份，约" + text(amount) + "元",
                "ConfirmDate", workDay, "ConfirmMarkText", "基金公司确认", "ConfirmDateForRecharge", workDay,
                "ConfirmMarkTextForRecharge", "", "VisualableDate", nextWorkDay(nextWorkDay(today)).format(DAY),
                "VisualableMarkText", "资金到账", "CashArriveDate", workDay,
                "JumpParams", map("BusinSerialNo", "Z" + (++serial), "BusinessType", "024")));
    }

    /** A holding of the catalog's fund, as a purchase of cost yuan leaves it (tests set up with it). */
    public synchronized Holding hold(String customerNo, String fundCode, double cost) {
        FundCatalog.Fund f = server.funds.find(fundCode);
        Holding h = new Holding(customerNo, f.code, f.name, f.bag);
        h.cost = cost;
        h.vol = "dqb".equals(f.bag) ? cost : round(cost / f.nav);
        h.registerDate = today;
        h.expireDate = expiry(f, today);
        AccountHandler accounts = server.area(AccountHandler.class);
        AccountHandler.Account a = accounts == null ? null : accounts.account(customerNo);
        if (a != null && !a.cards.isEmpty()) {
            h.bankCode = a.cards.get(0).bankCode;
            h.bankName = a.cards.get(0).bankName;
            h.bankCardNo = a.cards.get(0).cardNo;
        }
        holdings.add(h);
        return h;
    }

    /** A trade record of the catalog's fund, as the service keeps it after the order (tests set up with it). */
    public synchronized Order record(String customerNo, String type, String fundCode, double amount) {
        FundCatalog.Fund f = server.funds.find(fundCode);
        Order o = new Order(customerNo, type, f.code, f.name, text(amount), LocalDateTime.now().format(TIME),
                nextWorkDay(today).format(DAY), nextWorkDay(nextWorkDay(today)).format(DAY));
        orders.add(0, o);
        return o;
    }

    /** A booked withdrawal of amount yuan from the customer's holding of the fund (tests set up with it). */
    public synchronized Appointment appoint(String customerNo, String fundCode, double amount) {
        Holding h = null;
        for (Holding each : of(customerNo, "dqb")) {
            if (each.fundCode.equals(fundCode)) {
                h = each;
            }
        }
        if (h == null) {
            h = hold(customerNo, fundCode, amount);
        }
        LocalDate expiry = LocalDate.parse(h.expireDate, DAY);
        Appointment ap = new Appointment("AP" + (++serial), customerNo, h.fundCode, h.fundName, text(amount),
                LocalDateTime.now().format(TIME), expiry.format(DAY), nextWorkDay(expiry).format(DAY));
        ap.bankCode = h.bankCode;
        ap.bankName = h.bankName;
        ap.bankCardNo = h.bankCardNo;
        appointments.add(ap);
        ap.order = record(customerNo, "3", fundCode, amount);
        ap.order.bank = h.bankName;
        ap.order.state = "预约成功";
        return ap;
    }

    public synchronized List<Appointment> appointmentsOf(String customerNo) {
        List<Appointment> list = new ArrayList<>();
        for (Appointment ap : appointments) {
            if (ap.customerNo.equals(customerNo)) {
                list.add(ap);
            }
        }
        return list;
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

    /**
     * 定期宝 assets (FundFixedHomeActivity, 5626): total, available (the free part of the deposits
     * due), not yet usable (the deposits not due and the frozen part) and the profit expected at
     * the due dates.
     */
    synchronized String fixedBalance(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        double total = 0, free = 0, profit = 0;
        for (Holding h : of(a.customerNo, "dqb")) {
            total += h.vol;
            free += due(h) ? h.vol - h.frozen : 0;
            profit += profit(h, LocalDate.parse(h.expireDate, DAY));
        }
        return success(map("TotalVol", round(total), "TotalAvailableVol", round(free),
                "TotalUnusableVol", round(total - free), "TotalProfit", round(profit)));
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
                    "AvailVol", text(h.vol - h.frozen), "UnConfirmedShare", 0, "ExpireField", window(h),
                    "NextExpiredDate", h.expireDate, "DrawAccountDate", window(h).substring(11),
                    "StateColor", stateColor(h), "ShareId", "S" + h.customerNo + h.fundCode,
                    "CreateTime", h.registerDate == null ? "" : h.registerDate.format(DAY)));
        }
        return success(map("Shares", shares));
    }

    /**
     * The 定期宝 products on sale (FundFixedFundPurchaseChooseActivity): Data.FixedBagSaleFundList,
     * one entry per term ("round", "-1" for all of them) with its products. A product that takes
     * no purchases now has FundState "5".
     */
    synchronized String fixedSaleList(StubRequest request) {
        List<Object> all = new ArrayList<>();
        for (FundCatalog.Fund f : server.funds.inBag("dqb")) {
            all.add(map("Max", text(f.max), "MinSgInvested", text(f.minShengou),
                    "FundStateName", f.canShengou ? "可购买" : "暂停购买", "FundCode", f.code, "FundName", f.name,
                    "UnitAcc", unitAccrual(f), "Navdate", today.format(DAY), "Annual7D", String.valueOf(f.yield7d),
                    "Annual14D", String.valueOf(f.yield7d), "Annual28D", String.valueOf(f.yield7d),
                    "Annual35D", String.valueOf(f.yield7d), "FundState", f.canShengou ? "0" : "5"));
        }
        List<Object> rounds = new ArrayList<>();
        rounds.add(map("round", "-1", "FixedBagSaleFundList", all));
        return success(map("FixedBagSaleFundList", rounds));
    }

    /**
     * 定期宝 trade records of one QueryType, newest first, one page of PageSize from the 1-based
     * Index (FundFixedTradeQueryActivity, 10109): Data.datas, Data.totle (the count of all of
     * them) and Data.Period (how far back they go).
     */
    synchronized String fixedOrders(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        String type = request.param("QueryType", "1");
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.customerNo.equals(a.customerNo) && o.type.equals(type)) {
                mine.add(o);
            }
        }
        int index = Math.max(1, Integer.parseInt(request.param("Index", "1")));
        int size = Math.max(1, Integer.parseInt(request.param("PageSize", "20")));
        List<Object> rows = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(mine.size(), index * size); i++) {
            Order o = mine.get(i);
            rows.add(map("appTime", o.appTime, "workDay", o.workDay, "amount", o.amount,
                    "businType", BUSINESS[Integer.parseInt(o.type)], "raleBank", o.bank, "FixedBagState", o.state,
                    "FundName", o.fundName, "FundCode", o.fundCode, "PreCfmDate", o.confirmDate,
                    "Remark", o.remark, "LargeRedemFlag", "0"));
        }
        return success(map("datas", rows, "totle", mine.size(), "Period", "三个月"));
    }

    /**
     * 定期宝 holdings grouped by product for the sell screen (FundFixedFundSellAndAppointActivity,
     * 10092): Data.FixBagSharesGroupByFunds, each with its Shares; StateColor "red" marks a share
     * that may be sold now, "gray" one that may not.
     */
    synchronized String fixedSharesByFund(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Object> groups = new ArrayList<>();
        for (Holding h : of(a.customerNo, "dqb")) {
            FundCatalog.Fund f = server.funds.find(h.fundCode);
            Map<String, Object> share = map("FundCode", h.fundCode, "FundName", h.fundName,
                    "AvailVol", text(h.vol - h.frozen), "TotalVol", text(h.vol), "ExpireField", window(h),
                    "StateColor", stateColor(h),
                    "NextExpiredDate", h.expireDate, "DrawAccountDate", window(h).substring(11));
            List<Object> shares = new ArrayList<>();
            shares.add(share);
            groups.add(map("FundName", h.fundName, "FundCode", h.fundCode, "TotalVol", text(h.vol),
                    "UnitAccrual", unitAccrual(f), "Navdate", today.format(DAY),
                    "Annual7D", f == null ? "0" : String.valueOf(f.yield7d),
                    "MinSh", text(f == null ? 0 : f.minShuhui), "MinHold", text(f == null ? 0 : f.minChicang),
                    "FundTypeName", "定期宝", "TotalProfit", text(profit(h)), "Shares", shares));
        }
        return success(map("FixBagSharesGroupByFunds", groups));
    }

    /**
     * The sellable shares of one product by card (FundFixedFundSellAndAppointActivity, 10093:
     * UserId, FundCode): Data.Funds, each with its FinancialShares and their bank Shares.
     */
    synchronized String financialShares(StubRequest request) {
        AccountHandler accounts = server.area(AccountHandler.class);
        AccountHandler.Account a = accounts == null ? null : accounts.account(request.param("UserId", ""));
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Object> funds = new ArrayList<>();
        for (Holding h : of(a.customerNo, "dqb")) {
            if (!h.fundCode.equals(request.param("FundCode", ""))) {
                continue;
            }
            FundCatalog.Fund f = server.funds.find(h.fundCode);
            String free = text(h.vol - h.frozen);
            String shareId = "S" + h.customerNo + h.fundCode;
            List<Object> banks = new ArrayList<>();
            banks.add(map("BankAccountNo", "A" + h.customerNo, "BankCode", h.bankCode, "BankName", h.bankName,
                    "BankCardNo", h.bankCardNo, "ShareId", shareId, "AvailableShare", free));
            List<Object> financial = new ArrayList<>();
            financial.add(map("BankCode", h.bankCode, "BankName", h.bankName, "BankCardNo", h.bankCardNo,
                    "ShareId", shareId, "TotalShare", text(h.vol), "AvailableShare", free,
                    "ShareRegisterDate", h.registerDate == null ? "" : h.registerDate.format(DAY),
                    "ExpirationDateFormat", h.expireDate.substring(5), "ExpirationDate", h.expireDate,
                    // read as the way to sell (FundFixedFundSellAndAppointActivity.sellFund): 0 at once, once due; else booked
                    "IsExpired", due(h) ? 0 : 1, "DrawAccountDate", window(h).substring(11),
                    "Shares", banks));
            funds.add(map("FundCode", h.fundCode, "FundName", h.fundName, "EnableSg", f != null && f.canShengou,
                    "EnableRg", f != null && f.canRengou, "EnableSh", h.sellable, "FinancialShares", financial));
        }
        return success(map("Funds", funds));
    }

    /**
     * The customer's booked withdrawals, one page of PageSize from the 1-based Index
     * (FundFixedFundSellAndAppointActivity, 15017): Data.TotalCount and Data.AppointmentPlans.
     */
    synchronized String appointmentList(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Appointment> mine = appointmentsOf(a.customerNo);
        int index = Math.max(1, Integer.parseInt(request.param("Index", "1")));
        int size = Math.max(1, Integer.parseInt(request.param("PageSize", "20")));
        List<Object> plans = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(mine.size(), (long) index * size); i++) {
            Appointment ap = mine.get(i);
            String tail = ap.bankCardNo.length() > 4 ? ap.bankCardNo.substring(ap.bankCardNo.length() - 4) : ap.bankCardNo;
            plans.add(map("FundName", ap.fundName, "FundCode", ap.fundCode, "ApplySheetserialNo", ap.serialNo,
                    "TransactionDate", ap.transactionDate, "DrawAccountDate", ap.drawDate, "ApplyAmount", ap.amount,
                    "BankName", ap.bankName, "BankCardNo", ap.bankCardNo, "ApplyTime", ap.applyTime,
                    "ExpireField", "9:30-15:00", "BankCode", ap.bankCode, "RedeemFlag", "顺延",
                    "RelatvieBank", ap.bankName + "(" + tail + ")"));
        }
        return success(map("TotalCount", mine.size(), "AppointmentPlans", plans));
    }

    /** Cancels one booked withdrawal (FundCancelAppointPreviewActivity: CustomerNo, Password MD5, AppSheetSerialNo). */
    synchronized String cancelAppointment(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Password", ""))) {
            return failure(504, "交易密码错误");
        }
        for (Appointment ap : appointmentsOf(a.customerNo)) {
            if (ap.serialNo.equals(request.param("AppSheetSerialNo", ""))) {
                appointments.remove(ap);
                if (ap.order != null) {
                    ap.order.state = "已撤销";
                }
                Holding h = fixedHolding(a.customerNo, ap.fundCode);
                if (h != null) {
                    h.frozen = Math.max(0, round(h.frozen - Double.parseDouble(ap.amount)));
                }
                return success(map("AppSheetSerialNo", ap.serialNo));
            }
        }
        return failure(1, "该预约不存在或已撤销");
    }

    /**
     * 指数宝 trade records (FundIndexQueryTransationActivity: QueryType "1" applications, "2"
     * confirmations, "3" dividends; one page of PageSize from the 1-based Index). The purchases
     * and redeems show as applications; the stand-in confirms and pays out nothing, so the other two are empty.
     */
    synchronized String indexOrders(StubRequest request) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        String type = request.param("QueryType", "1");
        List<Order> mine = new ArrayList<>();
        if ("1".equals(type)) {
            for (Order o : orders) {
                if (o.customerNo.equals(a.customerNo) && o.type.startsWith("zsb")) {
                    mine.add(o);
                }
            }
        }
        int index = Math.max(1, Integer.parseInt(request.param("Index", "1")));
        int size = Math.max(1, Integer.parseInt(request.param("PageSize", "20")));
        List<Object> rows = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(mine.size(), (long) index * size); i++) {
            Order o = mine.get(i);
            rows.add(map("AppSheetSerialNo", "Z" + (mine.size() - i), "FundCode", o.fundCode, "FundName", o.fundName,
                    "BankName", o.bank, "BankCardNo", "", "BusinType", o.type.equals("zsb") ? "买入" : "卖出",
                    "AppAmount", o.type.equals("zsb") ? o.amount : "", "AppVol", o.type.equals("zsb") ? "" : o.amount,
                    "AppState", o.state, "IsProcessing", !o.revoked, "AppTime", o.appTime, "TransactionDate", o.workDay,
                    "PageName", ""));
        }
        String list = "1".equals(type) ? "IndexBagBusinApplyList" : "2".equals(type) ? "IndexBagBusinCfmList" : "IndexBagBusinDividendsList";
        return success(map(list, rows, "IndexBagBusinApplyCount", mine.size(), "Period", "三个月"));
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
        row.put("AvailableVol", round(h.vol - h.frozen));
        row.put("TotalVol", round(h.vol));
        row.put("UnConfirmedShare", 0);
        row.put("AllowBusin", "1");
        row.put("EnableSg", f != null && f.canShengou);
        row.put("EnableRg", f != null && f.canRengou);
        row.put("EnableDt", true);
        row.put("EnableSh", h.sellable);
        row.put("BankName", h.bankName);
        row.put("BankCardNo", h.bankCardNo);
        row.put("BankCode", h.bankCode);
        row.put("ShareId", "S" + h.customerNo + h.fundCode);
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
        // paid from 活期宝 (PayWay 800): the amount leaves the trade area's balance, as a fund purchase's does
        boolean byCash = "800".equals(request.param("PayWay", ""));
        if (byCash) {
            TradeOrderHandler trade = server.area(TradeOrderHandler.class);
            TradeOrderHandler.Book book = trade == null ? null : trade.book(a.customerNo);
            if (book == null || BigDecimal.valueOf(amount).compareTo(book.cash) > 0) {
                return failure(4, "活期宝余额不足");
            }
            book.cash = book.cash.subtract(BigDecimal.valueOf(amount));
        }
        Holding h = null;
        for (Holding each : of(a.customerNo, bag)) {
            if (each.fundCode.equals(f.code)) {
                h = each;
            }
        }
        if (h == null) {
            h = new Holding(a.customerNo, f.code, f.name, bag);
            h.registerDate = today;
            h.expireDate = expiry(f, today);
            holdings.add(h);
        }
        for (AccountHandler.Card c : a.cards) {
            if (h.bankCardNo.isEmpty()) {
                h.bankCode = c.bankCode;
                h.bankName = c.bankName;
                h.bankCardNo = c.cardNo;
            }
        }
        // index shares: the amount less its purchase fee (as the pay screen shows it) at the net worth
        double vol = "dqb".equals(bag) ? amount : round((amount - TradeOrderHandler.purchaseFee(java.math.BigDecimal.valueOf(amount),
                byCash).doubleValue()) / f.nav);
        h.vol += vol;
        h.cost += amount;
        String workDay = nextWorkDay(today).format(DAY);
        String confirm = nextWorkDay(nextWorkDay(today)).format(DAY);
        if ("dqb".equals(bag)) {
            Order o = new Order(a.customerNo, "1", f.code, f.name, text(amount), LocalDateTime.now().format(TIME),
                    workDay, confirm);
            o.bank = h.bankName;
            numbered(o, vol, byCash);
            orders.add(0, o);
            return success(map("FundCode", f.code, "FundName", f.name, "Amount", text(amount),
                    "ApplyWorkDay", workDay, "ConfirmTime", confirm, "PayState", "1",
                    "Desc", "支付成功", "Remark", ""));
        }
        Order o = new Order(a.customerNo, "zsb", f.code, f.name, text(amount), LocalDateTime.now().format(TIME),
                workDay, confirm);
        o.bank = h.bankName;
        o.state = "已受理";
        numbered(o, vol, byCash);
        orders.add(0, o);
        return success(map("FundCode", f.code, "FundName", f.name, "ApplyAmount", text(amount),
                "ApplyWorkDay", workDay, "ExceptConfirmTime", confirm, "Status", "1",
                "ApplyTime", LocalDateTime.now().format(TIME), "Desc", "支付成功", "ReMark", "",
                "ChargeState", "成功"));
    }

    /** Makes a purchase's order one that 撤单 lists: its number, what it bought and how it was paid. */
    private void numbered(Order o, double vol, boolean byCash) {
        o.serialNo = o.type.toUpperCase() + (++serial);
        o.vol = vol;
        o.paidByCash = byCash;
    }

    /** A sale or redemption took from the holding, or a booking froze part of it: its purchases so far can no longer be revoked. */
    private void soldFrom(Holding h) {
        for (Order o : orders) {
            if (o.customerNo.equals(h.customerNo) && o.fundCode.equals(h.fundCode)) {
                o.serialNo = null;
            }
        }
    }

    /** The customer's purchases of the product (bag "dqb" or "zsb") that can still be revoked. */
    private List<Order> revocableOf(String customerNo, String bag) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.customerNo.equals(customerNo) && o.serialNo != null && !o.revoked
                    && o.type.equals("dqb".equals(bag) ? "1" : "zsb")) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * 定期宝撤单 / 指数宝撤单 list (FundWithdrawalHelper, business module 3 and 4: Uid): Data.RevokeList,
     * the purchases not revoked yet and made since the product's last sale, redemption or booked sale.
     */
    synchronized String revokeList(StubRequest request, String bag) {
        AccountHandler.Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : revocableOf(a.customerNo, bag)) {
            String card = "";
            for (Holding h : of(a.customerNo, bag)) {
                card = h.fundCode.equals(o.fundCode) ? h.bankCardNo : card;
            }
            rows.add(map("SerialNo", o.serialNo, "AppAmount", o.amount, "AppVol", "0", "FundName", o.fundName,
                    "FundCode", o.fundCode, "AppTime", o.appTime, "Workday", o.workDay,
                    "BusinType", "dqb".equals(bag) ? BUSINESS[1] : "买入", "BankName", o.paidByCash ? "活期宝" : o.bank,
                    "BankCardNo", card, "AppState", o.state, "AppStateType", "1"));
        }
        return success(map("RevokeList", rows));
    }

    /** The customer's purchase of a product that the order number names and that can be revoked; null when none. */
    public synchronized Order revocable(String customerNo, String serialNo) {
        for (Order o : orders) {
            if (o.customerNo.equals(customerNo) && serialNo.equals(o.serialNo) && !o.revoked) {
                return o;
            }
        }
        return null;
    }

    /**
     * Revokes a purchase (the trade area's Cancel, which the 撤单 password screen sends for every
     * business module): the order is marked 已撤单 and leaves the list, and what it bought leaves
     * the holding (the holding goes when nothing is left). The caller gives the money back.
     */
    public synchronized Order revoke(String customerNo, String serialNo) {
        Order o = revocable(customerNo, serialNo);
        if (o == null) {
            return null;
        }
        o.revoked = true;
        o.state = "已撤单";
        for (Holding h : of(customerNo, "1".equals(o.type) ? "dqb" : "zsb")) {
            if (h.fundCode.equals(o.fundCode)) {
                h.vol = Math.max(0, round(h.vol - o.vol));
                h.cost = Math.max(0, round(h.cost - Double.parseDouble(o.amount)));
                if (h.vol <= 0) {
                    holdings.remove(h);
                }
            }
        }
        return o;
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
