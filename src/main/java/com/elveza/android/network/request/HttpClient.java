/*
 * Sends one Request over HTTP and parses the reply with a NetworkResponse chosen by the request's
 * flag byte. getResponse flattens a request tree into leaf requests and sends each one through
 * tryGetResponse. tryGetResponse connects, writes headers and body, reads the status code and
 * hands the matching stream to the handler. The connection and stream fields are shared per
 * instance and released by cleanup after each attempt, so one instance runs one attempt at a time.
 * A failed attempt is retried with a fresh handler and, for packet requests, a newly resolved
 * server address.
 */
package com.elveza.android.network.request;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.util.log.Logger;
import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

public class HttpClient {
    /**
     * The name includes this instance's hash code, so lines from different clients can be told
     * apart.
     */
    private NamedLogger logger = LoggerFactory.getLogger("HttpClient" + hashCode());
    /**
     * Per-attempt state: set by connect, setStatusCode and openOutputStream, and reset to null by
     * cleanup.
     */
    private ConnectionWrapper connection = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;

    /** 连接超时时间 */
    private int connectTimeout = 10 * 1000;// 10s

    /** 读取超时时间 */
    private int readTimeout = 30 * 1000;// 30s

    /** 会话请求用的上下文 */
    private Context context = null;

    private int statusCode;

    public HttpClient() {

    }

    public HttpClient(Context context) {
        this.context = context;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Makes one attempt for a single leaf request. A NullPointerException returns false, and so
     * does an IOException other than ConnectException or UnknownHostException, which lets
     * getResponse retry. Those two, and any other exception, are rethrown and end the whole call.
     * The finally block closes the streams and the connection, so the handler must read all it
     * needs inside parseResponse.
     */
    private boolean tryGetResponse(final Request request, NetworkResponse response)
            throws IOException {
        boolean result = true;
        try {
            logMessage("" + request.hashCode(), "start get resp in HttpClient,url is==>>"
                    + request.getId() + ",type is ==>>>" + request.getClass().getSimpleName());
            logMessage("" + request.hashCode(), "user-agent:" + ServerConfig.platformName);

            logMessage("" + request.hashCode(), "make Connection start");
            connect(request.getId());
            logMessage("" + request.hashCode(), "make Connection end");

            logMessage("" + request.hashCode(), "make setProperty start");
            // Headers are applied before the body is written and the status is read, because a URL
            // connection rejects new request properties once it has connected.
            setHeaders(request);
            logMessage("" + request.hashCode(), "make setProperty end");

            logMessage("" + request.hashCode(), "make setContent start");
            writeContent(request);
            logMessage("" + request.hashCode(), "make setContent end");

            logMessage("" + request.hashCode(), "make getResponseCode start");
            int statusCode = connection.getResponseCode();
            logMessage("" + request.hashCode(), "make getResponseCode start");

            logMessage("" + request.hashCode(), "make makeInputStream start");
            setStatusCode(statusCode);
            logMessage("" + request.hashCode(), "make makeInputStream start");

            String nwProxy = ServerConfig.proxyAddress;

            // Example: a proxy address of "CMWAP" or "uniwap" gives true; null or any other value
            // gives false.
            boolean isWapProxy = nwProxy != null
                    && (nwProxy.equalsIgnoreCase("cmwap") || nwProxy.equalsIgnoreCase("uniwap"));

            logMessage("" + request.hashCode(), "make setHttpData start");

            response.parseResponse(connection.getConnection(), inputStream, request, isWapProxy); // 解析服务器过来的数据流

            logMessage("" + request.hashCode(), "make setHttpData start");
        } catch (java.lang.NullPointerException e) {
            Logger.error("httpClient_request", "getResponse():retry null");
            e.printStackTrace();
            result = false;
            logError("" + request.hashCode(), e);
        } catch (IOException e) {
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                Logger.error("httpClient_request", "getResponse():go exception2 " + e.getMessage());
                throw e;
            } else {
                Logger.error("httpClient_request", "getResponse():retry IOException");
                e.printStackTrace();
                result = false;
                logError("" + request.hashCode(), e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("httpClient_request", "getResponse():go exception " + e.getMessage());
            logError("" + request.hashCode(), e);
            throw e;
        } finally {
            cleanup("Func SocketClient.getResponse(bottom) call clean up");
        }

        return result;
    }

    /**
     * Returns null for a null request, or when the root request's flag maps to no handler.
     * Successive leaves share one handler until a failure replaces it; the handler type always
     * follows the root request.
     */
    public NetworkResponse getResponse(final Request request) throws IOException {
        NetworkResponse res = null;
        if (request != null) {
            List<Request> requests = new LinkedList<Request>();
            collectRequests(requests, request);
            res = createResponseHandler(request);
            if (res == null)
                return null;

            int count = requests.size();
            int retryCount = 0;
            int retryTimes = 0;
            int i = 0;
            // 失败时在重试次数内换一个响应对象和服务器地址重试
            while (i < count) {
                retryTimes = requests.get(i).getRetryLimit();
                logMessage("" + requests.get(i).hashCode(), "retryCount=>>" + i + ", retryTimes=>>"
                        + retryTimes);
                if (tryGetResponse(requests.get(i), res) || retryCount >= retryTimes) {
                    i++;

                } else {
                    retryCount++;
                    res = createResponseHandler(request);
                    // The next host is resolved from the failed leaf's URL and set on that leaf.
                    updateHost(requests.get(i), requests.get(i).getId());
                }
            }

        }
        return res;
    }

    /**
     * Packet requests get a new host from NetManager, with 4, 1 or 2 passed by packet class; a
     * null result keeps the current id. An HttpRequest has its URL set to the value passed in; a
     * PacketGroup or any other type is left unchanged.
     */
    private void updateHost(Request request, String prevHost) {

        if (request instanceof MultiPacket) {
            String host = NetManager.getInstance().resolveServer(prevHost, 4);
            if (host != null) {
                ((MultiPacket) request).setId(host);
            }
        } else if (request instanceof NewServerPacket) {
            String host = NetManager.getInstance().resolveServer(prevHost, 1);
            if (host != null) {
                ((NewServerPacket) request).setId(host);
            }
        } else if (request instanceof OldServerPacket) {
            String host = NetManager.getInstance().resolveServer(prevHost, 2);
            if (host != null) {
                ((OldServerPacket) request).setId(host);
            }
        } else if (request instanceof HttpRequest) {
            ((HttpRequest) request).setUrl(prevHost);

        } else if (request instanceof PacketGroup) {
            return;
        }

    }

    /**
     * Releases whatever connection and streams the current attempt holds, through the same cleanup
     * that ends each attempt.
     */
    public void onTimeout() {
        cleanup("Func HttpClient.onTimeout call clean up");
    }

    /**
     * Maps flag values 0 to 4 to a handler; any other value yields null. For flag 0 the socket
     * handler type is 1, 2 or 3 by packet class, and it stays -1 if the request is none of these.
     */
    private static NetworkResponse createResponseHandler(final Request request) {
        NetworkResponse res = null;
        byte type = request.getFlag();
        if (type == 3) {
            res = new StringResponse();
        } else if (type == 0) {

            SocketResponseHandler sr = new SocketResponseHandler();

            if (request instanceof NewServerPacket) {
                sr.setType(1);

            } else if (request instanceof OldServerPacket) {
                sr.setType(2);

            } else if (request instanceof MultiPacket) {
                sr.setType(3);
            }
            res = sr;

        } else if (type == 1) {
            res = new CountedResponse();
        } else if (type == 2) {
            res = new HttpResponseParser();
        } else if (type == 4) {
            res = new BinaryResponseHandler();
        }
        return res;
    }

    /**
     * Depth-first walk: a request whose getChildren is null is a leaf and is added; otherwise its
     * children are walked in list order. An empty child list adds nothing.
     */
    private static void collectRequests(List<Request> requests, Request request) {
        List<Request> requestList = request.getChildren();
        if (requestList == null) {
            requests.add(request);
        } else {
            int count = requestList.size();
            for (int i = 0; i < count; i++) {
                collectRequests(requests, requestList.get(i));
            }
        }
    }

    /**
     * 连接服务器
     *
     * @param url
     *            服务器地址
     */
    private void connect(String url) {
        String target = url;
        if (null == target) {
            target = ServerConfig.windowsServer;
        }
        if (!target.startsWith("http")) {
            target = "http://" + target;
        }
        Logger.verbose("HttpClient", "Request Url:" + url);

        this.connection = ConnectionFactory.openConnection(target, connectTimeout, readTimeout);
    }

    /**
     * 保存状态码并打开对应的输入流
     */
    private void setStatusCode(int code) {
        this.statusCode = code;
        // Only 200 reads the normal input stream; every other code, other 2xx codes included,
        // passes the error stream to the handler.
        inputStream = (this.statusCode == HttpURLConnection.HTTP_OK) ? connection.getInputStream() : connection
                .getErrorStream();
    }

    /**
     * 打开输出流
     */
    private void openOutputStream() throws IOException {
        outputStream = connection.getOutputStream();
    }

    /**
     * 设置请求头信息
     */
    private void setHeaders(Request request) {
        // The cast requires getHeaders to return a Hashtable or null; null sets no headers.
        Hashtable<String, String> headers = (Hashtable<String, String>) request.getHeaders();
        if (headers != null) {
            for (Enumeration<String> en = headers.keys(); en.hasMoreElements();) {
                String key = en.nextElement();
                String value = headers.get(key);
                connection.setRequestProperty(key, value);
            }
        }
    }

    /**
     * 设置请求体信息
     */
    public void writeContent(Request request) {
        try {
            byte[] content = request.getBody();
            if (content != null) {
                // Default content headers are set only when the request headers named no
                // Content-Type; Content-Length then comes from request.getLength(), not from the
                // body array.
                if (connection.getRequestProperty("Content-Type") == null) {
                    int contentLength = request.getLength();
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Content-Length", Integer.toString(contentLength));
                }

                // Any request with a body is sent as POST, and the method is set before the output
                // stream is opened.
                connection.setRequestMethod("POST");
                openOutputStream();

                outputStream.write(content);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                connection.getConnection().setDoOutput(false);
            }
        } catch (Exception e) {
            // The wrapped failure reaches tryGetResponse's catch-all, which logs it and rethrows
            // it, so a body write error ends getResponse without a retry.
            throw new RuntimeException(e);
        }

    }

    /**
     * 清除会话用到的全局资源
     */
    public void cleanup(String what) {
        // Each resource is closed and its field set to null, so a second call does nothing. An
        // exception from any close skips the remaining steps and is discarded.
        logMessage("HttpClient", what);
        try {

            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
            Logger.debug("HTTP_CONN", "HttpClient Cleanup");
        } catch (Exception e) {
            // ignored
        }
    }

    private void logMessage(String requestHashCode, String msg) {

        String logValue = "reqID===>>" + requestHashCode + " " + msg;
        logger.log(logValue);
    }

    private void logError(String requestHashCode, Exception ex) {
        String logValue = "reqID===>>" + requestHashCode + " , has exception";
        logger.log(logValue);
        logger.error(ex, ex);
    }

}
