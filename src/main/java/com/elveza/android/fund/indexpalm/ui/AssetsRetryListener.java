/*
 * Click handler for the total-assets text after a load failure. It puts back the loading message
 * in the smaller text size and asks the home view's RefreshListener to retry. It then unregisters
 * itself, so further taps do nothing until showAssetsNetworkError installs a new handler.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import com.elveza.android.fund.indexpalm.Dimen;

class AssetsRetryListener implements View.OnClickListener {
	final FundIndexPalmHomeScrollView homeView;
	AssetsRetryListener(FundIndexPalmHomeScrollView view) {
		homeView = view;
	}
	@Override
	public void onClick(View v) {
		homeView.allAssetsView.setText(Html.fromHtml("数据加载中..."));
		homeView.allAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				homeView.context.getResources().getDimensionPixelSize(Dimen.textSize_smaller));
		homeView.refreshListener.onAssetsRetry();
		homeView.allAssetsView.setOnClickListener(null);
	}
}
