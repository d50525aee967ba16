package com.valbedor.authplugin.other;

import android.app.Activity;

import com.valbedor.authplugin.util.CPGlobaInfo;

/**
 * Sends a request in the background and leaves its answer in CPGlobaInfo.responseXml, which the
 * task that asked polls for; a failed exchange (no answer, an error) clears
 * CPGlobaInfo.serverResponse instead.
 */
public class RequestSender implements TaskListener {
    final Activity activity;
    ServerResponse response;

    public RequestSender(Activity activity) {
        this.activity = activity;
    }

    public void send(final ServerResponse serverResponse) {
        response = serverResponse;
        new Thread(new CallableTask(this) {
            @Override
            public Object compute() {
                try {
                    return serverResponse.execute();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }

    @Override
    public void onStart(CallableTask callableTask) {
    }

    @Override
    public void onResult(CallableTask callableTask, Object result) {
        if (result == null) {
            CPGlobaInfo.serverResponse = null;
        } else {
            CPGlobaInfo.responseXml = (String) result;
        }
    }

    @Override
    public void onError(CallableTask callableTask, boolean enabled, boolean cancelled, Throwable error) {
        Logger.logError("RequestSender " + error);
        CPGlobaInfo.serverResponse = null;
    }
}
