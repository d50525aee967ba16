// Stand-in for the app's backend: trade orders, holdings and dividend modes (tests only).
package com.elveza.android.stub;

import static com.elveza.android.stub.ConfigHandler.map;
import static com.elveza.android.stub.TradeHandler.failure;
import static com.elveza.android.stub.TradeHandler.success;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Buying, the holdings and assets that the trade tab and the holding detail show,
 * the dividend mode, selling, converting, subscribing and cancelling, per customer. The
 * customers are AccountHandler's accounts (the request's Uid, UserId or CustomerNo): their trade
 * password and bound cards are the account's. Each keeps a book here: the cash-treasure balance,
 * the holdings with their dividend modes and the orders. A purchase checks the trade password (sent
 * as the MD5 hex of the plain password, as Md5Digest does), lowers the balance when paid from the
 * cash treasure, adds the shares at the fund's net value and shows up in the holdings, the
 * transaction records and the trade query (TradeQueryHandler).
 * Paths: ApiUrls.tradeHome450Url = base + /User/home/, tradeHome451Url = /Business/home/,
 * hqbUrl = /Business/hqb/. The user info and bank card list (MyAssetUserInfo, BanksWithOpenTime)
 * are AccountHandler's.
 */
public class TradeOrderHandler {
    private static final com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private int serial = 1000;

    /** The trade book of one customer: the cash-treasure (活期宝) balance, the holdings and the orders. */
    public static class Book {
        final AccountHandler.Account account;
        /** 活期宝 balance in yuan. */
        BigDecimal cash = new BigDecimal("10000.00");
        /** fund code -> holding */
        final Map<String, Holding> holdings = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        /** 财富币 and the card coupons (卡券) by name, which the trade tab's wallet shows. */
        int points;
        final List<String> coupons = new ArrayList<>();

        Book(AccountHandler.Account account) {
            this.account = account;
        }

        /** The account's bound cards, in the form the trade answers carry them. */
        List<Map<String, Object>> cards() {
            List<Map<String, Object>> list = new ArrayList<>();
            for (AccountHandler.Card c : account.cards) {
                list.add(map("AccountNo", account.customerNo, "BankCode", c.bankCode, "BankName", c.bankName,
                        "BankCardNo", c.cardNo, "BankState", "0", "BankAvaVol", "0", "HasBranch", c.branchNo.isEmpty() ? "0" : "1",
                        "NeedBranch", false, "CanPayment", true, "EnableTips", false, "Tips", ""));
            }
            return list;
        }

        /** The first bound card, which pays and takes the money here. */
        Map<String, Object> card() {
            return cards().get(0);
        }

        public BigDecimal cash() {
            return cash;
        }

        /** The dividend mode of a held fund: 1 cash, 0 reinvested. */
        public int dividendMethod(String code) {
            return holdings.get(code).dividendMethod;
        }

        /** The shares held of a fund, or null when it is not held. */
        public BigDecimal shares(String code) {
            Holding h = holdings.get(code);
            return h == null ? null : h.shares;
        }
    }

    /** The books by customer number. */
    private final Map<String, Book> books = new LinkedHashMap<>();

    private final StubServer server;

    static class Holding {
        String code, name;
        BigDecimal shares = BigDecimal.ZERO, cost = BigDecimal.ZERO;
        int dividendMethod = 1; // 1 cash dividend, 0 reinvest
        String bankCardNo;
        /** The 组合宝 portfolio the fund was bought in (id and name), null outside one. */
        String portfolioId, portfolioName;
    }

    static class Order {
        String serialNo, code, name, typeName, date, amountText, stateName, time;
        int type;
        /** For a purchase: the amount, the shares it bought and whether 活期宝 paid it (its cancel can only go back there). */
        BigDecimal amount = BigDecimal.ZERO, shares = BigDecimal.ZERO;
        boolean paidByCash, cancelled;
        /** Its record in the trade query, which a cancel ends. */
        TradeQueryHandler.Record record;
    }

    public TradeOrderHandler(StubServer server) {
        this.server = server;
        on("/Business/home/GetFundInfo", this::fundInfo);
        on("/Business/hqb/bankwithhqb", this::banksWithCash);
        on("/Business/home/RateV2", this::rate);
        on("/Business/hqb/sgv2", this::purchase);
        on("/User/home/GetMyAssetDetails", this::assetDetails);
        on("/User/home/GetMyZhbAssetDetails", this::portfolioDetails);
        on("/User/home/GetShareDetail", this::shareDetail);
        on("/User/home/GetProfitList", this::profitList);
        on("/User/home/GetTransactionRecords", this::transactionRecords);
        on("/User/home/GetDividendsList", this::dividends);
        on("/Business/hqb/getworkdaybyfcode", this::workday);
        on("/User/home/SetDividendsMethod", this::setDividendMethod);
        on("/Business/home/GetTransFromFundList", this::transferable);
        on("/Business/home/GetTransIntoFundList", this::transferTargets);
        on("/Business/home/GetOperateFundTransferData", this::transferRules);
        on("/Business/home/OperateFundTransfer", this::transfer);
        on("/User/home/MyAssetMain", this::assetMain);
        on("/User/home/GetMyAssetTotal", this::assetTotal);
        on("/Business/home/GetAppsWithPayCancel", this::cancellable);
        on("/Business/home/CancelOption", this::cancelOption);
        on("/Business/home/Cancel", this::cancel);
        on("/User/home/MyAssetMyFundInfoList", this::sellableFunds);
        on("/Business/hqb/GetMarketTextBeforeRedemption", this::sellRules);
        on("/Business/hqb/MakeRedemption", this::sell);
        on("/Business/home/SubscribeFund", this::subscribe);
        on("/Business/home/SFTransferPreview", this::seriesRules);
        on("/Business/home/SFTransfer", this::seriesTransfer);
        on("/User/home/MyAssetsFinancialShares", this::expiringProducts);
        on("/User/home/GetUserAppointment", this::appointments);
        on("/Business/hqb/GetMinRedemption2Hqb", this::sellToCashRules);
        on("/Business/hqb/index.html", this::cashPage);
        on("/FundPoint/", this::pointPage);
        on("/FundUnit/AssetAnalysics/", this::assetAnalysisPage);
    }

    /**
     * The books of the customers signed in now (a session token given at login). The web pages
     * are opened with the customer only in the address's fragment (after "#"), which a browser
     * does not send, so they show the signed-in customers' books.
     */
    synchronized List<Book> signedIn() {
        List<Book> list = new ArrayList<>();
        AccountHandler accounts = server.area(AccountHandler.class);
        if (accounts != null) {
            for (AccountHandler.Account a : accounts.accounts) {
                Book b = a.cToken.isEmpty() ? null : book(a.customerNo);
                if (b != null) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The cash treasure's page (FundCashTreasureActivity loads index.html, its view and fund in the
     * fragment): the 活期宝 fund with its seven-day yield, the balance and the purchases it paid.
     */
    synchronized String cashPage(StubRequest r) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活期宝</title></head><body>");
        for (FundCatalog.Fund f : server.funds.inBag("hqb")) {
            page.append("<p>").append(html(f.name)).append(" 七日年化").append(f.yield7d).append("%</p>");
        }
        List<Book> books = signedIn();
        if (books.isEmpty()) {
            page.append("<p>请先登录</p>");
        }
        for (Book b : books) {
            page.append("<h2>").append(html(b.account.name)).append(" 活期宝余额 ").append(b.cash.toPlainString()).append("元</h2><ul>");
            for (Order o : b.orders) {
                if (o.paidByCash) {
                    page.append("<li>").append(o.time).append(' ').append(html(o.name)).append(' ').append(o.typeName).append(' ')
                            .append(yuan(o.amount)).append("元 ").append(html(o.stateName)).append("</li>");
                }
            }
            page.append("</ul>");
        }
        return page.append("</body></html>").toString();
    }

    /** The books of the customer that the page's uid names, else of the customers signed in. */
    private List<Book> pageBooks(StubRequest r) {
        Book named = book(r.param("uid", ""));
        return named != null ? java.util.Collections.singletonList(named) : signedIn();
    }

    /**
     * 财富币 and 卡券 (FundWebLauncher's points page, UrlConfig.pointUrl; the coupons page is asked
     * for with "#coupons" and its parameters after it, which are not sent): the points and coupons
     * of the customer.
     */
    synchronized String pointPage(StubRequest r) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>财富币</title></head><body>");
        List<Book> books = pageBooks(r);
        if (books.isEmpty()) {
            page.append("<p>请先登录</p>");
        }
        for (Book b : books) {
            page.append("<h2>").append(html(b.account.name)).append(" 财富币 ").append(b.points).append("</h2><h3>卡券</h3><ul>");
            for (String c : b.coupons) {
                page.append("<li>").append(html(c)).append("</li>");
            }
            page.append(b.coupons.isEmpty() ? "<li>暂无卡券</li>" : "").append("</ul>");
        }
        return page.append("</body></html>").toString();
    }

    /** 资产分析 (AssetsNoticeClickListener, uid in the query): the customer's assets by kind, 活期宝 and the funds held by type. */
    synchronized String assetAnalysisPage(StubRequest r) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>资产分析</title></head><body>");
        List<Book> books = pageBooks(r);
        if (books.isEmpty()) {
            page.append("<p>请先登录</p>");
        }
        for (Book b : books) {
            Map<String, BigDecimal> byType = new LinkedHashMap<>();
            byType.put("活期宝", b.cash);
            for (Holding h : b.holdings.values()) {
                FundCatalog.Fund f = server.funds.find(h.code);
                String type = f == null || f.fundType == null ? "其他" : f.fundType;
                byType.merge(type, BigDecimal.valueOf(h.shares.doubleValue() * nav(h.code)), BigDecimal::add);
            }
            BigDecimal total = BigDecimal.ZERO;
            for (BigDecimal v : byType.values()) {
                total = total.add(v);
            }
            page.append("<h2>").append(html(b.account.name)).append(" 总资产 ").append(yuan(total)).append("元</h2><ul>");
            for (Map.Entry<String, BigDecimal> e : byType.entrySet()) {
                BigDecimal share = total.signum() == 0 ? BigDecimal.ZERO
                        : e.getValue().multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP);
                page.append("<li>").append(html(e.getKey())).append(' ').append(yuan(e.getValue())).append("元 ")
                        .append(share.toPlainString()).append("%</li>");
            }
            page.append("</ul>");
        }
        return page.append("</body></html>").toString();
    }

    /** A refusal, answered as it is: no such customer, a wrong trade password, a request not taken. */
    static final class Refused extends RuntimeException {
        final String answer;

        Refused(String answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    private void on(String path, Endpoint endpoint) {
        server.on(path, request -> {
            try {
                return endpoint.answer(request);
            } catch (Refused refused) {
                return refused.answer;
            }
        });
    }

    /**
     * The book of the customer that the request names (Uid, UserId or CustomerNo), one of the accounts
     * of AccountHandler; null when no such account exists.
     */
    public synchronized Book book(String customerNo) {
        AccountHandler accounts = server.area(AccountHandler.class);
        AccountHandler.Account account = accounts == null ? null : accounts.account(customerNo);
        if (account == null || account.cards.isEmpty()) {
            return null;
        }
        return books.computeIfAbsent(customerNo, k -> new Book(account));
    }

    /** The customer the request names, or else the one whose session token (cToken) it carries. */
    String customerNo(StubRequest r) {
        String named = r.param("Uid", r.param("UserId", r.param("CustomerNo", "")));
        AccountHandler accounts = server.area(AccountHandler.class);
        if (named.isEmpty() && accounts != null) {
            for (AccountHandler.Account a : accounts.accounts) {
                if (!a.cToken.isEmpty() && a.cToken.equals(r.param("cToken", ""))) {
                    return a.customerNo;
                }
            }
        }
        return named;
    }

    /** Gives the customer a holding of a fund bought earlier for amount yuan at its nav (a test's start). */
    public synchronized void hold(String customerNo, String fundCode, String amount) {
        FundCatalog.Fund f = server.funds.find(fundCode);
        Book b = book(customerNo);
        Holding h = holding(b, f, String.valueOf(b.card().get("BankCardNo")));
        h.shares = h.shares.add(new BigDecimal(amount).divide(BigDecimal.valueOf(nav(fundCode)), 2, RoundingMode.DOWN));
        h.cost = h.cost.add(new BigDecimal(amount));
    }

    /** As {@link #hold(String, String, String)}, bought in the 组合宝 portfolio portfolioId named portfolioName. */
    public synchronized void hold(String customerNo, String fundCode, String amount, String portfolioId, String portfolioName) {
        hold(customerNo, fundCode, amount);
        Holding h = book(customerNo).holdings.get(fundCode);
        h.portfolioId = portfolioId;
        h.portfolioName = portfolioName;
    }

    /** The customer's book; a request of no known customer is asked to log in again. */
    private Book book(StubRequest r) {
        Book b = book(customerNo(r));
        if (b == null) {
            throw new Refused(failure(4, "请重新登录"));
        }
        return b;
    }

    /**
     * The customer's book when the request's trade password (in the parameter key, the MD5 hex of
     * the plain password) is the account's; else refused with 504, as the app reads a wrong one.
     */
    private Book checked(StubRequest r, String key) {
        Book b = book(r);
        if (!b.account.passwordMd5.equalsIgnoreCase(r.param(key, ""))) {
            throw new Refused(failure(504, "交易密码错误"));
        }
        return b;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    /** The customer's holding of a fund, opened on the first card when there is none yet. */
    private static Holding holding(Book b, FundCatalog.Fund f, String bankCardNo) {
        Holding h = b.holdings.get(f.code);
        if (h == null) {
            h = new Holding();
            h.code = f.code;
            h.name = f.name;
            h.bankCardNo = bankCardNo;
            b.holdings.put(f.code, h);
        }
        return h;
    }

    /** Records an accepted application in the trade query area, when it is there; the record, or null. */
    private TradeQueryHandler.Record applied(Book b, String code, String businType, String amount, String volume, boolean paidByCash) {
        TradeQueryHandler query = server.area(TradeQueryHandler.class);
        if (query != null) {
            Map<String, Object> card = b.card();
            return query.apply(b.account.customerNo, code, businType, amount, volume,
                    paidByCash ? "活期宝" : String.valueOf(card.get("BankName")), String.valueOf(card.get("BankCardNo")));
        }
        return null;
    }

    synchronized String fundInfo(StubRequest r) {
        FundCatalog.Fund f = server.funds.find(r.param("fundCode"));
        if (f == null) {
            return failure(1, "基金不存在");
        }
        // a regular investment plan (定投, FundThrowCreateActivity) buys a fund that is on sale
        return success(map("FundCode", f.code, "EnableSg", f.canShengou, "EnableRg", f.canRengou,
                "EnableTransIn", f.canShengou, "EnableDt", f.canShengou,
                "CanMakeAppointment", false, "FixedOpen", false, "FixedOpenTip", ""));
    }

    synchronized String banksWithCash(StubRequest r) {
        Book b = book(r);
        Map<String, Object> cash = new LinkedHashMap<>(b.card());
        cash.put("BankAvaVol", b.cash.toPlainString());
        List<Object> hqb = new ArrayList<>();
        hqb.add(cash);
        // FundThrowSelectBankListActivity links the text from "保留0.01元" on
        String payText = "活期宝可用余额" + b.cash.subtract(new BigDecimal("0.01")).max(BigDecimal.ZERO).toPlainString()
                + "元，每次支付后需保留0.01元";
        return success(map("ZhbText", "", "HqbPayText", payText, "HqbPayDiscountText", "", "BankCacdPayDiscountText", "",
                "HqbBanks", hqb, "Banks", b.cards()));
    }

    /** The buy fee rules (RateV2's DiscountRateList), which the purchases here charge by. */
    static List<Map<String, Object>> feeRules() {
        List<Map<String, Object>> rules = new ArrayList<>();
        rules.add(map("LowerLimit", 0, "UpperLimit", 1000000, "Rate", 0.015, "Discount", 0.1, "DiscountCash", 0.1,
                "DiscountTips", "1折", "DiscountCashTips", "1折"));
        rules.add(map("LowerLimit", 1000000, "UpperLimit", 99999999, "Rate", 1000, "Discount", 1, "DiscountCash", 1,
                "DiscountTips", "", "DiscountCashTips", ""));
        return rules;
    }

    /**
     * The fee of a purchase of amount yuan, as the pay screens show it (FundPurchasePayActivity,
     * FundIndexPurchasePayActivity): the first rule whose range holds the amount; a rate up to 1 is
     * taken out of the amount, amount - amount / (1 + rate x discount), the cash discount when 活期宝
     * pays; a larger rate is a fee in yuan. Rounded to the fen as shown.
     */
    public static BigDecimal purchaseFee(BigDecimal amount, boolean paidByCash) {
        double a = amount.doubleValue();
        for (Map<String, Object> rule : feeRules()) {
            if (a >= ((Number) rule.get("LowerLimit")).doubleValue() && a <= ((Number) rule.get("UpperLimit")).doubleValue()) {
                double rate = ((Number) rule.get("Rate")).doubleValue();
                double discount = ((Number) rule.get(paidByCash ? "DiscountCash" : "Discount")).doubleValue();
                double fee = rate <= 1 ? a - a / (1 + rate * discount) : rate;
                return BigDecimal.valueOf(fee).setScale(2, RoundingMode.HALF_EVEN);
            }
        }
        return BigDecimal.ZERO;
    }

    synchronized String rate(StubRequest r) {
        FundCatalog.Fund f = server.funds.find(r.param("FundCode"));
        double min = f == null ? 10 : Math.max(f.minShengou, 10);
        return success(map("MinBusinLimit", min, "MaxBusinLimit", 50000000, "DiscountRateList", feeRules()));
    }

    /** 申购: trade password, amount and payment checked; the balance, holdings and records follow. */
    synchronized String purchase(StubRequest r) {
        Order o = buy(checked(r, "Pwd"), r, "FundAmount", false);
        return success(map("SubscriptioResult", map("FundName", o.name, "ApplyAmount", yuan(o.amount),
                "ApplyWorkDay", o.date, "ExceptConfirmTime", o.date, "Status", "1", "ApplyTime", o.time, "Desc", "",
                "ReMark", "", "ChargeState", "", "ProfitTime", o.date, "IsHongKong", "0", "SerialNo", o.serialNo)));
    }

    /**
     * An application to buy (申购, at the fund's nav) or to subscribe (认购, at par) that the fund
     * takes, of at least its minimum (the amount in the parameter amountKey); paid from 活期宝 (PayWay
     * 800) it lowers the balance. The shares are held, and the order is kept and goes to the trade query.
     */
    private Order buy(Book b, StubRequest r, String amountKey, boolean subscription) {
        FundCatalog.Fund f = server.funds.find(r.param("FundCode"));
        String what = subscription ? "认购" : "购买";
        if (f == null || !(subscription ? f.canRengou : f.canShengou)) {
            throw new Refused(failure(2, f == null ? "基金不存在" : subscription ? "该基金不在认购期" : f.disableSgReason));
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param(amountKey));
        } catch (RuntimeException e) {
            throw new Refused(failure(3, what + "金额有误"));
        }
        double min = Math.max(subscription ? f.minRengou : f.minShengou, 10);
        if (amount.doubleValue() < min) {
            throw new Refused(failure(3, what + "金额不能低于" + min + "元"));
        }
        boolean paidByCash = "800".equals(r.param("PayWay"));
        if (paidByCash) {
            if (amount.compareTo(b.cash) > 0) {
                throw new Refused(failure(4, "活期宝余额不足"));
            }
            b.cash = b.cash.subtract(amount);
        }
        // a purchase buys with the amount less the fee that the pay screen shows
        BigDecimal net = subscription ? amount : amount.subtract(purchaseFee(amount, paidByCash));
        BigDecimal shares = net.divide(BigDecimal.valueOf(subscription ? 1.0 : nav(f.code)), 2, RoundingMode.DOWN);
        Holding h = holding(b, f, String.valueOf(b.card().get("BankCardNo")));
        h.shares = h.shares.add(shares);
        h.cost = h.cost.add(amount);
        String typeName = subscription ? "认购" : "申购";
        Order o = record(b, f.code, f.name, subscription ? 20 : 22, typeName, today(), yuan(amount) + "元", "已受理");
        o.time = now();
        o.amount = amount;
        o.shares = shares;
        o.paidByCash = paidByCash;
        o.record = applied(b, f.code, typeName, yuan(amount), null, paidByCash);
        return o;
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private Order record(Book b, String code, String name, int type, String typeName, String date, String amountText, String state) {
        Order o = new Order();
        o.serialNo = String.valueOf(serial++);
        o.code = code;
        o.name = name;
        o.type = type;
        o.typeName = typeName;
        o.date = date;
        o.amountText = amountText;
        o.stateName = state;
        b.orders.add(0, o);
        return o;
    }

    private double nav(String code) {
        FundCatalog.Fund f = server.funds.find(code);
        return f == null || f.nav <= 0 ? 1.0 : f.nav;
    }

    /** ModelType as the holding header reads it: 0 money-market, 2 other funds. */
    private int modelType(String code) {
        FundCatalog.Fund f = server.funds.find(code);
        return f != null && f.fundType != null && f.fundType.contains("货币") ? 0 : 2;
    }

    private String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** 我的基金产品 (FundTradeRequests.parseAssetSummary). */
    synchronized String assetDetails(StubRequest r) {
        Book b = book(r);
        List<Object> details = new ArrayList<>();
        double total = 0, profit = 0;
        for (Holding h : b.holdings.values()) {
            double value = h.shares.doubleValue() * nav(h.code);
            double p = value - h.cost.doubleValue();
            total += value;
            profit += p;
            FundCatalog.Fund f = server.funds.find(h.code);
            details.add(map("FundName", h.name, "FundCode", h.code, "FundType", f == null ? "001" : f.fundType,
                    "FundNav", String.valueOf(nav(h.code)), "Navdate", "", "UnitAccrual", "", "DailyRise", "0.00",
                    "UnConfirmedBuyShare", "0", "ModelType", modelType(h.code), "Tips", new ArrayList<>(), "FdProfit", money(p),
                    "NoFormatFdProfit", String.valueOf(p), "TotalAmount", money(value), "NoFormatTotalAmount", String.valueOf(value),
                    "IncomeType", ""));
        }
        return success(map("TotalAmount", money(total), "TotalProfit", money(profit),
                "NoAssertTip", b.holdings.isEmpty() ? "您还没有持有基金" : "",
                "LastExpiredDateTip", map("TipColour", "#666666", "TipContent", ""), "AssetDetails", details));
    }

    /**
     * 组合宝 (FundTradeRequests.parseZhAssetSummary, request 26528): one entry per portfolio and card
     * (the card asked for, else all) of the holdings bought in a portfolio, at the funds' navs.
     */
    synchronized String portfolioDetails(StubRequest r) {
        Book b = book(r);
        String card = r.param("BankCardNo", "");
        Map<String, List<Holding>> portfolios = new LinkedHashMap<>();
        for (Holding h : b.holdings.values()) {
            if (h.portfolioId != null && h.shares.signum() > 0 && (card.isEmpty() || card.equals(h.bankCardNo))) {
                portfolios.computeIfAbsent(h.portfolioId + "|" + h.bankCardNo, k -> new ArrayList<>()).add(h);
            }
        }
        List<Object> details = new ArrayList<>();
        double total = 0, profit = 0;
        for (List<Holding> held : portfolios.values()) {
            double value = 0, cost = 0;
            for (Holding h : held) {
                value += h.shares.doubleValue() * nav(h.code);
                cost += h.cost.doubleValue();
            }
            total += value;
            profit += value - cost;
            Holding h = held.get(0);
            details.add(map("FundCode", h.portfolioId, "FundName", h.portfolioName, "BankCardNo", h.bankCardNo,
                    "ReletiveBank", b.card().get("BankName") + "|" + h.bankCardNo.substring(h.bankCardNo.length() - 4),
                    "BankAccountNo", b.card().get("AccountNo"), "TotalAmount", money(value), "DailyProfit", "0.00",
                    "TotalProfit", money(value - cost)));
        }
        return success(map("TotalAmount", money(total), "TotalProfit", money(profit), "TotalDailyProfit", "0.00",
                "NoAssertTip", "", "ZhbAssetDetails", details));
    }

    /** 持仓详情 (FundTradeJsonParser.parseFundDetail): ErrorCode 0 and Data. */
    synchronized String shareDetail(StubRequest r) {
        Book b = book(r);
        Holding h = b.holdings.get(r.param("FundCode"));
        if (h == null) {
            return failure(1, "没有该基金的持仓");
        }
        double nav = nav(h.code);
        double value = h.shares.doubleValue() * nav;
        List<Object> shares = new ArrayList<>();
        shares.add(map("BankName", b.card().get("BankName"), "BankCode", b.card().get("BankCode"),
                "BankCardNo", h.bankCardNo, "ShareId", "S" + h.code, "BankAccountNo", b.card().get("AccountNo"),
                "AvailableShare", h.shares.toPlainString(), "BankCardType", 0, "ZhName", "", "PortfoliosId", ""));
        String dividendName = h.dividendMethod == 1 ? "现金分红" : "红利再投资";
        return success(map("FundName", h.name, "FundType", "001", "TotalAmount", money(value),
                "TotalProfit", money(value - h.cost.doubleValue()), "ModelType", modelType(h.code), "AvailableShare", h.shares.toPlainString(),
                "TotalVol", h.shares.toPlainString(), "UnConfirmedBuyShare", 0, "UnConfirmedSellShare", 0, "AdvancedAmount", "0",
                "FundNav", String.valueOf(nav), "Navdate", "", "DailyRise", "0.00", "Price", String.valueOf(nav),
                "CostPrice", h.shares.signum() == 0 ? "0" : h.cost.divide(h.shares, 4, RoundingMode.HALF_UP).toPlainString(),
                "TotalProfitRate", h.cost.signum() == 0 ? "0.00%" : money((value - h.cost.doubleValue()) * 100 / h.cost.doubleValue()) + "%",
                "EnableSg", true, "EnableSh", true, "EnableRation", true, "EnableModifyDividend", true,
                "DividendMethod", String.valueOf(h.dividendMethod), "DivedendMethodName", dividendName,
                "MinSg", "10", "Rate", 0.015, "Discount", 0.1, "Shares", shares));
    }

    /** 盈亏走势 (FundTradeJsonParser.parseProfitList): today's point of the holding, at the fund's nav. */
    synchronized String profitList(StubRequest r) {
        Book b = book(r);
        Holding h = b.holdings.get(r.param("FundCode"));
        List<Object> points = new ArrayList<>();
        if (h != null && Integer.parseInt(r.param("Start", "0")) == 0) {
            double value = h.shares.doubleValue() * nav(h.code);
            points.add(map("FundNav", String.valueOf(nav(h.code)), "Navdate", today(), "UnitAccrual", "",
                    "DailyProfit", "0.00", "DailyRise", "0.00", "TotalProfit", money(value - h.cost.doubleValue()),
                    "Shares", h.shares.toPlainString()));
        }
        return success(map("ProfitList", points));
    }

    /** 交易记录 (FundTradeJsonParser.parseTransactionRecords), ten a page. */
    synchronized String transactionRecords(StubRequest r) {
        Book b = book(r);
        String code = r.param("FundCode");
        int page = Integer.parseInt(r.param("PageIndex", "1"));
        int size = Integer.parseInt(r.param("PageSize", "10"));
        List<Order> mine = new ArrayList<>();
        for (Order o : b.orders) {
            if (code == null || code.equals(o.code)) {
                mine.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Order o = mine.get(i);
            list.add(map("SerialNumber", o.serialNo, "TransactionType", o.type, "TransactionTypeName", o.typeName,
                    "TransactionDate", o.date, "TransactionCountString", o.amountText, "TransactionState", 1,
                    "TransactionStateName", o.stateName, "Colour", "#ff4400", "Charge", "", "Nav", "",
                    "EnableConfirmInfo", false));
        }
        return success(map("TotalCount", mine.size(), "FundName", mine.isEmpty() ? "" : mine.get(0).name,
                "TransactionRecords", list));
    }

    /** 分红方式列表 (DividendBean), one entry per holding, or the one fund asked for. */
    synchronized String dividends(StubRequest r) {
        Book b = book(r);
        String code = r.param("FundCode");
        List<Object> list = new ArrayList<>();
        for (Holding h : b.holdings.values()) {
            if (code != null && !code.equals(h.code)) {
                continue;
            }
            list.add(map("FundCode", h.code, "FundName", h.name, "DividendId", "D" + h.code,
                    "DividendMethod", h.dividendMethod, "DividendMethodName", h.dividendMethod == 1 ? "现金分红" : "红利再投资",
                    "IsHasCancel", false, "IsOnWay", false, "HasZhShare", 0, "WorkDay", ""));
        }
        return success(map("DividendList", list, "Tips", "分红方式修改后，以基金公司确认为准",
                "ProfitInvestTips", "红利自动转为基金份额", "CashProfitTips", "红利以现金形式发放到银行卡", "WorkDay", today()));
    }

    synchronized String workday(StubRequest r) {
        String day = today();
        return success(map("Result", map("ConfirmDateForDividend", day)));
    }

    /** 修改分红方式: trade password checked, the holding's mode changes and a record is kept. */
    synchronized String setDividendMethod(StubRequest r) {
        Book b = checked(r, "Password");
        String id = r.param("DividendsId", "");
        Holding h = b.holdings.get(id.startsWith("D") ? id.substring(1) : id);
        if (h == null) {
            return failure(2, "没有该基金的持仓");
        }
        h.dividendMethod = Integer.parseInt(r.param("DividendsMethod", "1"));
        String now = now();
        Order o = record(b, h.code, h.name, 29, "修改分红方式", now.substring(0, 10),
                h.dividendMethod == 1 ? "现金分红" : "红利再投资", "已受理");
        return success(map("ApplyTime", now, "ConfirmTime", now.substring(0, 10),
                "JumpParams", map("BusinSerialNo", o.serialNo, "BusinessType", "029")));
    }

    private double fundAssets(Book b) {
        double total = 0;
        for (Holding h : b.holdings.values()) {
            total += h.shares.doubleValue() * nav(h.code);
        }
        return total;
    }

    private double fundProfit(Book b) {
        double profit = 0;
        for (Holding h : b.holdings.values()) {
            profit += h.shares.doubleValue() * nav(h.code) - h.cost.doubleValue();
        }
        return profit;
    }

    /**
     * 交易首页总览 (FundTradeMainFragment, request 26520): cash treasure plus the funds held. The cash
     * treasure's daily profit is yesterday's, the last day it earned; its date goes out as 每日收益 prints it
     * between its brackets (MM-dd).
     */
    synchronized String assetMain(StubRequest r) {
        Book b = book(r);
        double funds = fundAssets(b);
        double profit = fundProfit(b);
        List<Object> types = new ArrayList<>();
        types.add(map("AssetName", "活期宝", "AssetTip", "", "AssetValue", b.cash.toPlainString(), "DetailUrl", ""));
        types.add(map("AssetName", "基金", "AssetTip", "", "AssetValue", money(funds), "DetailUrl", ""));
        return success(map("Points", String.valueOf(b.points), "TotalBenifit", profit, "TotalDailyBenifit", 0.0,
                "HqbValue", b.cash.doubleValue(), "HqbDailyBenifit", 0.0,
                "HqbDailyBenifitDate", java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd")),
                "DqbValue", 0.0, "FixedBagfdProfit", 0.0, "TotalFundAsset", funds, "TotalFundProfit", profit,
                "GDLCShares", 0.0, "TotalFinancialFdProfit", 0.0, "ZcsAsset", 0.0, "ZsbValue", 0.0, "ZsbBenifit", 0.0,
                "AdvancedAmount", 0.0, "HqbTips", "", "PtjjTips", "", "ZcsTips", "", "ZhbAssetCount", "",
                "BankCount", b.account.cards.size(), "CardCoupons", String.valueOf(b.coupons.size()), "AssetTypes", types, "BenifitType", "1",
                "DailyBenifit", "0.00", "DailyBenifitDate", "", "TotalValue", b.cash.doubleValue() + funds));
    }

    /** 总资产 (request 26580). */
    synchronized String assetTotal(StubRequest r) {
        Book b = book(r);
        return success(map("TotalValue", b.cash.doubleValue() + fundAssets(b), "TotalBenifit", fundProfit(b),
                "TotalDailyBenifit", 0.0));
    }

    private Order purchaseOrder(Book b, String serialNo) {
        for (Order o : b.orders) {
            if (o.type == 22 && !o.cancelled && o.serialNo.equals(serialNo)) {
                return o;
            }
        }
        return null;
    }

    /** 撤单列表 (FundWithdrawalHelper, type cdlist): the purchases not cancelled yet. */
    synchronized String cancellable(StubRequest r) {
        Book b = book(r);
        List<Object> apps = new ArrayList<>();
        for (Order o : b.orders) {
            if (o.type == 22 && !o.cancelled) {
                apps.add(map("serialNo", o.serialNo, "fundCode", o.code, "fundName", o.name,
                        "bankName", o.paidByCash ? "活期宝" : b.card().get("BankName"),
                        "bankCardNo", b.card().get("BankCardNo"), "businType", o.typeName,
                        "appAmount", yuan(o.amount), "appVol", "0",
                        "appState", o.stateName, "appTime", o.time, "appStateType", "1"));
            }
        }
        return success(map("Apps", apps));
    }

    synchronized String cancelOption(StubRequest r) {
        Book b = book(r);
        Order o = purchaseOrder(b, r.param("AppSheetSerialNo"));
        // a 定期宝 or 指数宝 purchase (business module 3, 4) is the product area's
        PalmHandler palm = server.area(PalmHandler.class);
        PalmHandler.Order product = palm == null ? null : palm.revocable(b.account.customerNo, r.param("AppSheetSerialNo", ""));
        if (o == null && product == null) {
            return failure(1, "该笔交易不能撤单");
        }
        return success(map("CancelOption", (o == null ? product.paidByCash : o.paidByCash) ? 2 : 1, "ReletiveBank", b.card().get("BankName"),
                "CancelOptionCancelBackToCashBag", "", "CancelOptionCancelBackToBank", "",
                "CancelOptionOnlyBackToCashBag", "", "CancelOptionCashBagBenifit", ""));
    }

    /**
     * 撤单: trade password checked; the shares go back out, the trade query's record ends as 已撤单 and
     * the money goes back to 活期宝 when CancelBackTo is 1 (a 活期宝 payment can only go back there; a card
     * payment goes to the card with 0, outside the book). A 定期宝 or 指数宝 purchase is revoked in the
     * product area ({@link PalmHandler#revoke}), refunded the same way.
     */
    synchronized String cancel(StubRequest r) {
        Book b = checked(r, "Password");
        Order o = purchaseOrder(b, r.param("AppSheetSerialNo"));
        PalmHandler palm = server.area(PalmHandler.class);
        PalmHandler.Order product = o == null && palm != null ? palm.revoke(b.account.customerNo, r.param("AppSheetSerialNo", "")) : null;
        boolean toCash = "1".equals(r.param("CancelBackTo"));
        if (product != null) {
            if (toCash) {
                b.cash = b.cash.add(new BigDecimal(product.amount));
            }
            return success(map("SerialNo", product.serialNo));
        }
        if (o == null) {
            return failure(2, "该笔交易不能撤单");
        }
        o.cancelled = true;
        o.stateName = "已撤单";
        Holding h = b.holdings.get(o.code);
        if (h != null) {
            h.shares = h.shares.subtract(o.shares).max(BigDecimal.ZERO);
            h.cost = h.cost.subtract(o.amount).max(BigDecimal.ZERO);
        }
        if (o.record != null) {
            server.area(TradeQueryHandler.class).cancel(o.record);
        }
        if (toCash) {
            b.cash = b.cash.add(o.amount);
        }
        return success(map("SerialNo", o.serialNo));
    }

    /** 卖基金 list (FundRedemptionActivity, AssetsData.setAssetsDataV2): one entry per holding with shares. */
    synchronized String sellableFunds(StubRequest r) {
        Book b = book(r);
        List<Object> list = new ArrayList<>();
        for (Holding h : b.holdings.values()) {
            if (h.shares.signum() <= 0) {
                continue;
            }
            FundCatalog.Fund f = server.funds.find(h.code);
            double value = h.shares.doubleValue() * nav(h.code);
            list.add(map("ShareId", "S" + h.code, "FundCode", h.code, "FundName", h.name, "BankCardNo", h.bankCardNo,
                    "BankName", b.card().get("BankName"), "BankCode", b.card().get("BankCode"),
                    "FundCompany", f == null ? "" : f.company, "FundCompanyNo", f == null ? "" : f.companyCode,
                    "FundType", f == null ? "001" : f.fundType, "FundTypeName", f == null ? "" : f.fundType,
                    "Nav", String.valueOf(nav(h.code)), "Date", "", "HoldingShare", h.shares.toPlainString(),
                    "AvailableShare", h.shares.toPlainString(), "RefMarketVal", money(value),
                    "FloatProfitLoss", money(value - h.cost.doubleValue()), "UnAllocatedRevenue", "0", "Method",
                    String.valueOf(h.dividendMethod), "MethodReason", "", "FdProfit", money(value - h.cost.doubleValue())));
        }
        return success(map("FundInfo", list));
    }

    /**
     * 赎回规则 (RedemptionHelper.parseTriggerSettings): back to the card and to 活期宝 are open; an
     * ordinary fund (not of a product account) may also go into another ordinary fund on sale, by a
     * conversion (StateOfFundTransfor) or by selling to buy it (StateOfTransIntoOtherFund, the
     * all-round transfer), when the catalogue has one.
     */
    synchronized String sellRules(StubRequest r) {
        FundCatalog.Fund f = server.funds.find(r.param("FundCode"));
        int into = 0;
        for (FundCatalog.Fund other : server.funds.all()) {
            if (f != null && f.bag == null && other.bag == null && other.canShengou && !other.code.equals(f.code)) {
                into = 1;
            }
        }
        return success(map("StateOfBackToBankCard", 1, "StateOfNormallyBackToCashBag", 1, "StateOfQuicklyBackToCashBag", 0,
                "StateOfTransIntoOtherFund", into, "StateOfFundTransfor", into, "BackToBankMarkText", "T+1日确认",
                "NormallyBackToCashBagMarkText", "T+1日确认后转入活期宝", "QuicklyBackToCashBagMarkText", "",
                "TransIntoOtherFundConfirmMarkText", into == 1 ? "T+1日确认后买入" : "", "PlanRedeemToCashBagMarketingTips", "",
                "TransIntoOtherFundMarkText", into == 1 ? "卖出后买入其他基金，省去到账等待" : "",
                "QuicklyBackToCashBagSorryMarkText", "", "TransIntoOtherFundSorryMarkText", "", "LateMarkText", "",
                "TransIntoOtherFundLateMarkText", "", "PopupNormallyBackToCashBagMarkText", "",
                "PopupQuicklyBackToCashBagMarkText", "", "FundTransforMarkTextOne", "", "FundTransforMarkTextTwo", ""));
    }

    /**
     * 赎回 (RedemptionHelper.requestRedeemSubmit): trade password and share checked; the shares leave
     * the holding at the fund's nav, and a sale back to 活期宝 (PayType cash) raises its balance.
     */
    synchronized String sell(StubRequest r) {
        Book b = checked(r, "Password");
        String shareId = r.param("ShareID", "");
        Holding h = b.holdings.get(shareId.startsWith("S") ? shareId.substring(1) : shareId);
        BigDecimal vol;
        try {
            vol = new BigDecimal(r.param("Vol"));
        } catch (RuntimeException e) {
            return failure(3, "卖出份额有误");
        }
        PalmHandler palm = server.area(PalmHandler.class);
        if (h == null && palm != null && palm.fixedShare(b.account.customerNo, shareId) != null) {
            return sellFixed(b, r, palm, shareId, vol);
        }
        if (h == null) {
            return failure(2, "没有该基金的持仓");
        }
        if (vol.signum() <= 0 || vol.compareTo(h.shares) > 0) {
            return failure(3, "可用份额不足");
        }
        BigDecimal amount = vol.multiply(BigDecimal.valueOf(nav(h.code))).setScale(2, RoundingMode.DOWN);
        h.cost = h.cost.subtract(h.cost.multiply(vol).divide(h.shares, 2, RoundingMode.HALF_UP));
        h.shares = h.shares.subtract(vol);
        if ("cash".equals(r.param("PayType"))) {
            b.cash = b.cash.add(amount);
        }
        String now = now();
        String day = now.substring(0, 10);
        Order o = record(b, h.code, h.name, 24, "赎回", day, vol.toPlainString() + "份", "已受理");
        applied(b, h.code, "赎回", null, vol.toPlainString(), false);
        return success(map("FundName", h.name, "ApplyTime", now, "AcceptMarkText", "申请已受理", "ConfirmDate", day,
                "ConfirmMarkText", "基金公司确认", "ConfirmDateForRecharge", day, "ConfirmMarkTextForRecharge", "",
                "VisualableDate", day, "VisualableMarkText", "资金到账", "CashArriveDate", day,
                "JumpParams", map("BusinSerialNo", o.serialNo, "BusinessType", "024")));
    }

    /**
     * A fixed-term (定期宝) share sold at once (FundRedemptionPwdActivity, business module 3): the
     * product area takes it out of the holding (due ones only); the yuan go to the card, or to
     * 活期宝 (PayType cash), whose balance goes up.
     */
    private String sellFixed(Book b, StubRequest r, PalmHandler palm, String shareId, BigDecimal vol) {
        PalmHandler.Holding held = palm.fixedShare(b.account.customerNo, shareId);
        BigDecimal amount;
        try {
            amount = BigDecimal.valueOf(palm.sellFixed(b.account.customerNo, shareId, vol.doubleValue())).setScale(2, RoundingMode.DOWN);
        } catch (IllegalArgumentException e) {
            return failure(3, e.getMessage());
        }
        if ("cash".equals(r.param("PayType"))) {
            b.cash = b.cash.add(amount);
        }
        String now = now();
        String day = now.substring(0, 10);
        return success(map("FundName", held.fundName, "ApplyTime", now, "AcceptMarkText", "取出" + yuan(amount) + "元",
                "ConfirmDate", day, "ConfirmMarkText", "基金公司确认", "ConfirmDateForRecharge", day,
                "ConfirmMarkTextForRecharge", "", "VisualableDate", day, "VisualableMarkText", "资金到账", "CashArriveDate", day,
                "JumpParams", map("BusinSerialNo", String.valueOf(serial++), "BusinessType", "024")));
    }

    /**
     * 卖出到活期宝的规则 (FundRedemptionConfirmActivity, request 11: FundCode, SellWay, ApplyTime for a
     * booked sale, HqbRechargeFundCode): the least a sale takes and the dates; the money goes into the
     * 活期宝 fund asked for, else the catalogue's first. FundInMaxBuyDay is the most shares the sale
     * takes (FundAmountChecker.validateSellOut): the customer's free shares of the fund, here and in
     * the product area.
     */
    synchronized String sellToCashRules(StubRequest r) {
        FundCatalog.Fund f = server.funds.find(r.param("FundCode"));
        if (f == null) {
            return failure(1, "基金不存在");
        }
        FundCatalog.Fund cashFund = server.funds.find(r.param("HqbRechargeFundCode", ""));
        if (cashFund == null || !"hqb".equals(cashFund.bag)) {
            List<FundCatalog.Fund> cashFunds = server.funds.inBag("hqb");
            cashFund = cashFunds.isEmpty() ? f : cashFunds.get(0);
        }
        java.time.LocalDate from = "1".equals(r.param("SellWay")) && r.param("ApplyTime") != null
                ? java.time.LocalDate.parse(r.param("ApplyTime").substring(0, 10)) : java.time.LocalDate.now();
        java.time.LocalDate confirm = PalmHandler.nextWorkDay(from);
        Book b = book(customerNo(r));
        BigDecimal most = b == null || b.holdings.get(f.code) == null ? BigDecimal.ZERO : b.holdings.get(f.code).shares;
        PalmHandler palm = server.area(PalmHandler.class);
        if (palm != null) {
            for (PalmHandler.Holding h : palm.holdings) {
                if (h.customerNo.equals(customerNo(r)) && h.fundCode.equals(f.code)) {
                    most = most.add(BigDecimal.valueOf(h.vol - h.frozen));
                }
            }
        }
        return success(map("MinVol", String.valueOf(f.minShuhui), "FundInMaxBuyDay", most.setScale(2, RoundingMode.DOWN).toPlainString(),
                "CashBagFundCode", cashFund.code, "CashBagFundName", cashFund.name, "CashBagFundCanIn", cashFund.canShengou,
                "ApplyWorkDate", from.toString(), "ConfirmDate", confirm.toString(),
                "BankAccountDate", PalmHandler.nextWorkDay(confirm).toString(), "RechargeConfirmDate", confirm.toString()));
    }

    /** 认购 (FundPurchasePwdActivity.requestSubscription): as a purchase, answered in the subscription form. */
    synchronized String subscribe(StubRequest r) {
        Order o = buy(checked(r, "Password"), r, "Amount", true);
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "", "Message", "认购申请已受理",
                "Data", map("FundCode", o.code, "FundName", o.name, "Amount", yuan(o.amount),
                        "ApplyWorkDay", o.date, "ExceptConfirmTime", o.date, "PayState", "1", "ApplyTime", o.time, "Remark", "",
                        "ChargeState", "")));
    }

    /** 超级转换规则 (FundTransferController, request 4). */
    synchronized String seriesRules(StubRequest r) {
        Book b = book(r);
        Holding h = b.holdings.get(r.param("FundOut"));
        if (h == null) {
            return failure(1, "没有该基金的持仓");
        }
        String day = today();
        return success(map("TranOutFund", map("MinSaleShares", "1", "MinHoldShares", "1", "FundOutPreDate", day),
                "TranInFund", map("FundInPreDate", day), "RuleResult1", "1", "RuleResult2", h.shares.toPlainString(), "TipMessage", ""));
    }

    /** 超级转换 (request 6): as the normal conversion, with the series answer. */
    synchronized String seriesTransfer(StubRequest r) {
        Order o = convert(r, "FundOut", "FundIn", "FundAmount", "超级转换");
        return success(map("ApplyTime", o.time, "ApplyWorkDay", o.date, "ExceptConfirmTime", o.date, "EarningTime", o.date,
                "FundInName", server.funds.find(r.param("FundIn")).name, "FundOutName", o.name,
                "JumpParams", map("BusinSerialNo", o.serialNo, "BusinessType", "036")));
    }

    /**
     * A conversion (the trade password in Pwd): the volume (parameter volKey) of the out fund that is
     * held (outKey) moves into the in fund (inKey) at their navs; the order is kept and goes to the
     * trade query.
     */
    private Order convert(StubRequest r, String outKey, String inKey, String volKey, String typeName) {
        Book b = checked(r, "Pwd");
        Holding from = b.holdings.get(r.param(outKey));
        FundCatalog.Fund to = server.funds.find(r.param(inKey));
        if (from == null || to == null) {
            throw new Refused(failure(2, "基金不存在"));
        }
        BigDecimal vol;
        try {
            vol = new BigDecimal(r.param(volKey));
        } catch (RuntimeException e) {
            throw new Refused(failure(3, "转换份额有误"));
        }
        if (vol.signum() <= 0 || vol.compareTo(from.shares) > 0) {
            throw new Refused(failure(3, "可用份额不足"));
        }
        BigDecimal costPart = from.cost.multiply(vol).divide(from.shares, 2, RoundingMode.HALF_UP);
        from.shares = from.shares.subtract(vol);
        from.cost = from.cost.subtract(costPart);
        Holding in = holding(b, to, from.bankCardNo);
        double value = vol.doubleValue() * nav(from.code);
        in.shares = in.shares.add(BigDecimal.valueOf(value / nav(to.code)).setScale(2, RoundingMode.DOWN));
        in.cost = in.cost.add(costPart);
        Order o = record(b, from.code, from.name, 36, typeName, today(), r.param(volKey) + "份", "已受理");
        o.time = now();
        applied(b, from.code, typeName, null, r.param(volKey), false);
        return o;
    }

    /** 到期产品 (FundExpireProductsActivity): the funds held here have no expiry date, so the list is empty. */
    synchronized String expiringProducts(StubRequest r) {
        return success(map("FinancialShares", new ArrayList<>()));
    }

    /** 预约 count (FundExpireProductsActivity badge): no bookings are kept here. */
    synchronized String appointments(StubRequest r) {
        return success(map("AppointmentCount", 0));
    }

    /** 可转换的基金 (FundTransferController.parseTransferableFunds): every holding with shares. */
    synchronized String transferable(StubRequest r) {
        Book b = book(r);
        List<Object> list = new ArrayList<>();
        for (Holding h : b.holdings.values()) {
            double value = h.shares.doubleValue() * nav(h.code);
            list.add(map("FundName", h.name, "FundCode", h.code, "EnableTransOut", h.shares.signum() > 0,
                    "AvailableShare", h.shares.toPlainString(), "HoldingShare", h.shares.toPlainString(),
                    "RefMarketVal", money(value)));
        }
        return success(map("TransferableFunds", list));
    }

    /** 可转入的基金: the other funds of the catalogue that can be bought, grouped by type. */
    synchronized String transferTargets(StubRequest r) {
        String from = r.param("FundCode");
        Map<String, List<String>> byType = new LinkedHashMap<>();
        for (FundCatalog.Fund f : server.funds.all()) {
            if (f.canShengou && !f.code.equals(from) && f.bag == null) {
                byType.computeIfAbsent(f.fundType == null ? "其他" : f.fundType, k -> new ArrayList<>()).add(f.code);
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            groups.add(map("FundTypeName", e.getKey(), "TransIntoFunds", e.getValue()));
        }
        return success(map("AvailableFundList", groups));
    }

    /** 转换规则: the out fund's share on the card and its limits. */
    synchronized String transferRules(StubRequest r) {
        Book b = book(r);
        Holding h = b.holdings.get(r.param("OutFundCode"));
        if (h == null) {
            return failure(1, "没有该基金的持仓");
        }
        List<Object> shares = new ArrayList<>();
        String card = h.bankCardNo;
        shares.add(map("AvailableShare", h.shares.toPlainString(), "BankCardIdentity", b.card().get("BankName") + "|"
                        + card.substring(card.length() - 4), "BankCode", b.card().get("BankCode"), "ShareID", "S" + h.code,
                "ShortBankCardNo", card.substring(card.length() - 4)));
        // RuleResult1 and 2 are the least and most shares that one conversion takes (FundAmountChecker)
        return success(map("Shares", shares, "TranOutFund", map("MinSaleShares", "1", "MinHoldShares", "1"),
                "RuleResult1", "1", "RuleResult2", h.shares.toPlainString()));
    }

    /** 转换申请: trade password checked; the shares leave the out fund and enter the in fund at their navs. */
    synchronized String transfer(StubRequest r) {
        Order o = convert(r, "FromFundCode", "ToFundCode", "TransferVol", "转换");
        return success(map("ApplyTime", o.time, "ExceptConfirmTime", o.date,
                "JumpParams", map("BusinSerialNo", o.serialNo, "BusinessType", "036")));
    }
}
