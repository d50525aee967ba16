/*
 * Runnable that only stops the setting activity's loading indicator when it runs.
 */
package com.elveza.android.pm.activity;

class PMRefreshTask implements Runnable {

	final FundPMSettingActivity activity;

	PMRefreshTask(FundPMSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingView.stopLoading();
	}
}
