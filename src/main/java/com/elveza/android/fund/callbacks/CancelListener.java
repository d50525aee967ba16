package com.elveza.android.fund.callbacks;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

	final UpdateManager owner;

	CancelListener(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
