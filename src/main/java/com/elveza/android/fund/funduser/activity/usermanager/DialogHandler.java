/*
 * Handler that turns a Message into an alert on VerifySmsStep1, with the message, title and
 * positive-button text read from the Bundle keys content, title and btnPositiveContent. It first
 * clears the activity's requestSuccess flag, then stores the built dialog in activity.errorDialog.
 * The button's click goes to a CancelOnClickListener built with this handler.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/** 弹窗Handler 内容由msg中的Bundle bundle决定 */
class DialogHandler extends Handler {
	
	final VerifySmsStep1 activity;
	
	DialogHandler(VerifySmsStep1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.requestSuccess = false;
		Bundle bundle = msg.getData();
		// Bundle.getString gives null for a missing key, so an absent entry leaves that part of
		// the dialog without text.
		String content = bundle.getString("content");
		String title = bundle.getString("title");
		String btnPositiveContent = bundle
				.getString("btnPositiveContent");
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setMessage(content).setTitle(title)
				.setPositiveButton(btnPositiveContent, new CancelOnClickListener(this));
		// Any exception from creating or showing the dialog is printed and swallowed, so the
		// message is still passed on to the base Handler below.
		try {
			activity.errorDialog = builder.create();
			if (activity.errorDialog.isShowing()) {
			} else {
				activity.errorDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}
