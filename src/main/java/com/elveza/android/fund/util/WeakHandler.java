/*
 * Forwards messages to a MessageCallback through a weak reference, so the handler alone does not
 * keep the callback alive.
 */
package com.elveza.android.fund.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler{
	WeakReference<MessageCallback> callbackRef;
	/**
	 * The implicit super() binds the handler to the Looper of the constructing thread.
	 */
	WeakHandler(MessageCallback callback) {
		callbackRef = new WeakReference<MessageCallback>(callback);
	}
	
	@Override
	public void handleMessage(Message msg) {
		MessageCallback callback = callbackRef.get();
		// A message that arrives after the callback was collected is dropped.
		if (callback != null) {
			callback.obtainMsg(msg);
		}
		super.handleMessage(msg);
	}
}
