/*
 * Shows an error message in the activity's dialog. A null message falls back to the default
 * load-failure text.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

class ShowErrorRunnable implements Runnable {

	final FundRedemptionConfirmActivity activity;
	final String errorMessage;

	ShowErrorRunnable(FundRedemptionConfirmActivity activity, String errorMessage) {
		this.activity = activity;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		String msg = errorMessage == null ? "数据加载失败，请稍后重试" : errorMessage;
		activity.dialogUtil.showMessage(msg);
	}

}
