/*
 * Confirm handler for the unbind dialog. Mode 1 clears the Tx authorization and any other mode
 * clears the Sina one; either way the Weibo screen's bind button is then refreshed.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.DialogInterface;

import com.elveza.android.fund.share.WeiboAccount;

class WeiboUnbindConfirmListener implements DialogInterface.OnClickListener {

	final WeiboUnbindDialog	owner;
	final int	mode;

	WeiboUnbindConfirmListener(WeiboUnbindDialog owner, int mode) {
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mode == 1) {
			WeiboAccount.getInstance(owner.owner).clearTxAuth();
		} else {
			WeiboAccount.getInstance(owner.owner).clearSinaAuth();
		}
		owner.owner.refreshBindButton();
	}
}
