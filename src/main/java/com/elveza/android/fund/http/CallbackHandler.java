/*
 * Handler that runs RequestCallback results on the looper thread that created it. A what of 0
 * carries a String result for onSuccess; any other value carries an Exception for onFailure.
 */
package com.elveza.android.fund.http;

import android.os.Handler;
import android.os.Message;

import com.elveza.android.network.net.NetManager;

/**
 * 数据请求处理器
 *
 */
class CallbackHandler extends Handler {
    final RequestCallback listener;

    CallbackHandler(RequestCallback listener) {
        super();
        this.listener = listener;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            listener.onSuccess((String) msg.obj);
        } else {
            listener.onFailure("失败了", (Exception) msg.obj);
        }
        if (listener != null) {
            // After each dispatch the listener is resumed in NetManager, reversing the
            // removeListener call in the RequestCallback constructor.
            NetManager.getInstance().resumeListener(listener);
        }
    }
}
