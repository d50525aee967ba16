package com.valbedor.authplugin.other;

import android.app.Activity;

import com.valbedor.authplugin.util.CPGlobaInfo;

/**
 * Sends the signature check in the background and leaves its answer in
 * CPGlobaInfo.serverResult, which SignVerifyTask polls for; a failed exchange clears
 * CPGlobaInfo.serverResponse instead.
 */
public class SellClickListener implements TaskListener {
    final Activity activity;
    ServerResponse response;

    public SellClickListener(Activity activity) {
        this.activity = activity;
    }

    public void setResponse(final ServerResponse serverResponse) {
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
            CPGlobaInfo.serverResult = (String) result;
        }
    }

    @Override
    public void onError(CallableTask callableTask, boolean enabled, boolean cancelled, Throwable error) {
        Logger.logError("SellClickListener " + error);
        CPGlobaInfo.serverResponse = null;
    }
}
