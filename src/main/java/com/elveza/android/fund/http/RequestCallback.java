/*
 * Adapts NetManager's ResponseListener to two overridable callbacks. completed and exception post
 * messages to a CallbackHandler, which calls onSuccess or onFailure on the constructing thread's
 * looper.
 */
package com.elveza.android.fund.http;

import android.os.Handler;
import android.os.Looper;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

/**
 * 请求回调
 *
 */
public class RequestCallback implements ResponseListener {
    private Handler handler;

    public RequestCallback() {
        // The handler exists only when the constructing thread has a Looper. Without one, no
        // messages are posted and neither onSuccess nor onFailure is ever called.
        if (Looper.myLooper() != null) {
            handler = new CallbackHandler(this);
        }
        NetManager.getInstance().removeListener(this);
    }

    @Override
    public boolean acceptResponse(Request request) {
        return true;
    }

    @Override
    public void completed(NetworkResponse response) {
        // Only a StringResponse counts as success, sent with what 0 and its content. A null or
        // other response type goes to onFailure with a new exception under what -1.
        if (response != null && response instanceof StringResponse) {
            String result = ((StringResponse) response).content;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(0, result));
            }
        } else {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(-1, new Exception("response is null")));
            }
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(-1, exception));
        }
    }

    /**
     * 成功的回调
     *
     * @param result
     */
    protected void onSuccess(String result) {
    }

    /**
     * 失败的回调
     *
     * @param result
     * @param e
     */
    protected void onFailure(String result, Exception e) {
    }
}
