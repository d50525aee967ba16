/*
 * Delivers results to a ResultCallback on the main thread. A message whose what is 111 calls
 * onFinished; any other passes msg.obj, which must be a String, to onMessage. The callback is held
 * weakly, so messages arriving after it is collected are dropped.
 */
package com.elveza.android.fund.util;

import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class CallbackHandler extends android.os.Handler {

	private WeakReference<ResultCallback> callbackRef;

	public CallbackHandler(ResultCallback callback) {
		super(Looper.getMainLooper());
		callbackRef = new WeakReference<ResultCallback>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		ResultCallback callback = callbackRef.get();
		if (callback != null) {
			if (msg.what == 111) {
				callback.onFinished();
			} else {
				callback.onMessage((String) msg.obj);
			}
		}
	}
}
