/*
 * Retry handler for FundRankFragment's loading board: a tap reloads the list from page 1 unless a
 * load is already running.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.ui.loading.LoadingCallback;

/*
  * 加载页点击重试时重新请求 FundRankFragment 的基金列表
  */
class FundRankRefreshListener implements LoadingCallback {
	final FundRankFragment fragment;

	FundRankRefreshListener(FundRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		if (!fragment.loadingBoard.isLoading()) {
			fragment.loadFundList(true);
		}
	}
}
