/*
 * Turns each message into a long toast on the looper it was built with, reading the text from
 * msg.obj. It stores the toast in ToastUtil.lastToast so that ToastUtil.cancelToast can remove it
 * later.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
    final Context context;

	ToastHandler(Looper mainLooper, Context context) {
		super(mainLooper);
        this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
        // msg.obj must be a String, or the cast throws ClassCastException.
        ToastUtil.lastToast = Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG);
        ToastUtil.lastToast.show();
    }
}
