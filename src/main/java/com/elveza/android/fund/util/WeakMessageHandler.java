/*
 * Delivers DialogManager messages on the main looper, so the dialogs and toasts they trigger are
 * created on the main thread whatever thread posted them. The manager is held through a
 * WeakReference, so pending messages do not keep it reachable. A message that arrives after the
 * manager has been collected is dropped.
 */
package com.elveza.android.fund.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakMessageHandler extends Handler {
	WeakReference<DialogManager> ownerRef ;

	public WeakMessageHandler(DialogManager ownerRef) {
		super(Looper.getMainLooper());
		this.ownerRef = new WeakReference<DialogManager>(ownerRef);
	}

	@Override
	public void handleMessage(Message msg) {
		DialogManager owner = ownerRef.get();
		if(owner != null){
			owner.obtainMsg(msg);
		}
		super.handleMessage(msg);
	}
}
