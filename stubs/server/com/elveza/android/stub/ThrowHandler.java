// Stand-in for the app's backend: the regular investment plan (定投) service (tests only).
package com.elveza.android.stub;

import java.time.DayOfWeek;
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
 * The plan endpoints under the trade base address (/Business/home/, ApiUrls.tradeHome451Url):
 * GetNextDate, AddRationPlan, GetInvestmentPlan, GetInvestmentDetailV2, ModifyRationPlan,
 * PauseRationPlan, RestoreRationPlan, StopRationPlan, ModifyRationPlanRemark and
 * GetRationHistoryList, and the plan's trade records under the deal query service
 * (/FundDealInqueryInterface/Origination/GetQueryInfoList). Plans are kept per customer: a plan
 * created shows in the list, pause / restore / stop change its State ("0" running, "1" paused,
 * "2" stopped), and every call that takes the trade password (its MD5, as the app sends it)
 * refuses a wrong one, as AccountHandler's accounts hold it.
 */
public class ThrowHandler {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五"};

    /** One plan. */
    public static class Plan {
        public final String serialNo, customerNo, fundCode, fundName;
        public String bankCode, bankName, bankCardNo;
        public String amount, periodType, period, state = "0", remark = "";
        /** "1" when the plan is paid from the cash account (活期宝), "0" from the bank card. */
        public String payType = "0";
        public final String createDate;
        public String nextTradeDate;
        /** The debits made for the plan: time, amount and state text. */
        public final List<String[]> debits = new ArrayList<>();

        Plan(String serialNo, String customerNo, String fundCode, String fundName, String createDate) {
            this.serialNo = serialNo;
            this.customerNo = customerNo;
            this.fundCode = fundCode;
            this.fundName = fundName;
            this.createDate = createDate;
        }
    }

    private final StubServer server;
    public final List<Plan> plans = new ArrayList<>();
    private int serial = 1000;
    /** The day the answers count from; tests may move it. */
    public LocalDate today = LocalDate.now();

    public ThrowHandler(StubServer server) {
        this.server = server;
        server.on("/Business/home/GetNextDate", this::nextDate);
        server.on("/Business/home/AddRationPlan", this::add);
        server.on("/Business/home/GetInvestmentPlan", this::list);
        server.on("/Business/home/GetInvestmentDetailV2", this::detail);
        server.on("/Business/home/ModifyRationPlan", this::modify);
        server.on("/Business/home/PauseRationPlan", r -> changeState(r, "0", "1", "计划暂停成功"));
        server.on("/Business/home/RestoreRationPlan", r -> changeState(r, "1", "0", "计划恢复成功"));
        server.on("/Business/home/StopRationPlan", r -> changeState(r, null, "2", "计划终止成功"));
        server.on("/Business/home/ModifyRationPlanRemark", this::remark);
        server.on("/Business/home/GetRationHistoryList", this::history);
        server.on("/FundDealInqueryInterface/Origination/GetQueryInfoList", this::records);
    }

    public synchronized Plan plan(String serialNo) {
        for (Plan p : plans) {
            if (p.serialNo.equals(serialNo)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The app's cycle codes (CycleDatePickerDialog.resolveCycleType, FundThrowModifyActivity's
     * period table): 3 每月 (RationDate / Period the day of month), 2 双周 and 1 每周 (the weekday
     * 1-5), 4 每日.
     */
    static String periodTypeName(String periodType) {
        switch (periodType) {
            case "1":
                return "每周";
            case "2":
                return "双周";
            case "4":
                return "每日";
            default:
                return "每月";
        }
    }

    static String periodName(String periodType, String period) {
        int n = parse(period, 1);
        if ("1".equals(periodType) || "2".equals(periodType)) {
            return WEEKDAYS[Math.max(1, Math.min(5, n)) - 1];
        }
        return "4".equals(periodType) ? "" : n + "日";
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean workday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** The first debit day after today for the period (today itself when it counts and is one). */
    public LocalDate nextDay(String periodType, String period, boolean todayCounts) {
        if (todayCounts && workday(today)) {
            return today;
        }
        int n = parse(period, 1);
        LocalDate d = today.plusDays(1);
        for (int i = 0; i < 62; i++, d = d.plusDays(1)) {
            boolean hit;
            switch (periodType) {
                case "1":
                case "2":
                    hit = d.getDayOfWeek().getValue() == Math.max(1, Math.min(5, n));
                    break;
                case "4":
                    hit = workday(d);
                    break;
                default:
                    hit = d.getDayOfMonth() == n;
            }
            if (hit) {
                // a day of month on a weekend is debited on the next workday
                while (!workday(d)) {
                    d = d.plusDays(1);
                }
                return d;
            }
        }
        return d;
    }

    String nextDate(StubRequest request) {
        boolean todayCounts = "true".equalsIgnoreCase(request.param("IsCurworkdayEffect", "false"));
        LocalDate next = nextDay(request.param("PeriodType", "3"), request.param("RationDate", "1"), todayCounts);
        return success(map("NextDay", next.format(DAY), "IsToday", next.equals(today)));
    }

    /** The account of the request's customer, or null when the trade password (MD5) is wrong. */
    private AccountHandler.Account checked(StubRequest request, String customerNo) {
        AccountHandler accounts = server.area(AccountHandler.class);
        AccountHandler.Account a = accounts == null ? null : accounts.account(customerNo);
        String password = request.param("Password", request.param("PassWord", ""));
        if (a == null || !a.passwordMd5.equalsIgnoreCase(password)) {
            return null;
        }
        return a;
    }

    private static String customer(StubRequest request) {
        return request.param("CustomerNo", request.param("Uid", request.param("UserId", "")));
    }

    synchronized String add(StubRequest request) {
        String customerNo = customer(request);
        AccountHandler.Account a = checked(request, customerNo);
        if (a == null) {
            return failure(504, "交易密码错误");
        }
        String fundCode = request.param("FundCode", "");
        FundCatalog.Fund fund = server.funds.find(fundCode);
        if (fund == null) {
            return failure(2, "基金" + fundCode + "不存在");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.param("AmountOrVol", ""));
        } catch (RuntimeException e) {
            return failure(3, "请输入定投金额");
        }
        if (amount <= 0) {
            return failure(3, "请输入定投金额");
        }
        Plan p = new Plan(String.valueOf(++serial), customerNo, fundCode, fund.name, today.format(DAY));
        p.amount = String.format("%.2f", amount);
        p.periodType = request.param("PeriodType", "3");
        p.period = request.param("Period", "1");
        p.remark = request.param("DingTouRemark", "");
        p.payType = request.param("PayType", "0");
        String account = request.param("BankAccountNo", "");
        AccountHandler.Card card = a.cards.isEmpty() ? null : a.cards.get(0);
        for (AccountHandler.Card c : a.cards) {
            if (c.cardNo.equals(account) || c.bankCode.equals(account)) {
                card = c;
            }
        }
        if (card != null) {
            p.bankCode = card.bankCode;
            p.bankName = card.bankName;
            p.bankCardNo = card.cardNo;
        } else {
            p.bankCode = "";
            p.bankName = "";
            p.bankCardNo = account;
        }
        boolean todayPay = "true".equalsIgnoreCase(request.param("IsCurrWorkDayEffect", "false")) && workday(today);
        LocalDate first = nextDay(p.periodType, p.period, todayPay);
        if (todayPay) {
            p.debits.add(new String[]{LocalDateTime.now().format(TIME), p.amount, "扣款成功"});
            first = nextDay(p.periodType, p.period, false);
        }
        p.nextTradeDate = first.format(DAY);
        plans.add(p);
        Map<String, Object> data = answer(p, "定投计划设置成功");
        data.put("IsTodayApply", String.valueOf(todayPay));
        data.put("OpenTime", "15:00");
        data.put("PayState", todayPay ? "1" : "0");
        data.put("PayStateTip", todayPay ? "首期已扣款" : "");
        return success(data);
    }

    /** What the plan operations answer (their result screens read these). */
    private Map<String, Object> answer(Plan p, String description) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BusinSerialNo", p.serialNo);
        data.put("ApplyTime", LocalDateTime.now().format(TIME));
        data.put("ApplyWorkDay", today.format(DAY));
        data.put("FundName", p.fundName);
        data.put("FundCode", p.fundCode);
        data.put("PeriodTypeName", periodTypeName(p.periodType));
        data.put("PeriodName", periodName(p.periodType, p.period));
        data.put("AmountOrVol", p.amount);
        data.put("Remark", p.remark);
        data.put("Description", description);
        // a stopped plan debits no more, a paused one not while it is paused
        data.put("RationReminder", "2".equals(p.state) ? "计划已终止，不再扣款"
                : "1".equals(p.state) ? "计划暂停期间不扣款" : "下次扣款日" + p.nextTradeDate);
        data.put("NextWorkDate", p.nextTradeDate);
        return data;
    }

    private static Map<String, Object> detailOf(Plan p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BusinSerialNo", p.serialNo);
        m.put("FundCode", p.fundCode);
        m.put("FundName", p.fundName);
        m.put("BankName", p.bankName);
        m.put("BankCode", p.bankCode);
        String card = p.bankCardNo == null ? "" : p.bankCardNo;
        m.put("BankCardNo", card.length() > 4 ? card.substring(card.length() - 4) : card);
        m.put("BankFullCardNo", card);
        m.put("AmountOrVol", p.amount);
        m.put("PeriodType", p.periodType);
        m.put("PeriodTypeName", periodTypeName(p.periodType));
        m.put("PeriodName", periodName(p.periodType, p.period));
        m.put("NextTradeDate", "0".equals(p.state) ? p.nextTradeDate : "");
        m.put("NextTradeTimes", p.debits.size() + 1);
        m.put("State", p.state);
        m.put("StateDesc", "0".equals(p.state) ? "进行中" : "1".equals(p.state) ? "已暂停" : "已终止");
        // the detail's payment block: "0" a next debit day is set
        m.put("StateDescType", "0");
        m.put("ReletiveBank", p.bankName + (card.length() > 4 ? "(" + card.substring(card.length() - 4) + ")" : "")
                + ("1".equals(p.payType) ? " 活期宝" : ""));
        m.put("CreateDate", p.createDate);
        m.put("Remark", p.remark);
        m.put("PlanBusinState", p.state);
        return m;
    }

    /**
     * Every running or paused plan (RequestType 1), or those in one PlanState, and the total of the
     * running ones' next debit; the older plan screen also reads the plans paid from the cash
     * account (HqbPlanList) and those in index-bag funds (ZsbPlanList) apart.
     */
    synchronized String list(StubRequest request) {
        String customerNo = customer(request);
        String wanted = request.param("PlanState");
        List<Object> list = new ArrayList<>(), hqb = new ArrayList<>(), zsb = new ArrayList<>();
        double total = 0;
        for (Plan p : plans) {
            if (!p.customerNo.equals(customerNo)) {
                continue;
            }
            if (wanted != null ? !wanted.equals(p.state) : "2".equals(p.state)) {
                continue;
            }
            list.add(detailOf(p));
            if ("1".equals(p.payType)) {
                hqb.add(detailOf(p));
            }
            if (server.funds.inBag("zsb").stream().anyMatch(f -> f.code.equals(p.fundCode))) {
                zsb.add(detailOf(p));
            }
            if ("0".equals(p.state)) {
                total += Double.parseDouble(p.amount);
            }
        }
        return success(map("TotalAmount", total, "PlanList", list, "HqbPlanList", hqb, "ZsbPlanList", zsb));
    }

    synchronized String detail(StubRequest request) {
        Plan p = plan(request.param("Sno", request.param("BusinSerialNo", "")));
        return p == null ? failure(4, "定投计划不存在") : success(detailOf(p));
    }

    synchronized String modify(StubRequest request) {
        Plan p = plan(request.param("BusinSerialNo", request.param("businSerialNo", "")));
        if (p == null) {
            return failure(4, "定投计划不存在");
        }
        if (checked(request, p.customerNo) == null) {
            return failure(504, "交易密码错误");
        }
        if ("2".equals(p.state)) {
            return failure(5, "计划已终止，不能修改");
        }
        try {
            double amount = Double.parseDouble(request.param("AmountOrVol", p.amount));
            if (amount <= 0) {
                return failure(3, "请输入定投金额");
            }
            p.amount = String.format("%.2f", amount);
        } catch (RuntimeException e) {
            return failure(3, "请输入定投金额");
        }
        p.periodType = request.param("PeriodType", p.periodType);
        p.period = request.param("Period", p.period);
        p.nextTradeDate = nextDay(p.periodType, p.period, false).format(DAY);
        return success(answer(p, "计划修改成功"));
    }

    /** Moves a plan from state `from` (any but stopped when null) to `to`, on the right password. */
    synchronized String changeState(StubRequest request, String from, String to, String description) {
        Plan p = plan(request.param("businSerialNo", request.param("BusinSerialNo", "")));
        if (p == null) {
            return failure(4, "定投计划不存在");
        }
        if (checked(request, p.customerNo) == null) {
            return failure(504, "交易密码错误");
        }
        if (from != null ? !from.equals(p.state) : "2".equals(p.state)) {
            return failure(5, "0".equals(p.state) ? "计划正在进行中" : "1".equals(p.state) ? "计划已暂停" : "计划已终止");
        }
        p.state = to;
        if ("0".equals(to)) {
            p.nextTradeDate = nextDay(p.periodType, p.period, false).format(DAY);
        }
        Map<String, Object> data = answer(p, description);
        data.put("OpenTime", "15:00");
        return success(data);
    }

    synchronized String remark(StubRequest request) {
        Plan p = plan(request.param("BusinSerialNo", ""));
        if (p == null) {
            return failure(4, "定投计划不存在");
        }
        p.remark = java.net.URLDecoder.decode(request.param("DingTouRemark", ""), java.nio.charset.StandardCharsets.UTF_8);
        return success(map("Description", "备注修改成功"));
    }

    /** The plan's debits, newest first, a page at a time. */
    synchronized String history(StubRequest request) {
        Plan p = plan(request.param("BusinSerialNo", ""));
        if (p == null) {
            return failure(4, "定投计划不存在");
        }
        int page = Math.max(1, parse(request.param("PageIndex", "1"), 1));
        int size = Math.max(1, parse(request.param("PageSize", "20"), 20));
        List<Object> rows = new ArrayList<>();
        for (int i = p.debits.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            String[] d = p.debits.get(i);
            rows.add(map("AppTime", d[0], "FundName", p.fundName, "AppAmount", d[1], "FundCode", p.fundCode,
                    "BankName", p.bankName, "AppState", d[2]));
        }
        return success(map("ConfirmSearchList", rows, "TotalCount", p.debits.size()));
    }

    /** The trade records of a customer's plans in one fund (the detail screen's record list). */
    synchronized String records(StubRequest request) {
        String customerNo = request.param("cusNo", "");
        String fundCode = request.param("fdCode", "");
        List<Object> rows = new ArrayList<>();
        for (Plan p : plans) {
            if (!p.customerNo.equals(customerNo) || !p.fundCode.equals(fundCode)) {
                continue;
            }
            for (int i = p.debits.size() - 1; i >= 0; i--) {
                String[] d = p.debits.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", p.serialNo + "-" + (i + 1));
                row.put("ProductCode", p.fundCode);
                row.put("ProductName", p.fundName);
                row.put("StrikeStartDate", d[0].substring(0, 10));
                row.put("BusinessCode", "039");
                row.put("BusinessType", "定投扣款");
                row.put("ApplyCount", d[1]);
                row.put("ApplyClassName", "元");
                row.put("APPState", "1");
                row.put("APPStateText", d[2]);
                row.put("BankCardNo", p.bankCardNo);
                rows.add(row);
            }
        }
        return success(map("ResponseObjects", rows));
    }
}
