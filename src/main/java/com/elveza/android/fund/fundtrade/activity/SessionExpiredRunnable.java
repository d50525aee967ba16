/*
 * Shows the session-expired alert, wired to SessionExpiredDialogListener, and sends 1501 to the
 * observer at once, before the user responds.
 */
package com.elveza.android.fund.fundtrade.activity;

class SessionExpiredRunnable implements Runnable {

	final FundTradeMainFragment fragment;

	SessionExpiredRunnable(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadingHelper.showDialog(fragment.loadingHelper.showAlertDialog("温馨提示",
				"登录状态已过期，请重新登录",
				"确定", new SessionExpiredDialogListener(this)));
		fragment.observer.sendEmptyMessage(1501);
	}
}
