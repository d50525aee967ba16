package com.valbedor.authplugin.other;

import android.app.Activity;

import com.valbedor.authplugin.util.CPGlobaInfo;

/**
 * Sends the signature check in the background and leaves its answer in
 * CPGlobaInfo.serverResult, which SignVerifyTask polls for; a failed exchange clears
 * CPGlobaInfo.serverResponse instead.
 */
public class SellClickListener extends RequestSender {

    public SellClickListener(Activity activity) {
        super(activity);
    }

    public void setResponse(final ServerResponse serverResponse) {
        send(serverResponse);
    }

    @Override
    public void onResult(CallableTask callableTask, Object result) {
        if (result == null) {
            CPGlobaInfo.serverResponse = null;
        } else {
            CPGlobaInfo.serverResult = (String) result;
        }
    }
}
