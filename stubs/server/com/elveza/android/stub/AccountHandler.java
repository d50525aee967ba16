// Stand-in for the app's backend: the trade account service, login and passwords (tests only).
package com.elveza.android.stub;

import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.util.ndk.crypt.LoginCrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.elveza.android.stub.ConfigHandler.map;
import static com.elveza.android.stub.TradeHandler.failure;
import static com.elveza.android.stub.TradeHandler.success;

/**
 * The account service under /User/home/ of the saved trade base address: login
 * (LoginCheckForMobile) against the accounts held here, a wrong password refused; password change,
 * password checks and the CToken. An account logs in by its ID number, its customer number or its
 * mobile number. The app sends the trade password as its MD5 hex, and a new password DES-encrypted
 * (LoginCrypt, key "DES_KEY_PLACEHOLDER"); the accounts keep the MD5 of their password.
 */
public class AccountHandler {
    /** The key FundModifyPasswordActivity encrypts the new password with. */
    static final String DES_KEY = "DES_KEY_PLACEHOLDER";

    /** One trade account. */
    public static class Account {
        public final String customerNo, name, certificateNo, mobile;
        public String riskName = "稳健型";
        public String passwordMd5;
        public String cToken = "", uToken = "";
        public int failures;
        /** The bank cards bound to the account. */
        public final List<Card> cards = new ArrayList<>();

        Account(String customerNo, String name, String certificateNo, String mobile, String password) {
            this.customerNo = customerNo;
            this.name = name;
            this.certificateNo = certificateNo;
            this.mobile = mobile;
            this.passwordMd5 = Md5Digest.md5Hex(password);
        }

        boolean answersTo(String loginName) {
            return customerNo.equals(loginName) || certificateNo.equalsIgnoreCase(loginName) || mobile.equals(loginName);
        }
    }

    /** One bound bank card; its opening branch (支行) is set on the card's detail. */
    public static class Card {
        public final String bankCode, bankName, cardNo;
        public String branchNo;
        /** Whether the card's bank asks for the opening branch (the detail then offers to set it). */
        public boolean needBranch;

        public Card(String bankCode, String bankName, String cardNo, String branchNo) {
            this.bankCode = bankCode;
            this.bankName = bankName;
            this.cardNo = cardNo;
            this.branchNo = branchNo;
        }
    }

    /** A card being added: the SMS code sent for it, until it is verified and bound. */
    public static class PendingCard {
        public final String contextId, customerNo, mobile;
        public final Card card;
        public final String code;
        public boolean verified;

        PendingCard(String contextId, String customerNo, String mobile, Card card, String code) {
            this.contextId = contextId;
            this.customerNo = customerNo;
            this.mobile = mobile;
            this.card = card;
            this.code = code;
        }
    }

    /** The banks that accept cards from the app: code, name, and whether their channel sends an SMS code. */
    static final String[][] BANKS = {
            {"002", "工商银行", "true"},
            {"003", "农业银行", "true"},
            {"005", "建设银行", "false"},
    };

    /** An account being opened, by its ContextID: the mobile's SMS code, then name, password and card. */
    public static class Opening {
        public final String contextId, mobile, phoneCode;
        public boolean phoneVerified;
        public String name, passwordMd5, certificateNo;
        public Card card;
        public String cardCode;
        public boolean cardVerified;

        Opening(String contextId, String mobile, String phoneCode) {
            this.contextId = contextId;
            this.mobile = mobile;
            this.phoneCode = phoneCode;
        }
    }

    public final java.util.Map<String, Opening> openings = new java.util.LinkedHashMap<>();

    /** A forgotten password being reset, by its ContextId: the account, the SMS code sent, the reset code once it is checked. */
    public static class Reset {
        public final String contextId;
        public final Account account;
        public String smsCode, resetCode;

        Reset(String contextId, Account account) {
            this.contextId = contextId;
            this.account = account;
        }
    }

    /** The key FundForgetPasswordStep2 encrypts the new password with. */
    static final String RESET_DES_KEY = "YOUR_DES_KEY";

    public final java.util.Map<String, Reset> resets = new java.util.LinkedHashMap<>();

    /** A card change applied for: the shares move from the original card to the new one. */
    public static class CardChange {
        public final String serialNo, customerNo, originalCardNo, newCardNo, appTime;
        /** The holdings of the original card when the change was applied for: FundCode and Volume each. */
        public final List<Object> funds = new ArrayList<>();

        CardChange(String serialNo, String customerNo, String originalCardNo, String newCardNo, String appTime) {
            this.serialNo = serialNo;
            this.customerNo = customerNo;
            this.originalCardNo = originalCardNo;
            this.newCardNo = newCardNo;
            this.appTime = appTime;
        }
    }

    public final List<CardChange> cardChanges = new ArrayList<>();
    /** The ContextIDs that CheckChangeCard gave out, by the card they are for. */
    private final java.util.Map<String, String> changeContexts = new java.util.HashMap<>();

    public final java.util.Map<String, PendingCard> pending = new java.util.LinkedHashMap<>();
    private int sequence = 1000;

    /** The accounts that exist from the start: ID 110101199001011234, mobile 13800000001, password a1234567. */
    public final List<Account> accounts = new ArrayList<>();

    private final StubServer server;

    public AccountHandler(StubServer server) {
        this.server = server;
        accounts.add(new Account("100001", "张三", "110101199001011234", "13800000001", "a1234567"));
        accounts.add(new Account("100002", "李四", "310101198502025678", "13800000002", "b7654321"));
        accounts.get(0).cards.add(new Card("002", "工商银行", "6222020200112233445", ""));
        accounts.get(1).cards.add(new Card("003", "农业银行", "6228480012345678901", ""));
        server.on("/User/home/SendPhoneVerifyCodeForOpenAccount", this::sendOpenCode);
        server.on("/User/home/VerifyPhoneVerifyCodeForOpenAccount", this::verifyOpenCode);
        server.on("/User/home/IsMobileExist", this::mobileExists);
        server.on("/User/home/SubmitBaseInfoForMobileReg", this::submitBaseInfo);
        server.on("/User/home/CertificateCardForMobileReg", this::openCard);
        server.on("/User/home/VerifyBankSentCodeForOpenAccount", this::verifyOpenCardCode);
        server.on("/User/home/GetCertificateCardResultForMobileReg", this::openResult);
        server.on("/User/home/ForgetPwdStep1", this::forgetStep1);
        server.on("/User/home/ForgetPwdStep2", this::forgetStep2);
        server.on("/User/home/ForgetPwdStep3", this::forgetStep3);
        server.on("/User/home/ForgetPwdStep4", this::forgetStep4);
        server.on("/User/home/BanksWithOpenTime", this::bankCardList);
        server.on("/User/home/MyAssetUserInfo", this::userInfo);
        server.on("/FundUnit/RiskAssessment/", this::riskAssessment);
        server.on("/Trade/home/GetChangeCardCount", this::changeCardCount);
        server.on("/Trade/home/CheckChangeCard", this::checkChangeCard);
        server.on("/Trade/home/ChangeCard", this::changeCard);
        server.on("/Trade/home/GetBankListForMobileAdd", this::bankList);
        server.on("/Trade/home/CertificateCardForMobileAdd", this::addCard);
        server.on("/Trade/home/VerifyBankSentCodeForAdd", this::verifyAddCode);
        server.on("/Trade/home/GetResultForMobileAdd", this::addResult);
        server.on("/User/home/LoginCheckForMobile", this::login);
        server.on("/User/home/ChangePassword", this::changePassword);
        server.on("/User/home/VerifyPassword", this::verifyPassword);
        server.on("/User/home/VerifyPasswordExt", this::verifyPasswordExt);
        server.on("/User/home/GetCToken", this::cToken);
        server.on("/User/home/GetTradeApiAddress", this::tradeApiAddress);
        server.on("/Trade/home/GetChangeCardResult", this::changeCardRecords);
        server.on("/Trade/home/GetChangeCardTradeDetail", this::changeCardDetail);
        server.on("/Trade/home/GetChangeBranchPage", this::branchOfCard);
        server.on("/Trade/home/GetBranchBankCities", this::branchCities);
        server.on("/Trade/home/GetBranchBanks", this::branches);
        server.on("/Trade/home/ChangeBranchForMobile", this::setBranch);
        // the branch search service (UrlConfig's FundBankBranchSearch, on this server)
        server.on("/FundBankBranchSearch", this::searchBranches);
    }

    /** The bank branches that a card's branch can be set to: bank code, province, city, branch name, branch id. */
    static final String[][] BRANCHES = {
            {"002", "北京市", "北京市", "工商银行北京西单支行", "0020101"},
            {"002", "北京市", "北京市", "工商银行北京王府井支行", "0020102"},
            {"002", "上海市", "上海市", "工商银行上海陆家嘴支行", "0020201"},
            {"002", "广东省", "广州市", "工商银行广州天河支行", "0020301"},
            {"002", "广东省", "深圳市", "工商银行深圳福田支行", "0020302"},
            {"003", "北京市", "北京市", "农业银行北京东城支行", "0030101"},
    };

    /** A card's account number, as the card list gives it (AccountNo) and the branch calls send it back (BankAccountNo). */
    static String accountNo(Account a, Card c) {
        return a.customerNo + c.cardNo.substring(c.cardNo.length() - 4);
    }

    private static String[] branch(String bankCode, String branchId) {
        for (String[] b : BRANCHES) {
            if (b[0].equals(bankCode) && b[4].equals(branchId)) {
                return b;
            }
        }
        return null;
    }

    private Card cardOfAccountNo(Account a, String accountNo) {
        for (Card c : a.cards) {
            if (accountNo(a, c).equals(accountNo)) {
                return c;
            }
        }
        return null;
    }

    /** The card's branch as set; Data without bankCode when none is set. */
    synchronized String branchOfCard(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        Card c = cardOfAccountNo(a, request.param("BankAccountNo", ""));
        if (c == null) {
            return failure(13, "银行卡不存在");
        }
        String[] b = branch(c.bankCode, c.branchNo);
        if (b == null) {
            return success(map());
        }
        return success(map("bankCode", b[0], "branchCode", b[4], "branchName", b[3], "province", b[1], "city", b[2]));
    }

    /** The cities of a province where the bank has branches, joined by commas. */
    String branchCities(StubRequest request) {
        String province = decoded(request.param("Provience", ""));
        java.util.Set<String> cities = new java.util.LinkedHashSet<>();
        for (String[] b : BRANCHES) {
            if (b[0].equals(request.param("BankCode", "")) && b[1].equals(province)) {
                cities.add(b[2]);
            }
        }
        return cities.isEmpty() ? failure(15, "该省份暂无支行") : success(String.join(",", cities));
    }

    /** The bank's branches in a city, as name|id joined by commas. */
    String branches(StubRequest request) {
        String city = decoded(request.param("City", ""));
        List<String> list = new ArrayList<>();
        for (String[] b : BRANCHES) {
            if (b[0].equals(request.param("BankCode", "")) && b[2].equals(city)) {
                list.add(b[3] + "|" + b[4]);
            }
        }
        return list.isEmpty() ? failure(15, "该城市暂无支行") : success(String.join(",", list));
    }

    /** The bank's branches whose name holds the word; ErrorCode 701 when none does. */
    String searchBranches(StubRequest request) {
        String word = decoded(request.param("Word", ""));
        List<Object> list = new ArrayList<>();
        for (String[] b : BRANCHES) {
            if (b[0].equals(request.param("BankCode", "")) && !word.isEmpty() && b[3].contains(word)) {
                list.add(map("Branch", b[3], "BranchId", b[4], "MatchWord", word));
            }
        }
        return list.isEmpty() ? failure(701, "暂无匹配的支行") : success(map("Branches", list));
    }

    /** 设置支行: the branch must be one of the card's bank. */
    synchronized String setBranch(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        Card c = cardOfAccountNo(a, request.param("BankAccountNo", ""));
        if (c == null) {
            return failure(13, "银行卡不存在");
        }
        if (branch(c.bankCode, request.param("BranchID", "")) == null) {
            return failure(16, "支行不存在");
        }
        c.branchNo = request.param("BranchID", "");
        return success(true);
    }

    /** 换卡记录: the account's card changes, newest first, one page. */
    synchronized String changeCardRecords(StubRequest request) {
        String customerNo = request.param("CustomerNo", "");
        int size = Integer.parseInt(request.param("PageNum", "20"));
        int from = (Integer.parseInt(request.param("PageIndex", "1")) - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = cardChanges.size() - 1; i >= 0; i--) {
            CardChange c = cardChanges.get(i);
            if (c.customerNo.equals(customerNo)) {
                Account a = account(customerNo);
                Card original = card(a, c.originalCardNo), target = card(a, c.newCardNo);
                list.add(map("AppSheetSerialNo", c.serialNo, "AppTime", c.appTime, "ConfirmTime", "", "ChangeState", "1",
                        "CfmResult", "", "CustomerNo", customerNo, "OriginalBankCardNo", c.originalCardNo,
                        "OriginalBankCode", original == null ? "" : original.bankCode, "TargetBankCardNo", c.newCardNo,
                        "TargetBankCode", target == null ? "" : target.bankCode));
            }
        }
        List<Object> page = list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
        return success(map("Datas", new ArrayList<>(page), "TotalCount", list.size()));
    }

    public synchronized Account account(String customerNo) {
        for (Account a : accounts) {
            if (a.customerNo.equals(customerNo)) {
                return a;
            }
        }
        return null;
    }

    /** The account that the request's customer number (CustomerNo or Uid) names, if its token is current. */
    Account caller(StubRequest request) {
        Account a = account(request.param("CustomerNo", request.param("Uid", "")));
        String uToken = request.param("uToken");
        if (a != null && uToken != null && !uToken.isEmpty() && !uToken.equals(a.uToken)) {
            return null;
        }
        return a;
    }

    synchronized String login(StubRequest request) {
        String loginName = request.param("LoginName", "");
        String password = request.param("Password", "");
        if (loginName.isEmpty() || password.isEmpty()) {
            return failure(1, "请输入账号和交易密码");
        }
        Account found = null;
        for (Account a : accounts) {
            if (a.answersTo(loginName)) {
                found = a;
            }
        }
        if (found == null) {
            return failure(2, "账号不存在");
        }
        if (!found.passwordMd5.equalsIgnoreCase(password)) {
            found.failures++;
            return failure(3, "交易密码错误，您还可以尝试" + Math.max(0, 5 - found.failures) + "次");
        }
        found.failures = 0;
        found.cToken = UUID.randomUUID().toString().replace("-", "");
        found.uToken = UUID.randomUUID().toString().replace("-", "");
        return success(map("CustomerNo", found.customerNo, "CustomerName", found.name,
                "CertificateNo", found.certificateNo, "MobilePhone", found.mobile, "RiskName", found.riskName,
                "CToken", found.cToken, "UToken", found.uToken));
    }

    synchronized String changePassword(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("OldPassword", ""))) {
            return failure(3, "当前密码错误");
        }
        String newPassword = LoginCrypt.DESDecrypt(DES_KEY, request.param("NewPassword", ""));
        if (newPassword.isEmpty()) {
            return failure(5, "新密码无效");
        }
        a.passwordMd5 = Md5Digest.md5Hex(newPassword);
        return success(true);
    }

    synchronized String verifyPassword(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Pwd", ""))) {
            // 504: a wrong password, as TradePwdCheckActivity / FundPwdCheckActivity read it
            return failure(504, "交易密码错误");
        }
        return success(true);
    }

    /**
     * The password check before a card change (FundPwdCheckActivity reads Data.PwdIsValid and
     * Data.Message): the ContextID must be one that CheckChangeCard gave out.
     */
    synchronized String verifyPasswordExt(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        if (!changeContexts.containsKey(request.param("ContextID", ""))) {
            return failure(8, "换卡验证已失效，请重新操作");
        }
        if (!a.passwordMd5.equalsIgnoreCase(request.param("Pwd", ""))) {
            return failure(504, "交易密码错误");
        }
        return success(map("PwdIsValid", "true", "Message", "交易密码验证通过，请选择新银行卡"));
    }

    /** 换卡交易详情 (FundChangeCardResultDetailActivity): Data.FundList, the funds the change moved, with their shares. */
    synchronized String changeCardDetail(StubRequest request) {
        String serialNo = request.param("AppSheetSerialNo", "");
        for (CardChange c : cardChanges) {
            if (c.serialNo.equals(serialNo)) {
                return success(map("AppSheetSerialNo", c.serialNo, "FundList", c.funds));
            }
        }
        return failure(17, "换卡记录不存在");
    }

    synchronized String cToken(StubRequest request) {
        Account a = caller(request);
        String token = UUID.randomUUID().toString().replace("-", "");
        if (a != null) {
            a.cToken = token;
        }
        return success(token);
    }

    /**
     * 交易地址 (FundRequestManager.requestTradeApiAddress: the customer's name as account, and the
     * session's cToken): a signed-in customer's trade service is this server.
     */
    synchronized String tradeApiAddress(StubRequest request) {
        for (Account a : accounts) {
            if (!a.cToken.isEmpty() && a.cToken.equals(request.param("cToken", "")) && a.name.equals(request.param("account"))) {
                return success(map("TradeApiBaseAddress", server.baseUrl(), "TradeApiBaseAddressBackup", server.baseUrl()));
            }
        }
        return failure(4, "请重新登录");
    }

    /** The account's bound cards (the app sends its customer number as Uid). */
    private synchronized String bankCardList(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        List<Object> list = new ArrayList<>();
        for (Card c : a.cards) {
            list.add(map("AccountNo", accountNo(a, c), "BankCode", c.bankCode, "BankName", c.bankName,
                    "BankCardNo", c.cardNo, "BankState", "true", "BankAvaVol", "0.00", "HasBranch", String.valueOf(!c.branchNo.isEmpty()),
                    "NeedBranch", c.needBranch, "CanPayment", true));
        }
        return success(map("BankCardList", list));
    }

    /** The account's risk rating. */
    synchronized String userInfo(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        java.util.Map<String, Object> info = map("RiskName", a.riskName, "Risk", String.valueOf(java.util.Arrays.asList(RISK_NAMES).indexOf(a.riskName) + 1), "CustomerName", a.name,
                "MaskM", a.mobile.substring(0, 3) + "****" + a.mobile.substring(a.mobile.length() - 4));
        info.putAll(server.area(PassportHandler.class).binding(a.customerNo)); // the bound passport (账户详情)
        return success(info);
    }

    /** How many card changes the account has applied for. */
    synchronized String changeCardCount(StubRequest request) {
        int count = 0;
        for (CardChange c : cardChanges) {
            if (c.customerNo.equals(request.param("CustomerNo", ""))) {
                count++;
            }
        }
        return success(count);
    }

    /** The risk levels (riskName) by score, 1 to 5. */
    static final String[] RISK_NAMES = {"保守型", "谨慎型", "稳健型", "积极型", "激进型"};
    /** 风险测评's questions, each with five answers scored 1 to 5. */
    static final String[][] RISK_QUESTIONS = {
            {"您的投资经验", "没有", "1年以内", "1至3年", "3至5年", "5年以上"},
            {"您能承受的最大亏损", "不能亏损", "5%以内", "5%至10%", "10%至30%", "30%以上"},
            {"您的投资目标", "保住本金", "稳定收益", "稳中求进", "较高收益", "尽量高的收益"},
    };

    /**
     * 风险测评 (UrlConfig.getRiskAssessmentUrl, uid and utoken in the query): a questionnaire; its answers,
     * posted back here, set the account's risk level to the rounded mean of their scores.
     */
    synchronized String riskAssessment(StubRequest request) {
        Account a = caller(request);
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>风险测评</title></head><body><h1>风险测评</h1>");
        if (a == null) {
            return page.append("<p>请先登录</p></body></html>").toString();
        }
        int sum = 0, answered = 0;
        for (int i = 0; i < RISK_QUESTIONS.length; i++) {
            String answer = request.param("q" + (i + 1), "");
            if (answer.matches("[1-5]")) {
                sum += Integer.parseInt(answer);
                answered++;
            }
        }
        boolean posted = "POST".equals(request.method);
        if (posted && answered == RISK_QUESTIONS.length) {
            a.riskName = RISK_NAMES[Math.round((float) sum / answered) - 1];
            return page.append("<p>测评完成，您的风险等级：").append(a.riskName).append("</p></body></html>").toString();
        }
        page.append(posted ? "<p>请回答全部问题</p>" : "").append("<p>当前风险等级：").append(a.riskName).append("</p>")
                .append("<form action=\"/FundUnit/RiskAssessment/\" method=\"post\">")
                .append("<input type=\"hidden\" name=\"uid\" value=\"").append(a.customerNo).append("\">")
                .append("<input type=\"hidden\" name=\"utoken\" value=\"").append(a.uToken).append("\">");
        for (int i = 0; i < RISK_QUESTIONS.length; i++) {
            page.append("<p>").append(i + 1).append(". ").append(RISK_QUESTIONS[i][0]).append("</p>");
            for (int j = 1; j < RISK_QUESTIONS[i].length; j++) {
                page.append("<label><input type=\"radio\" name=\"q").append(i + 1).append("\" value=\"").append(j).append("\">")
                        .append(RISK_QUESTIONS[i][j]).append("</label><br>");
            }
        }
        return page.append("<p><input type=\"submit\" value=\"提交\"></p></form></body></html>").toString();
    }

    private Card card(Account a, String cardNo) {
        for (Card c : a.cards) {
            if (c.cardNo.equals(cardNo)) {
                return c;
            }
        }
        return null;
    }

    /** 换卡 check: the card must be the account's and another card must be there to take its shares. */
    synchronized String checkChangeCard(StubRequest request) {
        Account a = account(request.param("UserId", ""));
        if (a == null) {
            return failure(4, "请重新登录");
        }
        String cardNo = request.param("OriginalBankCardNo", "");
        if (card(a, cardNo) == null) {
            return failure(13, "银行卡不存在");
        }
        if (a.cards.size() < 2) {
            return success(map("IsValid", "false", "FaildMessage", "您只有一张银行卡，无法换卡。"));
        }
        String contextId = "CC" + (++sequence);
        changeContexts.put(contextId, cardNo);
        return success(map("IsValid", "true", "ContextID", contextId));
    }

    /** 换卡: moves the shares of the original card to the new one; the original is cancelled when it is confirmed (T+1). */
    synchronized String changeCard(StubRequest request) {
        Account a = account(request.param("UserId", ""));
        if (a == null) {
            return failure(4, "请重新登录");
        }
        String original = request.param("OriginalBankCardNo", "");
        if (!original.equals(changeContexts.remove(request.param("ContextID", "")))) {
            return failure(8, "换卡验证已失效，请重新操作");
        }
        String target = request.param("NewBankCardNo", "");
        if (card(a, target) == null || target.equals(original)) {
            return failure(14, "请选择新的银行卡");
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        CardChange change = new CardChange("HK" + (++sequence), a.customerNo, original, target, now);
        TradeOrderHandler trade = server.area(TradeOrderHandler.class);
        TradeOrderHandler.Book book = trade == null ? null : trade.book(a.customerNo);
        if (book != null) {
            synchronized (trade) {
                for (TradeOrderHandler.Holding h : book.holdings.values()) {
                    if (original.equals(h.bankCardNo) && h.shares.signum() > 0) {
                        change.funds.add(map("FundCode", h.code, "Volume", h.shares.toPlainString()));
                    }
                }
            }
        }
        cardChanges.add(change);
        return success(map("ResultType", true, "AppSheetSerialNo", change.serialNo, "AppTime", now,
                "ConfirmMessage", "预计T+1日确认", "ConfirmTime", "", "ReceiptMessage", "换卡申请已受理"));
    }

    /** The banks a card can be added from, with their pay channels. */
    String bankList(StubRequest request) {
        List<Object> banks = new ArrayList<>();
        for (String[] b : BANKS) {
            Object channel = map("PayChannel", "8", "PayChannelName", b[1] + "快捷", "PayLimit", "50000", "PayLimitMax", "500000",
                    "IsAvailable", "true", "Platform", "1111", "Description", "", "DownMessage", "", "Sponsor", "1",
                    "NeedMobilePhone", b[2]);
            List<Object> channels = new ArrayList<>();
            channels.add(channel);
            List<String> channelNos = new ArrayList<>();
            channelNos.add("8");
            banks.add(map("BankName", b[1], "BankCode", b[0], "NeedBranch", false, "PayChannels", channelNos,
                    "PayChannelInfos", channels, "Description", "单笔5万", "IsAvailable", "true", "DownMessage", "",
                    "Platform", "1111"));
        }
        return success(map("BankList", banks, "BankListInformation", "支持以下银行"));
    }

    /** 添加银行卡: keeps the card pending and "sends" an SMS code (kept here, for the tests to read). */
    synchronized String addCard(StubRequest request) {
        Account a = caller(request);
        if (a == null) {
            return failure(4, "请重新登录");
        }
        String cardNo = request.param("BankCardNo", "");
        if (cardNo.length() < 12) {
            return failure(6, "银行卡号有误");
        }
        for (Card c : a.cards) {
            if (c.cardNo.equals(cardNo)) {
                return failure(7, "该银行卡已绑定");
            }
        }
        String bankName = request.param("BankName", "");
        try {
            bankName = java.net.URLDecoder.decode(bankName, "UTF-8");
        } catch (Exception e) {
            // sent unencoded
        }
        String contextId = "AC" + (++sequence);
        String code = String.valueOf(100000 + sequence * 7 % 900000);
        pending.put(contextId, new PendingCard(contextId, a.customerNo, request.param("MobilePhone", a.mobile),
                new Card(request.param("BankCode", ""), bankName, cardNo, request.param("BranchBankNo", "")), code));
        return success(map("ContextID", contextId, "Content", "", "BankTel", "95588"));
    }

    synchronized String verifyAddCode(StubRequest request) {
        PendingCard p = pending.get(request.param("ContextID", ""));
        if (p == null) {
            return failure(8, "验证已失效，请重新添加");
        }
        if (!p.code.equals(request.param("Code", "").trim())) {
            return failure(9, "验证码错误");
        }
        p.verified = true;
        return success(true);
    }

    /** Binds a verified pending card to its account. */
    synchronized String addResult(StubRequest request) {
        PendingCard p = pending.get(request.param("ContextID", ""));
        if (p == null || !p.verified) {
            return failure(8, "验证未通过");
        }
        pending.remove(p.contextId);
        account(p.customerNo).cards.add(p.card);
        return success(map("BankCardNo", p.card.cardNo, "BankName", p.card.bankName));
    }

    private String nextCode() {
        return String.valueOf(100000 + (++sequence) * 7 % 900000);
    }

    private static String decoded(String text) {
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** 开户第一步: an SMS code to the mobile; the ContextID names the opening from here on. */
    synchronized String sendOpenCode(StubRequest request) {
        String mobile = request.param("MobilePhone", "");
        if (mobile.length() != 11) {
            return failure(10, "手机号码有误");
        }
        String contextId = "OA" + (++sequence);
        openings.put(contextId, new Opening(contextId, mobile, nextCode()));
        return success(map("ContextID", contextId));
    }

    synchronized String verifyOpenCode(StubRequest request) {
        Opening o = openings.get(request.param("ContextID", ""));
        if (o == null) {
            return failure(8, "验证已失效，请重新获取");
        }
        if (!o.phoneCode.equals(request.param("Code", "").trim())) {
            return failure(9, "短信认证码错误");
        }
        o.phoneVerified = true;
        return success(true);
    }

    /** Whether the opening's mobile already belongs to an account. */
    synchronized String mobileExists(StubRequest request) {
        Opening o = openings.get(request.param("ContextID", ""));
        if (o == null || !o.phoneVerified) {
            return failure(8, "验证已失效，请重新获取");
        }
        for (Account a : accounts) {
            if (a.mobile.equals(o.mobile)) {
                return success(true);
            }
        }
        return success(false);
    }

    /** 姓名和交易密码 (the password as its MD5). */
    synchronized String submitBaseInfo(StubRequest request) {
        Opening o = openings.get(request.param("ContextID", ""));
        if (o == null || !o.phoneVerified) {
            return failure(8, "验证已失效，请重新获取");
        }
        o.name = decoded(request.param("UserName", ""));
        o.passwordMd5 = request.param("Password", "");
        return success(true);
    }

    /** 关联银行卡: the certificate must be new; an SMS code for the card goes to the given mobile. */
    synchronized String openCard(StubRequest request) {
        Opening o = openings.get(request.param("ContextID", ""));
        if (o == null || o.name == null) {
            return failure(8, "验证已失效，请重新开户");
        }
        String certificateNo = request.param("CertificateNo", "");
        for (Account a : accounts) {
            if (a.certificateNo.equalsIgnoreCase(certificateNo)) {
                return failure(1203, "该证件已开户，请直接登录");
            }
        }
        o.certificateNo = certificateNo;
        o.card = new Card(request.param("BankCode", ""), decoded(request.param("BankName", "")), request.param("BankCardNo", ""), "");
        o.cardCode = nextCode();
        return success(map("ContextID", o.contextId));
    }

    synchronized String verifyOpenCardCode(StubRequest request) {
        Opening o = openings.get(request.param("ContextID", ""));
        if (o == null || o.card == null) {
            return failure(8, "验证已失效，请重新开户");
        }
        if (!o.cardCode.equals(request.param("Code", "").trim())) {
            return failure(9, "验证码错误");
        }
        o.cardVerified = true;
        return success(true);
    }

    /** Opens the account once its card is verified: it can log in from now on. */
    synchronized String openResult(StubRequest request) {
        Opening o = openings.get(request.param("ContextID", ""));
        if (o == null || !o.cardVerified) {
            return failure(8, "开户未完成");
        }
        openings.remove(o.contextId);
        Account a = new Account(String.valueOf(100001 + accounts.size()), o.name, o.certificateNo, o.mobile, "");
        a.passwordMd5 = o.passwordMd5;
        a.cards.add(o.card);
        accounts.add(a);
        return success(map("TipMessageTitle", "(支持手机号和身份证)", "TipMessage", "您的基金账户已开立，客户号" + a.customerNo, "CustomerNo", a.customerNo));
    }

    /** 忘记密码 1: name and certificate name an account; its reset goes on by SMS to the bound mobile. */
    synchronized String forgetStep1(StubRequest request) {
        String certificateNo = request.param("CertificateNo", "");
        String name = decoded(request.param("UserName", ""));
        for (Account a : accounts) {
            if (a.certificateNo.equalsIgnoreCase(certificateNo) && a.name.equals(name)) {
                String contextId = "FP" + (++sequence);
                resets.put(contextId, new Reset(contextId, a));
                // the address of the password service, which the app uses while it is in
                // forget-password mode (AppEnvironment.forgetPassAddressKeys)
                return success(map("IsMobileBound", true, "ContextId", contextId, "CToken",
                        UUID.randomUUID().toString().replace("-", ""), "TradeApiBaseAddress", server.baseUrl(),
                        "TradeApiBaseAddressBackup", server.baseUrl()));
            }
        }
        return failure(11, "姓名或证件号码有误");
    }

    /** 忘记密码 2: the bound mobile must be given; an SMS code goes to it. */
    synchronized String forgetStep2(StubRequest request) {
        Reset r = resets.get(request.param("ContextId", ""));
        if (r == null) {
            return failure(8, "验证已失效，请重新开始");
        }
        if (!r.account.mobile.equals(request.param("MobilePhone", ""))) {
            return failure(12, "该手机号不是您绑定的手机号");
        }
        r.smsCode = nextCode();
        return success(map("RemainSeconds", 60));
    }

    /** 忘记密码 3: the SMS code; a right one gives the reset code. */
    synchronized String forgetStep3(StubRequest request) {
        Reset r = resets.get(request.param("ContextId", ""));
        if (r == null || r.smsCode == null) {
            return failure(8, "验证已失效，请重新开始");
        }
        boolean passed = r.smsCode.equals(request.param("Code", "").trim());
        if (passed) {
            r.resetCode = UUID.randomUUID().toString().replace("-", "");
        }
        return success(map("Passed", passed, "ResetCode", passed ? r.resetCode : ""));
    }

    /** 忘记密码 4: the new password (DES, key YOUR_DES_KEY) with the reset code. */
    synchronized String forgetStep4(StubRequest request) {
        Reset r = resets.get(request.param("ContextId", ""));
        if (r == null || r.resetCode == null || !r.resetCode.equals(request.param("ResetCode", ""))) {
            return failure(8, "验证已失效，请重新开始");
        }
        String password = LoginCrypt.DESDecrypt(RESET_DES_KEY, request.param("NewPassword", ""));
        if (password.isEmpty()) {
            return failure(5, "新密码无效");
        }
        resets.remove(r.contextId);
        r.account.passwordMd5 = Md5Digest.md5Hex(password);
        r.account.failures = 0;
        return success(true);
    }
}
