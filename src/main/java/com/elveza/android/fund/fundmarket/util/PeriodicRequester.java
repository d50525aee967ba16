/*
 * Abstract base for a request that is repeated while the market is open. startPolling, during
 * regular trading time, starts a PollingLoopRunnable thread that sleeps pollIntervalMs and then
 * calls setActive(true). setActive sends the createRequest() result through NetManager with this
 * object as listener. A completed response with request id 30014 goes to onResponse, and then
 * message 1 leads to scheduleNext. scheduleNext posts tickRunnable after 2150 ms; the tick sends
 * message 2, so onRefresh runs on the handler's thread. The polling flag is written here and read
 * by the loop thread.
 */
package com.elveza.android.fund.fundmarket.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

public abstract class PeriodicRequester implements ResponseListener {
    protected boolean active = true;
    Context context;
    Handler handler;
    /**
     * Loop sleep of 60000 ms, one minute. The field is static, so every requester shares it.
     */
    static int pollIntervalMs = 60000;
    boolean polling = false;
    private Thread pollThread;
    Runnable tickRunnable = new ScheduleTickRunnable(this);
    private Toast toast = null;

    public abstract HttpRequest createRequest();

    public abstract void onRefresh();

    public abstract void onResponse(NetworkResponse networkResponse);

    public PeriodicRequester(Context con) {
        this.context = con;
        init();
    }

    public void init() {
        NetManager.getInstance().removeListener(this);
        // A Handler built without a Looper binds to the calling thread's Looper, so init must run
        // on a thread that has one.
        this.handler = new PeriodicHandler(this);
    }

    public void startPolling() {
        if (this.context == null || !MarketTimeUtil.isRegularTradingTime(this.context)) {
            return;
        }
        this.polling = true;
        this.pollThread = new Thread(new PollingLoopRunnable(this));
        this.pollThread.start();
    }

    public void scheduleNext() {
        scheduleTick();
    }

    public void onFailed() {
    }

    public void stopPolling() {
        this.polling = false;
        if (this.pollThread != null && this.pollThread.isAlive()) {
            this.pollThread.interrupt();
        }
    }

    private void scheduleTick() {
        // Cancelling the pending tick first means repeated responses restart the 2150 ms delay
        // instead of stacking ticks.
        this.handler.removeCallbacks(this.tickRunnable);
        this.handler.postDelayed(this.tickRunnable, 2150L);
    }

    private void requestData() {
        HttpRequest request = createRequest();
        if (request != null) {
            NetManager.getInstance().sendRequest(request, false, this);
        } else {
            onFailed();
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        try {
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When active is false, any running loop is interrupted and a new one is started;
        // startPolling skips that outside trading time or with no context.
        if (!active) {
            stopPolling();
            startPolling();
        }
    }

    @Override
    public void completed(NetworkResponse response) {
        try {
            if (response instanceof StringResponse) {
                StringResponse r = (StringResponse) response;
                // Only responses with request id 30014 reach onResponse. If onResponse throws,
                // message 1 is not sent, so no refresh tick is scheduled.
                if (r.requestId == 30014) {
                    try {
                        onResponse(response);
                        this.handler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void exception(Exception e, RequestError error) {
        // Failures are reported through message 3 only while inactive; otherwise they are dropped.
        if (!this.active) {
            this.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public boolean acceptResponse(Request request) {
        return true;
    }
}
