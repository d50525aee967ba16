/*
 * When run, shows the fixed network-failure text through the result-detail activity's dialog
 * helper.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

class NetworkErrorRunnable implements Runnable {

	final FundChangeCardResultDetailActivity activity;

	NetworkErrorRunnable(FundChangeCardResultDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dialogUtil.showMessage("网络不给力!");
	}

}
