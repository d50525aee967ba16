/*
 * Receives the messages that a WeakHandler delivers while its callback is still reachable.
 */
package com.elveza.android.fund.util;

import android.os.Message;

public interface MessageCallback {
	void obtainMsg(Message msg);
}
