/*
 * Click handler for the passport row. It opens the URL from UrlConfig.getPtUrl through
 * FundWebLauncher, using the activity it reaches through the AccountInfoUpdater that created it.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.UrlConfig;

class PassportClickListener implements View.OnClickListener {

	final AccountInfoUpdater owner;

	PassportClickListener(AccountInfoUpdater owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		FundWebLauncher.openUrl(owner.activity, UrlConfig.getPtUrl());
	}

}
