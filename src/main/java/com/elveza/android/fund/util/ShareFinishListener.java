/*
 * Callback that ShareHelper invokes once a share action has finished.
 */
package com.elveza.android.fund.util;

public interface ShareFinishListener {
	public void onFinished();
}
