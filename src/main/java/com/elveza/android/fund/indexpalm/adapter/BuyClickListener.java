/*
 * Forwards a buy-button click to the adapter's BuyActionListener with the row position and fund
 * state name. For trade type "fundthrow" the allowed flag is the bean's isEnableDt; for any other
 * type it is isCanIn. The listener must be set on the adapter before a click, as it is read
 * without a null check.
 */
package com.elveza.android.fund.indexpalm.adapter;

import android.view.View;

import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;

class BuyClickListener implements View.OnClickListener {
	final PurchaseAdapter adapter;
	final int position;
	final FundIndexPalmPurchaseBean bean;

	BuyClickListener(PurchaseAdapter purchaseAdapter, int i, FundIndexPalmPurchaseBean bean) {
		super();
		adapter = purchaseAdapter;
		position = i;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		if (adapter.tradeType != null && adapter.tradeType.equals("fundthrow")){
			adapter.buyActionListener.onBuyAction(position,bean.isEnableDt(),bean.getFundStateName());
		}else {
			adapter.buyActionListener.onBuyAction(position,bean.isCanIn(),bean.getFundStateName());
		}
	}
}
