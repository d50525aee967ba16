/*
 * On confirming the session-expired alert, logs out, sends 1501 to the observer, takes
 * messageHandler from the parent TradeMeFragment if it is unset, sends it 6680 and dismisses the
 * dialog.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.account.AccountManager;

class SessionExpiredDialogListener implements DialogInterface.OnClickListener {

	final SessionExpiredRunnable parent;

	SessionExpiredDialogListener(SessionExpiredRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AccountManager.logout(parent.fragment.getActivity(), true);
		parent.fragment.observer.sendEmptyMessage(1501);
		// The parent fragment must be a TradeMeFragment for this lazy lookup.
		if (parent.fragment.messageHandler == null) {
			TradeMeFragment tabs = (TradeMeFragment) parent.fragment.getParentFragment();
			parent.fragment.messageHandler = tabs.getObserver();
		}
		parent.fragment.messageHandler.sendEmptyMessage(6680);
		parent.fragment.loadingHelper.dismissDialog();
	}
}
