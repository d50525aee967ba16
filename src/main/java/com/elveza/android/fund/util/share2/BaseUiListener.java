package com.elveza.android.fund.util.share2;

import com.elveza.android.fund.util.log.DebugLogger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.d;

/**
 * The callback of a QQ or Qzone share: a completed share goes to onShareComplete, which the
 * share screens override; a cancelled or failed one is only logged.
 */
public class BaseUiListener implements IUiListener {

	private static final String TAG = "BaseUiListener";

	/** The share was sent; response is the QQ client's answer. */
	public void onShareComplete(Object response) {
	}

	@Override
	public void a() {
		DebugLogger.info(TAG, "share cancelled");
	}

	@Override
	public void a(d error) {
		DebugLogger.info(TAG, "share failed: " + (error == null ? "" : error.a + " " + error.b));
	}

	@Override
	public void a(Object response) {
		onShareComplete(response);
	}
}
