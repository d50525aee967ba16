/*
 * Caches the views of one destination fund row and stores itself as the row's tag.
 * FundDestinationAdapter.getView casts that tag back when the row is recycled.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class FundItemHolder {

	TextView nameView;
	TextView codeView;
	ImageView tickView;
	TextView detailsView;
	View divider;

	public FundItemHolder(View convertView) {
		nameView = (TextView) convertView.findViewById(FundTradeIds.fund_transfer_des_name);
		codeView = (TextView) convertView.findViewById(FundTradeIds.fund_transfer_des_code);
		tickView = (ImageView) convertView.findViewById(FundTradeIds.fund_transfer_des_tick);
		detailsView = (TextView) convertView.findViewById(FundTradeIds.fund_details);
		divider = convertView.findViewById(FundTradeIds.fund_transfer_item_divider);
		convertView.setTag(this);
	}

}
