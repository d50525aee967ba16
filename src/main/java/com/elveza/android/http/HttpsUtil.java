/*
 * Sends GET or POST requests through HttpURLConnection and returns the reply body as one string,
 * starts a multipart upload on a background thread behind a progress dialog, and installs a TLS
 * socket factory as the default for HTTPS connections. All requests share two static fields:
 * cookies, which is filled from successful replies and sent with later requests, and responseCode,
 * which holds the status of the latest call. Calls on several threads therefore share one session
 * and one status value. initDefaultSsl or installDefaultSsl affect every HTTPS connection that
 * request opens after they run.
 */
package com.elveza.android.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.elveza.android.util.log.LoggerFactory;
import com.elveza.android.util.log.NamedLogger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpsUtil {
    private static TrustManager[] trustManagers;
    private static NamedLogger log = LoggerFactory.getLogger("HttpsUtil");
    /**
     * Session cookies as "name=value;" pairs joined together, e.g. "SID=abc;lang=zh;". Null until
     * a successful reply carries a Set-Cookie header.
     */
    private static String cookies;

    static TrustManager[] trustAllManagers = new TrustAllTrustManager[]{new TrustAllTrustManager()};
    static HostnameVerifier trustAllHostnameVerifier = new TrustAllHostnameVerifier();

    /**
     * Status code of the most recent call, overwritten by each request. If an exception is thrown
     * before the response arrives, it keeps the value from the previous call.
     */
    public static int responseCode;

    /**
     * A null requestBody means GET; otherwise the body is POSTed as UTF-8. The result is null on
     * any exception or on an empty body. Lines are joined without separators, so a body "a\nb"
     * becomes "ab".
     */
    public static String request(String uri, String requestBody) {
        String responseStr = null;

        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(uri);
            if (url.getProtocol().toLowerCase().equals("https")) {
                conn = (HttpsURLConnection) url.openConnection();
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            // A connect or read taking longer than 15 seconds throws, and the catch below turns it
            // into a null result.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (requestBody == null) {// GET Method
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // GET sends the cookie whenever it is non-null, even if it is blank, while POST
                // skips a blank value.
                if (cookies != null)
                    conn.setRequestProperty("Cookie", cookies);
            } else {// POST Method
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                if (cookies != null && cookies.trim().length() > 0)
                    conn.setRequestProperty("Cookie", cookies);

                // The body has to be written before getResponseCode, because that call sends the
                // request and reads the status.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.write(requestBody.getBytes("UTF-8"));
                wr.flush();
                wr.close();
            }
            responseCode = conn.getResponseCode();
            // Only a 200 reply updates cookies. If getErrorStream returns null, the
            // InputStreamReader constructor throws and the call returns null.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                saveCookies(conn);
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            } else {
                reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
            }

            String line = reader.readLine();
            while (line != null) {
                if (responseStr != null) {
                    responseStr += line;
                } else {
                    responseStr = line;
                }
                line = reader.readLine();
            }

            reader.close();
            conn.disconnect();
        } catch (Exception e) {
            log.error(e, e);
            e.printStackTrace();
        }
        return responseStr;
    }

    /**
     * Reads the headers from index 1 onward, stopping at the first null key. From each Set-Cookie
     * value it keeps the text before the first ";". For example, "SID=abc; Path=/" and "lang=zh"
     * give "SID=abc;lang=zh;".
     */
    private static void saveCookies(HttpURLConnection connection) {
        String previous = cookies;
        cookies = "";
        for (int i = 1; ; i++) {
            String header = connection.getHeaderFieldKey(i);
            if (header == null) {
                break;
            }
            if (header.equalsIgnoreCase("set-cookie")) {
                String cookie = connection.getHeaderField(i);
                // keep only the name=value part; a cookie may come without attributes
                int end = cookie.indexOf(";");
                if (end >= 0) {
                    cookie = cookie.substring(0, end);
                }
                cookies += cookie + ";";
            }
        }
        // A reply without Set-Cookie headers restores the earlier value, so the session survives
        // such replies.
        if (cookies.length() == 0) {
            cookies = previous;
        }
    }

    /**
     * Builds and shows the dialog on the calling thread, then hands the dialog and the handler to
     * MultipartUploadTask on a new thread.
     */
    public static void uploadWithProgress(final Context con, final Handler handler, String actionUrl,
                                          final Map<String, String> params, final Bitmap bitmap) {
        final ProgressDialog progressDialog = new ProgressDialog(con);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍侯......");
        progressDialog.show();

        new Thread(new MultipartUploadTask(actionUrl, params, bitmap, handler, progressDialog)).start();
    }

    /**
     * 初始化默认的SSL连接设置
     */
    public static void initDefaultSsl() {
        // 下面这段代码使https连接使用系统默认的证书校验和主机名校验。
        SSLContext context = null;
        // Passing null key and trust managers makes the context use the platform's default key
        // material and certificate validation.
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            Log.e("allowAllSSL", e.toString());
        } catch (KeyManagementException e) {
            Log.e("allowAllSSL", e.toString());
        }
        // Sets the factory for every HttpsURLConnection opened afterwards in the process,
        // including those opened by request.
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /**
     * Does the same as initDefaultSsl, but any failure is logged and the default factory is left
     * as it was.
     */
    public static void installDefaultSsl() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            log.error(e, e);
            e.printStackTrace();
        }

    }

}
