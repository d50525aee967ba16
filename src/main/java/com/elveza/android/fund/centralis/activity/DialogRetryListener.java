/*
 * Dialog button handler that closes the confirm activity's dialog and then sends message 10002
 * with arg1 968 to its handler. The reset listener sends the same message with 967.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.DialogInterface;
import android.os.Message;

class DialogRetryListener implements DialogInterface.OnClickListener{
	final FundGesturePatternComfirmActivity activity; 

	DialogRetryListener(FundGesturePatternComfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dialog.cancel();
		activity.dialog.dismiss();

		Message msg = new Message();
		msg.what = 10002;
		msg.arg1 = 968;
		activity.handler.sendMessage(msg);
	}
}
