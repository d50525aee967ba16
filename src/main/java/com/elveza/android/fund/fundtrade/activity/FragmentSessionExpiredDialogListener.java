/*
 * Confirms the session-expired dialog: logs the user out, sends 1501 to the fragment's observer,
 * sends 6680 to messageHandler and then dismisses the dialog.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.util.account.AccountManager;

class FragmentSessionExpiredDialogListener implements DialogInterface.OnClickListener {

	final FragmentSessionExpiredRunnable parent;

	FragmentSessionExpiredDialogListener(FragmentSessionExpiredRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AccountManager.logout(parent.fragment.getActivity(), true);
		parent.fragment.observer.sendEmptyMessage(1501);
		// messageHandler is filled lazily from the parent fragment, which must be a
		// TradeMeFragment for the cast to succeed.
		if (parent.fragment.messageHandler == null) {
			TradeMeFragment tabs = (TradeMeFragment)  parent.fragment.getParentFragment();
			 parent.fragment.messageHandler = tabs.getObserver();
		}
		 parent.fragment.messageHandler.sendEmptyMessage(6680);
		 parent.fragment.loadingHelper.dismissDialog();
	}
}
