/*
 * Click handler that logs the manage event, pushes the fragment onto the go-back stack and opens
 * the watchlist manager with request code 0; the manager sets result code 1 when the list changed.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class ManageClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	ManageClickListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(parent.getActivity(), "favor.nav.manage");
		parent.setGoBack();
		Intent intent = new Intent(parent.getActivity(), FundSelfSelectFundManagerActivity.class);
		parent.startActivityForResult(intent, 0);
	}
}
