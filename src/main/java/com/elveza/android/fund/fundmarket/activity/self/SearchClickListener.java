/*
 * Click handler that logs the search event through LogEventUtil and then asks the fragment it was
 * built with to open search.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class SearchClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	SearchClickListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onClick(View v) {
		LogEventUtil.sendLog(parent.getActivity(),"favor.nav.search");
		parent.openSearch();
	}
}
