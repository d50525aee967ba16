// Stand-in for the app's backend: the passport (通行证) sign-in service, its login page (EastAccountH5) and its mobile
// API (EastPassport) (tests only; it is not the real service).
package com.elveza.android.stub;

import com.elveza.android.fund.util.UrlConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
 * <li>EastPassport's api/MPassport/H5LoginStep2 (LoginHelper.buildH5LoginRequest): turns a login context issued here,
 * once, into the user (ReturnCode "0" and Data with UID, Alias, CToken and UToken, as LoginHelper.dealLoginResult
 * reads it); any other is refused.</li>
 * <li>api/MPassport/AutoLoginMobileByCToken (FundSplashAdService at the app's start): new tokens for a user whose UID,
 * CToken and UToken are the current ones; others get ReturnCode 36, sign-in expired, on which the app signs out of
 * the passport (FundSplashReceiver).</li>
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

    public PassportHandler(StubServer server) {
        this.server = server;
        addUser("u1001", "基民小李", "p1234567");
        server.on("/EastAccountH5/exlogin" + UrlConfig.getAppPathSuffix(), this::loginPage);
        server.on("/EastPassport/api/MPassport/H5LoginStep2", this::loginStep2);
        server.on("/EastPassport/api/MPassport/AutoLoginMobileByCToken", this::autoLogin);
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

    private static Map<?, ?> body(StubRequest request) {
        Map<?, ?> body = GSON.fromJson(request.body, Map.class);
        return body == null ? new HashMap<>() : body;
    }

    private static String answer(String code, String message, Map<String, Object> data) {
        return GSON.toJson(map("ReturnCode", code, "Msg", message, "Data", data));
    }
}
