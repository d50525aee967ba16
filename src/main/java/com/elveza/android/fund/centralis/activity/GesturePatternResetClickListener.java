/*
 * Dialog button handler that closes the confirm activity's dialog, clears the saved lock pattern
 * and sends message 10002 with arg1 967, the same message sent after too many failed attempts.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.DialogInterface;
import android.os.Message;

class GesturePatternResetClickListener implements DialogInterface.OnClickListener {
	final FundGesturePatternComfirmActivity activity;

	GesturePatternResetClickListener(FundGesturePatternComfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.cancel();
		activity.dialog.dismiss();
		activity.clearLockPattern();
		Message msg = new Message();
		msg.what = 10002;
		msg.arg1 = 967;
		activity.handler.sendMessage(msg);
	}
}
