package com.elveza.android.fund.funduser.activity.usermanager.changecard;

/**
 * Shows the FirstError message of a failed change request.
 */
class SelectMessageRunnable implements Runnable {

	final FundSelectNewBankCardActivity activity;
	final String message;

	SelectMessageRunnable(FundSelectNewBankCardActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.dialogUtil.showMessage(message);
	}

}
