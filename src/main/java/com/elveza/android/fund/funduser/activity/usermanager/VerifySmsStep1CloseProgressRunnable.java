/*
 * Wraps VerifySmsStep1's closeProgressDialog in a Runnable so the call can be posted to another
 * thread.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

/**
 * 隐藏进度弹窗
 * 
 */
class VerifySmsStep1CloseProgressRunnable implements Runnable {
	final VerifySmsStep1 activity;
	
	VerifySmsStep1CloseProgressRunnable(VerifySmsStep1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.closeProgressDialog();
	}
}
