/*
 * Caches the views of one bank row and attaches itself to the row as its tag, so BankAdapter can
 * reuse it when the row is recycled.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class BankHolder {
	TextView nameView;
	ImageView iconView;
	TextView balanceView;
	View tickView;
	private View divider;

	public BankHolder(View view) {
		nameView = (TextView) view.findViewById(FundTradeIds.fund_transfer_bank_name);
		iconView = (ImageView) view.findViewById(FundTradeIds.fund_transfer_bank_icon);
		balanceView = (TextView) view.findViewById(FundTradeIds.fund_transfer_balance);
		tickView = view.findViewById(FundTradeIds.fund_transfer_confirm_tick);
		// Every new row starts with its tick hidden. In the code shown, only BankClickListener
		// makes it visible.
		tickView.setVisibility(View.GONE);
		divider = view.findViewById(FundTradeIds.item_transfer_bank_divider);
		view.setTag(this);
	}
}
