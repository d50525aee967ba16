/*
 * Opens the detail screen for a tapped trade request. A 超级转换 page with business type 转入申请 opens
 * FundDetailTransferInApplicationActivity. With 转出申请 it opens
 * FundDetailTransferOutApplicationActivity. Any other page is looked up in the adapter's
 * activityMap. Each path runs only while DetailTradeQueryBaseActivity.isFirstLoad is true and
 * clears it. It then passes serialNo, pageName and a title, pushes the go-back bundle, and starts
 * the activity.
 */
package com.elveza.android.fund.busi.query;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.base.DetailTradeQueryBaseActivity;

/**
 * 交易查询条目的点击事件，跳转到对应的详情页面
 */
class TradeQueryItemClickListener implements android.view.View.OnClickListener {

	final TradeQueryRequestAdapter adapter;
	final TradeQueryRequestData data;

	TradeQueryItemClickListener(TradeQueryRequestAdapter adapter,
			TradeQueryRequestData data) {
		super();
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {

		// equals is called on the literals, so a null pageName or businType does not throw. These
		// two checks come before the map lookup because the map holds only one class for 超级转换.
		if ("超级转换".equals(data.getPageName())
				&& "转入申请".equals(data.getBusinType())) {

			Intent intent;

			intent = new Intent(adapter.context,
					FundDetailTransferInApplicationActivity.class);

			// Clearing the static flag before launching means later taps start nothing until
			// isFirstLoad is true again.
			if (DetailTradeQueryBaseActivity.isFirstLoad) {
				DetailTradeQueryBaseActivity.isFirstLoad = false;
				intent.putExtra("serialNo", data.getSerialNo());
				intent.putExtra("pageName", data.getPageName());

				intent.putExtra("titleName", "交易查询详情");

				// The back bundle is pushed before startActivity, so it is on the stack when the
				// detail screen opens.
				adapter.setGoBack();
				adapter.context.startActivity(intent);
			}
		} else if ("超级转换".equals(data.getPageName())
				&& "转出申请".equals(data.getBusinType())) {

			Intent intent;

			intent = new Intent(
					adapter.context,
					FundDetailTransferOutApplicationActivity.class);

			if (DetailTradeQueryBaseActivity.isFirstLoad) {
				DetailTradeQueryBaseActivity.isFirstLoad = false;
				intent.putExtra("serialNo", data.getSerialNo());
				intent.putExtra("pageName", data.getPageName());

				intent.putExtra("titleName", "交易查询详情");

				adapter.setGoBack();
				adapter.context.startActivity(intent);
			}
		} else if (adapter.activityMap.containsKey(data.getPageName())) {// 跳转到相应页面

			Intent intent;
			if (DetailTradeQueryBaseActivity.isFirstLoad) {
				DetailTradeQueryBaseActivity.isFirstLoad = false;
				intent = new Intent(adapter.context,
						adapter.activityMap.get(data.getPageName()));
				intent.putExtra("serialNo", data.getSerialNo());
				intent.putExtra("pageName", data.getPageName());

				intent.putExtra("titleName", "交易查询详情");

				adapter.setGoBack();
				adapter.context.startActivity(intent);

			}

		}
	}
}
