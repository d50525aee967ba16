/*
 * Caches a group header's top divider and type tag view and stores itself as the view's tag.
 * FundDestinationAdapter.getHeaderView reads the tag back and hides the divider for the first
 * group.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class GroupHeaderHolder {

	View divider;
	private View footDivider;
	TextView tagView;

	public GroupHeaderHolder(View convertView) {
		divider = convertView.findViewById(FundTradeIds.fund_transfer_group_head_divider);
		footDivider = convertView.findViewById(FundTradeIds.fund_transfer_group_foot_divider);
		tagView = (TextView) convertView.findViewById(FundTradeIds.fund_transfer_group_tag);
		convertView.setTag(this);
	}

}
