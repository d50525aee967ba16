/*
 * Callback with a single method, onReset, called by whatever code holds it.
 */
package com.elveza.android.fund.ui;

public interface ResetListener {
	void onReset();
}
