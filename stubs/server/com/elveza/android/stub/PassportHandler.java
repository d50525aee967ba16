// Stand-in for the app's backend: the passport (通行证) sign-in service, its login and account pages (EastAccountH5)
// and its mobile API (EastPassport), and the page that binds a passport user to a trade account (FundBindPass) (tests
// only; it is not the real service).
package com.elveza.android.stub;

import com.elveza.android.fund.util.UrlConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static com.elveza.android.stub.ConfigHandler.map;

/**
 * <ul>
 * <li>EastAccountH5's login page, ApiUrls.exLoginUrl (/exlogin and the app's path suffix, UrlConfig.getAppPathSuffix),
 * which every 去登录 and 登录后可同步 opens in a web page (FundAdActivity): a form of passport name and password. A right
 * pair ends on the page's success address, xloginsuccess:LOGINCONTEXT (HtmlLoginFragment.handleLoginSuccess), with a
 * login context issued here; a wrong one shows the form again with its error.</li>
 * <li>EastAccountH5's account page, ApiUrls.accountManageUrl (/accountmanage and the path suffix), which 设置's 通行证 row
 * opens while signed in: the page asks the app who is signed in (emh5getloginstatus, HtmlLoginFragment's answer: the
 * passport user's uid and ut, its UToken) and sends it; current tokens show the user's name, and the page's 退出登录 goes
 * to the app's sign-out address (emh5nativelogout, HtmlLoginFragment.handleLogout).</li>
 * <li>EastPassport's api/MPassport/H5LoginStep2 (LoginHelper.buildH5LoginRequest): turns a login context issued here,
 * once, into the user (ReturnCode "0" and Data with UID, Alias, CToken and UToken, as LoginHelper.dealLoginResult
 * reads it); any other is refused.</li>
 * <li>api/MPassport/AutoLoginMobileByCToken (FundSplashAdService at the app's start): new tokens for a user whose UID,
 * CToken and UToken are the current ones; others get ReturnCode 36, sign-in expired, on which the app signs out of
 * the passport (FundSplashReceiver).</li>
 * <li>FundBindPass's pt/ (UrlConfig.getPtUrl, 账户详情's 绑定可赚财富币): binds the signed-in passport user to the trade
 * account. The page asks the app for both (the bridge address emfundapp:nativepassportlogin, whose answer, the app's
 * user profile, names the trade account, uid and ctoken, and the passport user, passportid and passportutoken) and
 * sends them; tokens that are current here and at AccountHandler bind the two, and the answer ends on the app's bind
 * result address (emfundapp:jfbindresult); without a signed-in passport user the page asks to sign in to 通行证 first
 * (emfundapp:passportlogin). AccountHandler's MyAssetUserInfo then names the bound passport (binding).</li>
 * </ul>
 * The passport users are the fund bar's (TradeHandler.barUsers: UID and the name shown), each with a password here.
 * The API's requests come as a JSON body.
 */
public class PassportHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    /** Each passport user's password, by UID. */
    public final Map<String, String> passwords = new LinkedHashMap<>();
    /** The login contexts issued by the login page and not used yet, with the user's UID. */
    private final Map<String, String> contexts = new HashMap<>();
    /** Each signed-in user's current CToken and UToken, by UID. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** The passport user bound to each trade account, by customer number. */
    public final Map<String, String> bindings = new HashMap<>();

    public PassportHandler(StubServer server) {
        this.server = server;
        addUser("u1001", "基民小李", "p1234567");
        server.on("/EastAccountH5/exlogin" + UrlConfig.getAppPathSuffix(), this::loginPage);
        server.on("/EastAccountH5/accountmanage" + UrlConfig.getAppPathSuffix(), this::accountPage);
        server.on("/EastPassport/api/MPassport/H5LoginStep2", this::loginStep2);
        server.on("/EastPassport/api/MPassport/AutoLoginMobileByCToken", this::autoLogin);
        server.on("/FundBindPass/pt/", this::bindPage);
    }

    /** A passport user: its UID, the name it signs in with and shows (the fund bar's nickname), its password. */
    public synchronized void addUser(String uid, String name, String password) {
        server.area(TradeHandler.class).barUsers.put(uid, name);
        passwords.put(uid, password);
    }

    /** The form; a POST of it signs in. */
    synchronized String loginPage(StubRequest request) {
        if (!"POST".equals(request.method)) {
            return loginForm("");
        }
        String uid = null;
        for (Map.Entry<String, String> user : server.area(TradeHandler.class).barUsers.entrySet()) {
            if (user.getValue().equals(request.param("username", ""))) {
                uid = user.getKey();
            }
        }
        if (uid == null || !request.param("password", "").equals(passwords.get(uid))) {
            return loginForm("通行证或密码错误，请重新输入");
        }
        String context = UUID.randomUUID().toString().replace("-", "");
        contexts.put(context, uid);
        String success = "xloginsuccess:" + context;
        return "<html><head><meta charset=\"utf-8\"><title>通行证登录</title></head><body><p>登录成功</p>"
                + "<script>location.replace('" + success + "');</script></body></html>";
    }

    private static String loginForm(String error) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>通行证登录</title></head><body><h3>通行证登录</h3>"
                + (error.isEmpty() ? "" : "<p style=\"color:red\">" + error + "</p>")
                + "<form method=\"post\"><p>通行证 <input name=\"username\"></p>"
                + "<p>密码 <input type=\"password\" name=\"password\"></p><p><button type=\"submit\">登录</button></p>"
                + "</form></body></html>";
    }

    /** The account page; a POST of its form (the signed-in user as the app gives it) shows the user's name. */
    synchronized String accountPage(StubRequest request) throws Exception {
        String head = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>通行证</title></head><body><h3>通行证</h3>";
        if (!"POST".equals(request.method)) {
            // the app's login status comes to showUser, which sends it
            return head + "<form method=\"post\"><input type=\"hidden\" name=\"passportid\">"
                    + "<input type=\"hidden\" name=\"passportutoken\"></form>"
                    + "<script>function showUser(s) { var u = JSON.parse(s).data || {}; var f = document.forms[0];"
                    + " f.passportid.value = u.uid || ''; f.passportutoken.value = u.ut || ''; f.submit(); }"
                    + " location.replace('emh5getloginstatus:" + URLEncoder.encode("{\"callbackname\":\"showUser\"}", "UTF-8")
                    + "');</script></body></html>";
        }
        String uid = request.param("passportid", "");
        String user = uid.equals(userOfUToken(request.param("passportutoken", "")))
                ? server.area(TradeHandler.class).barUsers.get(uid) : null;
        return head + (user == null ? "<p>通行证登录已失效，请退出后重新登录。</p>" : "<p>通行证 " + user + "</p>")
                + "<p><a href=\"emh5nativelogout:" + URLEncoder.encode("{}", "UTF-8") + "\">退出登录</a></p></body></html>";
    }

    synchronized String loginStep2(StubRequest request) {
        String uid = contexts.remove(String.valueOf(body(request).get("LoginContext")));
        if (uid == null) {
            return answer("1", "登录已失效，请重新登录", map());
        }
        return answer("0", "", user(uid));
    }

    synchronized String autoLogin(StubRequest request) {
        Map<?, ?> body = body(request);
        String[] current = tokens.get(String.valueOf(body.get("UID")));
        if (current == null || !current[0].equals(body.get("CToken")) || !current[1].equals(body.get("UToken"))) {
            return answer("36", "登录已失效，请重新登录", map());
        }
        return answer("0", "", user(String.valueOf(body.get("UID"))));
    }

    /** The user with new tokens. */
    private Map<String, Object> user(String uid) {
        String[] issued = {UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString().replace("-", "")};
        tokens.put(uid, issued);
        return map("UID", uid, "Alias", server.area(TradeHandler.class).barUsers.get(uid), "CToken", issued[0],
                "UToken", issued[1]);
    }

    /** The UID of the signed-in user whose current UToken this is, null for a token not issued here or renewed since. */
    public synchronized String userOfUToken(String uToken) {
        for (Map.Entry<String, String[]> user : tokens.entrySet()) {
            if (user.getValue()[1].equals(uToken)) {
                return user.getKey();
            }
        }
        return null;
    }

    /** The page; a POST of its form binds. */
    synchronized String bindPage(StubRequest request) throws Exception {
        String head = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>绑定通行证</title></head><body><h3>绑定通行证</h3>";
        String signIn = "<p>请先登录通行证，再绑定交易账户。</p><p><a href=\"emfundapp:passportlogin\">登录通行证</a></p>";
        if (!"POST".equals(request.method)) {
            // the app's user profile comes to bindUser, which fills the form, or shows the sign-in link
            return head + "<p>绑定通行证，交易可赚财富币。</p><div id=\"signin\" style=\"display:none\">" + signIn + "</div>"
                    + "<form method=\"post\" style=\"display:none\"><input type=\"hidden\" name=\"uid\">"
                    + "<input type=\"hidden\" name=\"ctoken\"><input type=\"hidden\" name=\"passportid\">"
                    + "<input type=\"hidden\" name=\"passportutoken\"><p><button type=\"submit\">绑定</button></p></form>"
                    + "<script>function bindUser(u) { if (!u.passportutoken) { document.getElementById('signin').style.display = 'block'; return; }"
                    + " var f = document.forms[0]; f.uid.value = u.uid; f.ctoken.value = u.ctoken; f.passportid.value = u.passportid;"
                    + " f.passportutoken.value = u.passportutoken; f.style.display = 'block'; }"
                    + " location.replace('emfundapp:nativepassportlogin(" + URLEncoder.encode("{\"callbackMethodName\":\"bindUser\"}", "UTF-8")
                    + ")');</script></body></html>";
        }
        String[] passport = tokens.get(request.param("passportid", ""));
        if (passport == null || !passport[1].equals(request.param("passportutoken"))) {
            return head + signIn + "</body></html>";
        }
        AccountHandler.Account account = server.area(AccountHandler.class).account(request.param("uid", ""));
        if (account == null || account.cToken.isEmpty() || !account.cToken.equals(request.param("ctoken"))) {
            return head + "<p>请先登录交易账户。</p></body></html>";
        }
        String uid = request.param("passportid");
        bindings.put(account.customerNo, uid);
        String result = GSON.toJson(map("passportid", uid, "passportctoken", passport[0], "passportutoken", passport[1]));
        return head + "<p>已绑定通行证 " + server.area(TradeHandler.class).barUsers.get(uid) + "</p><script>location.replace('"
                + "emfundapp:jfbindresult(" + URLEncoder.encode(result, "UTF-8") + ")');</script></body></html>";
    }

    /** The passport bound to a trade account as MyAssetUserInfo gives it: Status, and once bound Alias and PassportID. */
    public synchronized Map<String, Object> binding(String customerNo) {
        String uid = bindings.get(customerNo);
        return uid == null ? map("Status", false)
                : map("Status", true, "Alias", server.area(TradeHandler.class).barUsers.get(uid), "PassportID", uid);
    }

    private static Map<?, ?> body(StubRequest request) {
        Map<?, ?> body = GSON.fromJson(request.body, Map.class);
        return body == null ? new HashMap<>() : body;
    }

    private static String answer(String code, String message, Map<String, Object> data) {
        return GSON.toJson(map("ReturnCode", code, "Msg", message, "Data", data));
    }
}
