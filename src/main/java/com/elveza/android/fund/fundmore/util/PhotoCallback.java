/*
 * Receives the request code and a user-facing message when the picker cannot be opened.
 */
package com.elveza.android.fund.fundmore.util;

public interface PhotoCallback {
	void onError(int requestCode, String errorMsg);
}
