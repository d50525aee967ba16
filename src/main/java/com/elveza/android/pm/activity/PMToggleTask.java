/*
 * Runnable that stops the setting activity's loading indicator and then inverts the switch's
 * checked state, which rolls back the last toggle.
 */
package com.elveza.android.pm.activity;

class PMToggleTask implements Runnable {

	final FundPMSettingActivity activity;

	PMToggleTask(FundPMSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingView.stopLoading();
		// 恢复开关状态，不触发监听
		activity.switchButton.setChecked(!activity.switchButton.isChecked(), false);
	}
}
