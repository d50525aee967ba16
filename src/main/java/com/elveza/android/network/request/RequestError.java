/*
 * Runs a background loop that sends queued requests one at a time and reports each outcome to a
 * ResponseListener. Every constructor builds an HttpClient, passing the listener as its Context
 * when it is an Activity, and starts the loop thread at once. The loop takes the oldest request
 * and runs it through executeRequest. If the listener accepts the request, it receives the
 * response through completed, or any exception through exception. Requests whose id
 * ServerConfig.isSsoHost accepts run on a RequestWorker thread bounded by a 10-second join. stop
 * empties the queue, detaches the listener and ends the loop.
 */
package com.elveza.android.network.request;

import android.app.Activity;
import android.content.Context;

import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.util.log.NamedLogger;
import com.elveza.android.util.log.LoggerFactory;

import java.util.Vector;

@Deprecated
public class RequestError implements TimeoutListener, Runnable {
    private final int timeout;
    private final int interval;
    private NamedLogger log;
    private boolean running = false;
    HttpClient client = null;
    private ResponseListener listener = null;
    private TimeoutMonitor timer = null;
    private String url;

    /**
     * The queue is guarded by synchronizing on this Vector, which the loop thread shares with
     * callers of sendRequest and stop.
     */
    private Vector<Request> requests = new Vector<>();
    private int state = 0;

    private static final int HTTP_RUN = 2;

    public static boolean debug = false;

    /**
     * Package-visible so RequestWorker can read the request it should run; only the loop thread
     * assigns it.
     */
    Request currentRequest = null;
    NetworkResponse currentResponse = null;
    private RequestWorker worker;
    boolean timedOut = false;

    public HttpClient getClient() {
        return client;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestError(ResponseListener listener) {
        this(60, 15, listener);
    }

    public RequestError(final int timeout, int interval,
                        ResponseListener listener) {
        log = LoggerFactory.getLogger("HttpHandler" + this.hashCode());

        this.interval = interval;
        this.timeout = timeout;
        this.listener = listener;
        this.running = true;

        if (listener instanceof Activity) {
            client = new HttpClient((Context) listener);
        } else {
            client = new HttpClient();
        }

        new Thread(this).start();
    }

    @Override
    public void run() {

        // stop clears running, so the loop exits after the request in progress, or within one 200
        // ms idle sleep.
        while (running) {
            try {
                // The size is checked again under the lock because stop, or sendRequest with
                // clearBefore, may empty the queue between the two checks.
                if (requests.size() > 0) {
                    synchronized (requests) {
                        if (requests.size() > 0) {
                            currentRequest = requests
                                    .elementAt(0);
                            requests.removeElementAt(0);
                        }
                    }

                    executeRequest();

                    if (listener != null
                            && listener.acceptResponse(currentRequest)) {
                        listener.completed(currentResponse);
                    }

                    // currentResponse is reset after each delivery. currentRequest is not, so the
                    // exception path below still names the last request taken.
                    currentResponse = null;
                } else {
                    Thread.sleep(200);
                }
            } catch (final Exception e) {
                log.error(e, e);
                e.printStackTrace();


                // Exceptions are reported only when the listener accepts the current request. The
                // url is set first so the listener can read it through getUrl.
                if (listener != null
                        && listener.acceptResponse(currentRequest)) {
                    if (currentRequest != null) {
                        setUrl(currentRequest.getId());
                    }

                    listener.exception(e, this);
                }
            }
        }
    }

    /**
     * timedOut is reset for each request. An interrupted join, or a worker that failed, sets it
     * and turns the outcome into an exception naming the request id.
     */
    private void executeRequest() throws Exception {
        timedOut = false;

        // Only these hosts get the worker thread and its 10-second bound; other requests block
        // this loop in client.getResponse for as long as it takes.
        if (ServerConfig.isSsoHost(currentRequest.getId())) {
            worker = new RequestWorker(this);
            worker.start();

            try {
                worker.join(10000);
            } catch (final InterruptedException e) {
                timedOut = true;
            }
        } else {
            currentResponse = client.getResponse(currentRequest);
        }

        // A worker still alive after join means it overran the 10 s limit; its late result stays
        // in that worker. One that finished hands over its response, or its failure.
        if (worker != null) {
            if (worker.isAlive()) {
                worker = null;
                throw new Exception("timeout=" + currentRequest.getId());
            }
            currentResponse = worker.response;
            timedOut = timedOut || worker.failed;
            worker = null;
        }
        if (timedOut) {
            throw new Exception("timeout=" + currentRequest.getId());
        }
    }

    private void handleException(Exception e) {
        if (listener != null && state == HTTP_RUN) {
            try {
                if (currentRequest != null) {
                    setUrl(currentRequest.getId());
                }

                listener.exception(e, this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Forwards the timeout to the client, then reports it to the listener through handleException.
     */
    @Override
    public void onTimeout() {
        if (client != null) {
            client.onTimeout();
        }

        handleException(new Exception("网络连接超时..."));
    }

    public void enqueueRequest(Request request) {
        sendRequest(request, false);
    }

    /**
     * A null request, or a missing listener, is dropped without queuing. clearBefore discards
     * every pending request before adding this one.
     */
    public void sendRequest(Request request, boolean clearBefore) {
        if (request == null) {
            return;
        } else if (listener == null) {
            log.log("sendRequest:httpListener is null");
            return;
        }

        logRequest("NetWorkInfo", listener.getClass().getSimpleName(), request
                        .getId(), "" + request.hashCode(),
                request.getClass().getSimpleName(), "send request");

        synchronized (requests) {
            if (clearBefore) {
                requests.removeAllElements();
            }

            requests.addElement(request);
        }
    }

    private void logRequest(String tag, String activity, String url,
                            String reqId, String reqClassName, String desc) {
        StringBuffer sb = new StringBuffer();
        sb.append("ACtivity=>>");
        sb.append(activity);
        sb.append(",reqId==>>");
        sb.append(reqId);
        sb.append(",desc==>>");
        sb.append(desc);

        // Logging happens only when the listener is an Activity.
        if (listener instanceof Activity) {
            log.log(sb.toString());
        }
    }

    private void cleanup(String desc) {
        logRequest("NetWorkInfo",
                listener == null ? "httpListener=null" : listener.getClass()
                        .getSimpleName(), "", "", "", desc);
        try {
            stopTimer();
            timer = null;

            if (client != null) {
                client.cleanup(desc + "  httpClient.cleanup");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The listener is detached before cleanup and the client dropped after it. Once listener is
     * null, the loop delivers nothing for a request still in progress.
     */
    public void stop() {
        logStop();

        synchronized (requests) {
            requests.removeAllElements();
        }

        listener = null;
        cleanup("Func HttpHandler.stop call clean up");

        running = false;

        client = null;
    }

    /**
     * Acts only when a positive timeout was given and a monitor is attached.
     */
    public void stopTimer() {
        if (timeout > 0 && timer != null) {
            timer.shutdown();
        }
    }

    private void logStop() {
        if (listener == null) {
            if (listener instanceof Activity) {
                log.log("httpListener is null and httphandler has call stop again....");
            }
        } else {
            String message = listener.getClass().getSimpleName()
                    + " has call stop!!! ";

            if (listener instanceof Activity) {
                log.log(message);
            }
        }
    }

    public RequestError(final int timeout, int interval,
                        ResponseListener listener, int mode) {
        log = LoggerFactory.getLogger("HttpHandler" + this.hashCode());

        this.interval = interval;
        this.timeout = timeout;
        this.listener = listener;
        this.running = true;

        if (listener instanceof Activity) {
            client = new HttpClient((Context) listener);
        } else {
            client = new HttpClient();
        }

        new Thread(this).start();
    }

    public RequestError(ResponseListener listener, int mode) {
        this(60, 15, listener, mode);
    }

}
