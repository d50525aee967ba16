/*
 * Builds HttpURLConnection objects for the request layer and reports whether the active network
 * goes through a WAP access point. openConnection parses the URL string and sets process-wide
 * system properties. It opens the connection through openHttpConnection, applies the input, output
 * and timeout settings, and wraps the result in a ConnectionWrapper. HTTPS URLs get HttpsUtil's
 * default SSL setup and a hostname verifier that defers to the platform default.
 */
package com.elveza.android.network.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.elveza.android.http.HttpsUtil;
import com.elveza.android.network.net.ServerConfig;

public class ConnectionFactory {
    public static ConnectionWrapper openConnection(final String urlStr, final int connectTimeout,
            final int readTimeout) {
        URL url = null;
        try {
            url = new URL(urlStr);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // System properties are process-wide, so this turns off keep-alive for every later URL
        // connection in the app, not only this one.
        System.setProperty("http.keepAlive", "false");

        HttpURLConnection conn = openHttpConnection(url);
        conn.setDoInput(true);
        // Output is enabled on every connection; HttpClient.writeContent turns it off again for
        // requests without a body on API level 14 and above.
        conn.setDoOutput(true);
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        System.setProperty("http.agent", ServerConfig.platformName);

        ConnectionWrapper connectionWrapper = new ConnectionWrapper();
        connectionWrapper.setConnection(conn);
        return connectionWrapper;
    }

    public static boolean isWapNetwork(Context context) {
        boolean iswap = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            String type = null;

            if (info == null) {
                iswap = false;
            } else {
                type = info.getTypeName().toLowerCase(); // WIFI/MOBILE
                if (!type.equals("wifi")) {
                    // On any non-wifi network the extra info is checked instead, and a null there
                    // throws, which the catch below turns into false. Example: "CMWAP" lowercases
                    // to "cmwap", which contains "wap", so the result is true.
                    type = info.getExtraInfo().toLowerCase();
                }

                iswap = (type != null && type.toLowerCase().contains("wap"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return iswap;

    }

    /**
     * 连接服务器
     *
     * @param url
     *            服务器地址
     * @return 链接对象
     */
    public static HttpURLConnection openHttpConnection(URL url) {
        HttpURLConnection httpConn = null;

            try {
                if (url.getProtocol().toLowerCase().equals("https")) {
                    HttpsUtil.initDefaultSsl();
                    HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                    https.setHostnameVerifier(new DelegatingHostnameVerifier());
                    httpConn = https;
                } else {
                    httpConn = (HttpURLConnection) url.openConnection();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return httpConn;
    }

}
