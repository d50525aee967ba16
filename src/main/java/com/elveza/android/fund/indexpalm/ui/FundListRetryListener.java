/*
 * Click handler for the fund-list retry text. It shows the progress bar and loading message, asks
 * RefreshListener to reload the list, then removes itself so later taps do nothing.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.text.Html;
import android.view.View;

class FundListRetryListener implements View.OnClickListener {
	final FundIndexPalmHomeScrollView homeView;
	FundListRetryListener(FundIndexPalmHomeScrollView view) {
		homeView = view;
	}
	@Override
	public void onClick(View v) {
		homeView.progressBar.setVisibility(View.VISIBLE);
		homeView.noDataUpdateTxt.setText(Html.fromHtml("数据加载中..."));
		homeView.refreshListener.onListRetry();
		homeView.noDataUpdateTxt.setOnClickListener(null);
	}
}
