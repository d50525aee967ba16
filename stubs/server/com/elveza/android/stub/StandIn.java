// Stand-in for the app's backends: starts the stand-in server and points the app at it (tests and
// the README's start command only).
package com.elveza.android.stub;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.EnvironmentConfig;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.LogEventConfig;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.network.server.ServerNode;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;

/**
 * Starts the stand-in server in this process and writes the app's own environment setting so
 * that the app reaches it, and only it:
 * <ul>
 * <li>the saved trade base address, "baseAddress" and "basebackupaddress" in the app's
 * preferences (PrefsHelper), which AppEnvironment reads when it builds the trade, user, cash,
 * fixed-term and index service addresses of ApiUrls;</li>
 * <li>the saved config address "configAddress", which AppEnvironment.setBaseUrl takes as the
 * config root (service list, global config and update check, home config, rare characters);</li>
 * <li>the saved service list "fund_url_config", in the form UrlConfig.saveUrlConfig keeps and
 * applies (market, news, feedback, log upload, unit, group, ... addresses);</li>
 * <li>the quote server addresses and server lists of ServerConfig (linuxServer, windowsServer,
 * historyServer, the local server) and its HTTP data server lists (httpServer, backupServer, the
 * weighted list, the tier lists), held in its statics;</li>
 * <li>the push server of ServerConfig (msgHost, msgPort: the stand-in's XMPP server);</li>
 * <li>the addresses held in the app's fields: the Weibo services (WeiboAccount.sinaApi, txApi),
 * the event log server (LogEventConfig's first visit, session and crash addresses, formal and
 * test), the index quotes (ApiUrls.numericAppUrl) and the help pages (the help address of each
 * AppEnvironment environment, and ApiUrls.helpUrl taken from it), each at its own path;</li>
 * <li>the JVM's HTTP proxy (http.proxyHost, http.proxyPort), for the more-apps list's address
 * that the code writes out and no setting of the app reaches.</li>
 * </ul>
 * Call it before the app first builds AppEnvironment or NetManager (before the activity starts).
 */
public final class StandIn {
    private StandIn() {
    }

    public static StubServer start(Context context) throws IOException {
        StubServer server = StubServer.start();
        point(context, server);
        // The more-apps list's address (AppConfigLoader: event.fundapp.example/mobilead/cfg/...) is
        // written in the code: the JVM's proxy setting, which the app's HttpURLConnection honours, takes
        // it to the stand-in; 127.0.0.1 stays direct (http.nonProxyHosts' default, localhost|127.*|...).
        // StubServer.stop clears it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(URI.create(server.baseUrl()).getPort()));
        return server;
    }

    /** Writes the setting for a running server. */
    public static void point(Context context, StubServer server) {
        SharedPreferences preferences = PrefsHelper.getPreferences(context);
        // AppEnvironment.baseAddressKey, baseBackupAddressKey and configAddressKey (the config
        // root ends with "/", as the config paths are appended to it).
        preferences.edit()
                .putString("baseAddress", server.baseUrl())
                .putString("basebackupaddress", server.baseUrl())
                .putString("configAddress", server.baseUrl() + "/")
                .putString("fund_url_config", server.area(ConfigHandler.class).savedServiceList())
                .commit();

        // The quote servers (socket protocol) and the local server.
        String quotes = server.quoteAddress();
        String host = quotes.substring(0, quotes.indexOf(':'));
        int quotePort = Integer.parseInt(quotes.substring(quotes.indexOf(':') + 1));
        // Debug mode: NetManager is to keep the addresses set here instead of its own picks.
        ServerConfig.isDebugMode = true;
        ServerConfig.linuxServer = quotes;
        ServerConfig.windowsServer = quotes;
        ServerConfig.historyServer = quotes;
        ServerConfig.localServerIp = host;
        ServerConfig.localServerPort = quotePort;
        for (int i = 0; i < ServerConfig.serverAddresses.length; i++) {
            ServerConfig.serverAddresses[i] = quotes;
        }
        // The HTTP data servers (BulkRequest, the weighted and tier lists).
        String http = server.baseUrl().substring("http://".length());
        int httpPort = Integer.parseInt(http.substring(http.indexOf(':') + 1));
        ServerConfig.httpServer = http;
        ServerConfig.backupServer = http;
        ServerConfig.serverWeights.clear();
        ServerConfig.serverWeights.put(new ServerNode(host, httpPort, 3), "1");
        Arrays.fill(ServerConfig.tier1Servers, new ServerNode(host, httpPort, 6));
        Arrays.fill(ServerConfig.tier2Servers, new ServerNode(host, httpPort, 6));

        // The push server.
        XmppPushHandler push = server.area(XmppPushHandler.class);
        ServerConfig.msgHost = push.host();
        ServerConfig.msgPort = push.port();

        // The addresses in the app's fields.
        WeiboAccount.sinaApi = server.baseUrl();
        WeiboAccount.txApi = server.baseUrl();
        LogEventConfig.firstVisitUrl = at(server, LogEventConfig.firstVisitUrl);
        LogEventConfig.sessionUrl = at(server, LogEventConfig.sessionUrl);
        LogEventConfig.crashUrl = at(server, LogEventConfig.crashUrl);
        LogEventConfig.alphaFirstVisitUrl = at(server, LogEventConfig.alphaFirstVisitUrl);
        LogEventConfig.alphaSessionUrl = at(server, LogEventConfig.alphaSessionUrl);
        LogEventConfig.alphaCrashUrl = at(server, LogEventConfig.alphaCrashUrl);
        ApiUrls.numericAppUrl = at(server, ApiUrls.numericAppUrl);
        // AppEnvironment.applyEnvironment takes ApiUrls.helpUrl from the environment's entry 8.
        for (EnvironmentConfig environment : AppEnvironment.getInstance(context).getEnvironments()) {
            environment.urls[8] = server.baseUrl() + "/help/";
        }
        ApiUrls.helpUrl = server.baseUrl() + "/help/";
    }

    /** The address with the stand-in's scheme, host and port in place of its own. */
    private static String at(StubServer server, String address) {
        return server.baseUrl() + URI.create(address).getRawPath();
    }
}
