/*
 * Connects the pull-to-refresh list to the activity: a top refresh asks the activity to request
 * the dividend list again, and load-more does nothing.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import com.elveza.android.fund.ui.pullableList.PullToRefreshListener;

// 刷新事件
class DividendMainPullListener implements PullToRefreshListener {
	final FundDividendMainActivity activity;
	
	DividendMainPullListener(FundDividendMainActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新（及 startRefresh）请求列表。
	@Override
	public void onRefresh() {
		activity.requestDividendList();
	}

	// 什么都不干（底部加载已关闭）。
	@Override
	public void onLoadMore() {}
	
}
