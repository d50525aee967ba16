/*
 * Forwards every message on this handler's thread to the photo activity's onHandlerMessage,
 * ignoring the message contents.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Handler;
import android.os.Message;

class PhotoBaseHandler extends Handler {
	final FundPhotoBaseActivity activity;
	PhotoBaseHandler(FundPhotoBaseActivity a) { activity = a; }
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.onHandlerMessage();
	}
}
