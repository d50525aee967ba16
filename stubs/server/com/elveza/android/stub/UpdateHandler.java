// Stand-in for the app's backend: the download of a new release's installer, and the token
// refresh that the app's start-up service asks for (tests only).
package com.elveza.android.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <ul>
 * <li>/download/APP_VERSION.apk: the installer that the update check offers (the DownloadUrl of
 * ConfigHandler's upgrade entry); the check asks for it to learn its size before it offers the
 * update. The body stands in for the package; only its length matters.</li>
 * <li>User/home/RefreshCUTokenForMobile: FundUpdateInfoService's token refresh at the app's start.
 * The customer's current tokens (AccountHandler's accounts) are traded for new ones; tokens that
 * are not the current ones are refused.</li>
 * </ul>
 */
public class UpdateHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    /** The installer's bytes as served; a test may empty it to make the download unavailable. */
    public volatile String installer = "PK-stand-in-installer";
    /** The number of token refreshes granted. */
    public int refreshes;

    public UpdateHandler(StubServer server) {
        this.server = server;
        String version = server.area(ConfigHandler.class).latestVersionName;
        for (String app : ConfigHandler.APP_NAMES) {
            server.on("/download/" + app + "_" + version + ".apk", this::download);
        }
        server.on("/User/home/RefreshCUTokenForMobile", this::refreshTokens);
    }

    String download(StubRequest request) {
        if (installer.isEmpty()) {
            throw new IllegalStateException("installer withdrawn");
        }
        return installer;
    }

    synchronized String refreshTokens(StubRequest request) {
        AccountHandler accounts = server.area(AccountHandler.class);
        AccountHandler.Account account = accounts == null ? null : accounts.account(request.param("uid", ""));
        if (account == null || account.cToken.isEmpty() || !account.cToken.equals(request.param("ctoken", ""))
                || !account.uToken.equals(request.param("utoken", ""))) {
            return GSON.toJson(map("Success", false, "ErrorCode", 1001, "FirstError", "登录已失效，请重新登录", "Data", null));
        }
        refreshes++;
        account.cToken = "C" + account.customerNo + "-" + refreshes;
        account.uToken = "U" + account.customerNo + "-" + refreshes;
        return GSON.toJson(map("Success", true, "ErrorCode", 0, "FirstError", "",
                "Data", map("CToken", account.cToken, "UToken", account.uToken)));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
