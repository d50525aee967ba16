package com.elveza.android.fund.fundmarket.activity.self;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

/**
 * Logs the search event and then opens search.
 */
class SearchClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	SearchClickListener(SelfFundFragment paramSelfFundFragment) {
		parent = paramSelfFundFragment;
	}

	@Override
	public void onClick(View paramView) {
		LogEventUtil.sendLog(parent.getActivity(),"favor.nav.search");
		parent.openSearch();
	}
}
