/*
 * Receives LoginHelper outcomes: third-party success, login finished, and success flag with
 * message.
 */
package com.elveza.android.fund.base.webview;

import android.os.Message;

import com.elveza.android.network.request.Request;

public interface LoginCallback {
	void onLoginSucceeded();
	void onLoginFinished(Request req);
	void onLoginResult(boolean success,Message msg);
}
