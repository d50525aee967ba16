package com.elveza.android.fund.funduser.activity.usermanager.changecard;

/**
 * Shows the FirstError message of a failed card list request or change request.
 */
class SelectErrorRunnable implements Runnable {

	final FundSelectNewBankCardActivity activity;
	final String message;

	SelectErrorRunnable(FundSelectNewBankCardActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.dialogUtil.showMessage(message);
	}

}
