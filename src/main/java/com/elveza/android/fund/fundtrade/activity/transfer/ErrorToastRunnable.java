/*
 * Posts a toast through the activity's dialogUtil, falling back to a fixed load-failure message
 * when the given message is null or empty.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

class ErrorToastRunnable implements Runnable {

	final FundTransferConfirmActivity activity;
	final String message;

	ErrorToastRunnable(FundTransferConfirmActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (null != message && message.length() > 0) {
			activity.dialogUtil.postToast(message);
		} else {
			activity.dialogUtil.postToast("数据加载失败，请稍后重试");
		}
	}
}
