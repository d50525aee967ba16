/*
 * Shows the session-expired alert with FragmentSessionExpiredDialogListener on its confirm button.
 */
package com.elveza.android.fund.fundtrade.activity;

class FragmentSessionExpiredRunnable implements Runnable {

	final FundTradeMainFragment fragment;

	FragmentSessionExpiredRunnable(FundTradeMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		 fragment.loadingHelper.showDialog( fragment.loadingHelper.showAlertDialog("温馨提示",
				"登录状态已过期，请重新登录",
				"确定", new FragmentSessionExpiredDialogListener(this)));
		 // 1501 is sent when the dialog is shown and again when it is confirmed.
		 fragment.observer.sendEmptyMessage(1501);
	}
}
