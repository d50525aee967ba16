package com.elveza.android.fund.callbacks;

import android.content.DialogInterface;

class DismissTodayListener implements DialogInterface.OnClickListener {
	final UpdateManager owner;

	DismissTodayListener(UpdateManager manager) {
		this.owner = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.saveCheckTime();
		dialog.dismiss();
	}
}
