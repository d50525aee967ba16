/*
 * Backs the sticky-header list of funds that can be transferred into, reading
 * FundTransferToActivity.destinations. In each pair the key is the fund type and the value is the
 * fund code. Each row looks the code up in FundDatabase to get its name, shows a tick on the row
 * at selectedIndex, and wires taps to FundItemClickListener for selection and to
 * FundDetailClickListener for details. Headers are grouped by getHeaderId, so each group shows one
 * header only when items of the same type sit next to each other.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.KeyValuePair;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.stickview.StickyListHeadersAdapter;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.data.FundDatabase;

class FundDestinationAdapter extends BaseAdapter implements StickyListHeadersAdapter {

	final FundTransferToActivity activity;

	FundDestinationAdapter(FundTransferToActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getItem(int position) {
		return getDestination(position);
	}

	@Override
	public int getCount() {
		return activity.destinations.size();
	}

	public KeyValuePair<String, String> getDestination(int position) {
		return activity.destinations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundItemHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(FundTradeLayout.f_item_transfer_destination, parent,
					false);
			holder = new FundItemHolder(convertView);
		} else {
			holder = (FundItemHolder) convertView.getTag();
		}

		// The name, code and risk level used by the listeners all come from this local lookup, not
		// from the destination pair.
		FundInfo fundInfo = FundDatabase.queryFund(activity, activity.destinations.get(position).getValue());
		FundLogger.debug("Type:" + activity.destinations.get(position).getKey() + " Name:" + fundInfo.getName()
				+ " Code:" + activity.destinations.get(position).getValue());

		convertView.setOnClickListener(new FundItemClickListener(this, position,fundInfo));
		holder.nameView.setText(fundInfo.getName());
		holder.codeView.setText(fundInfo.getCode());
		holder.detailsView.setOnClickListener(new FundDetailClickListener(this, fundInfo));
		// INVISIBLE rather than GONE keeps the tick's space, so rows with and without a tick line
		// up.
		holder.tickView.setVisibility(position == activity.selectedIndex ? View.VISIBLE : View.INVISIBLE);
		// hide the divider on the last item of each group
		if (position < getCount() - 1) {
			// Example: if items 3 and 4 have header ids that match, row 3 keeps its divider; if
			// item 4 starts a new group, row 3's divider is hidden.
			holder.divider.setVisibility(getHeaderId(position) == getHeaderId(position + 1) ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		GroupHeaderHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(FundTradeLayout.f_item_transfer_group_header, parent,
					false);
			holder = new GroupHeaderHolder(convertView);
			// The recycled branch below reads this tag back.
			convertView.setTag(holder);
		} else {
			holder = (GroupHeaderHolder) convertView.getTag();
		}
		// The first header has no top divider because nothing sits above it.
		holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		holder.tagView.setText(activity.destinations.get(position).getKey());
		return convertView;
	}

	// groups are keyed by the first character of the fund type
	@Override
	public long getHeaderId(int position) {
		// Only the first character is compared, so types sharing a first character join one group.
		// For example, keys "AB" and "AC" both give 'A', which is 65.
		return activity.destinations.get(position).getKey().charAt(0);
	}

}
