/*
 * Opens the web page of a tapped bottom-list product in FundAdActivity, ignoring taps while
 * AppUtils reports a rapid click.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;

import com.elveza.android.fund.fundtrade.adapter.TradeBottomItemListener;
import com.elveza.android.fund.fundtrade.bean.TradeCardInfo;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.account.AccountManager;

class ProductItemClickListener implements TradeBottomItemListener {

	final AssetsUpdateRunnable parent;

	ProductItemClickListener(AssetsUpdateRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(int position) {
		if (!AppUtils.isRapidClick()) {
			parent.fragment.setGoBack();
			Intent intent = new Intent();
			intent.setClassName(parent.fragment.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			// position indexes the same items list given to TradeBottomAdapter, each element cast
			// to TradeCardInfo; its branch value is the base URL, followed by
			// ?uid=<customerNo>&fromWhere=native.
			intent.putExtra("commonurl", ((TradeCardInfo) parent.items.get(position)).getBranch() + "?uid=" + AccountManager.getInstance().getUser().getCustomerNo(parent.fragment.getActivity()) + "&fromWhere=native");
			parent.fragment. startActivity(intent);
		}
	}
}
