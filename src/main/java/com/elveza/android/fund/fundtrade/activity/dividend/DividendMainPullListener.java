package com.elveza.android.fund.fundtrade.activity.dividend;

import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;

// 刷新事件
class DividendMainPullListener implements PullToRefreshListener {
	final FundDividendMainActivity activity;
	
	DividendMainPullListener(FundDividendMainActivity activity) {
		this.activity = activity;
	}

	// 什么都不干。
	@Override
	public void onRefresh() {}

	@Override
	public void onLoadMore() {
		activity.requestDividendList();
	}
	
}
