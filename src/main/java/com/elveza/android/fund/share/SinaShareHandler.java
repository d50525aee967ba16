package com.elveza.android.fund.share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Told (message 0) when a Sina share has gone out: counts it, and tells the sharing screen that
 * opened this one, if it is still there.
 */
class SinaShareHandler extends Handler {
	final ShareSinaWeiboActivity activity;

	SinaShareHandler(ShareSinaWeiboActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			ShareSinaWeiboActivity.sharedCount++;
			com.elveza.android.fund.base.Shareable shareable = activity.findShareActivity();
			if (shareable != null) {
				shareable.onShareSuccess();
			}
		}
	}
}
