/*
 * Click handler for one confirm row. It picks the detail screen from the row's page name and
 * business type, then hands the intent to the adapter's startDetailActivity.
 */
package com.elveza.android.fund.busi.query;

import android.content.Intent;
import android.view.View;

class ItemClickListener implements View.OnClickListener {

	final TradeQueryAdapter adapter;
	final TradeQueryConfirmData item;

	ItemClickListener(TradeQueryAdapter adapter, TradeQueryConfirmData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Rows from the super-conversion page also need the business type, because classMap keeps
		// only one class per page name; transfer-in and transfer-out confirmations each open their
		// own screen.
		if ("超级转换".equals(item.getPageName()) && "转入确认".equals(item.getBusinType())) {
			Intent intent = new Intent(adapter.context, FundDetailConfirmTransferInActivity.class);
			adapter.startDetailActivity(intent, item);
		} else if ("超级转换".equals(item.getPageName()) && "转出确认".equals(item.getBusinType())) {
			Intent intent = new Intent(adapter.context, FundDetailConfirmTransferOutActivity.class);
			adapter.startDetailActivity(intent, item);
		} else {
			// Any other page name opens a screen only if classMap has it; otherwise the click does
			// nothing.
			if (adapter.classMap.containsKey(item.getPageName())) {
				Intent intent = new Intent(adapter.context, adapter.classMap.get(item.getPageName()));
				adapter.startDetailActivity(intent, item);
			}
		}
	}
}
