/*
 * Positive-button handler of the logout prompt: it calls AnyChatUtils.logoutAll with the context
 * captured at construction.
 */
package com.elveza.android.openacc.anychat;

import android.content.Context;
import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final Context context;

	LogoutClickListener(Context context) {
		this.context = context;
	}

    @Override
	public void onClick(DialogInterface dialog, int id) {
		AnyChatUtils.logoutAll(context);
	}
};
