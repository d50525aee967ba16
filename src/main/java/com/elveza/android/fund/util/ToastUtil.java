/*
 * Shows and cancels toasts, keeping the most recent one in lastToast so cancelToast can take it
 * off the screen.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class ToastUtil {

	/** The toast shown last, which cancelToast takes off the screen. */
	static Toast lastToast;

	public static void cancelToast() {
		if (lastToast != null) {
			lastToast.cancel();
			lastToast = null;
		}
	}

	public static void showToastOnMain(Context context, String msg) {
		// Any message containing "Uid" is swapped for a fixed network-error text before display.
		if (!TextFormatUtil.isEmptyValue(msg) && msg.contains("Uid")) {
			msg = "网络异常，请重试(Uid)";
		}
		// Posting to a handler on the main looper lets callers on any thread show the toast.
		Handler handler = new ToastHandler(context.getMainLooper(), context);
		Message message = new Message();
		message.obj = msg;
		handler.sendMessage(message);
	}

	public static void showToastWithGravity(Context context, String msg,
			int length, int gravity) {
		Toast toast = Toast.makeText(context, msg, length);
		toast.setGravity(gravity, 0, 0);
		toast.show();
		// Recorded so that cancelToast can later remove this toast.
		lastToast = toast;
	}
}
