/*
 * When run, shows the fixed network-failure text through the select-card activity's dialog helper.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

class SelectNetworkErrorRunnable implements Runnable {

	final FundSelectNewBankCardActivity activity;

	SelectNetworkErrorRunnable(FundSelectNewBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dialogUtil.showMessage("网络不给力!");
	}

}
