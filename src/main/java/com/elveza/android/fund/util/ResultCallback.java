/*
 * Receives string results and a completion signal, delivered on the main thread by
 * CallbackHandler.
 */
package com.elveza.android.fund.util;

public interface ResultCallback {
	public void onMessage(String result);

	public void onFinished();
}
