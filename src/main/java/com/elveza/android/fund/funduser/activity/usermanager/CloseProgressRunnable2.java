package com.elveza.android.fund.funduser.activity.usermanager;

/**
 * 隐藏进度弹窗
 * 
 */
class CloseProgressRunnable2 implements Runnable {
	final VerifySmsStep1 activity;
	
	CloseProgressRunnable2(VerifySmsStep1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.closeProgressDialog();
	}
}
