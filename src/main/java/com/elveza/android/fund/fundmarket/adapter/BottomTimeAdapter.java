/*
 * Feeds a list or grid with text labels from a string array, skipping the first four entries, and
 * highlights one chosen cell. getCount reports items.length - 4 and getView reads items[position +
 * 4]. So position 0 shows items[4], and a seven-entry array yields three cells. Each inflated view
 * keeps its BottomTimeViewHolder in its tag, so the child lookups run once per view rather than
 * once per bind.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;

public class BottomTimeAdapter extends BaseAdapter {

	private Context context;
	public String[] items;

	public void setSelectedIndex(int index){
		this.selectedIndex = index;
	}

	public BottomTimeAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length - 4;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A value of -1 matches no position, so nothing is highlighted. It is compared with the
	 * displayed position, not the shifted array index.
	 */
	private int selectedIndex = -1;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BottomTimeViewHolder holder;

		if (convertView == null) {
			holder = new BottomTimeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					LayoutResIds.f_item_fund_bottom_time, null);
			holder.layout = (LinearLayout) convertView.findViewById(FundMarketIds.item_layout);
			holder.nameView = (TextView) convertView
					.findViewById(FundMarketIds.item_name);
			
			convertView.setTag(holder);
		} else {
			holder = (BottomTimeViewHolder) convertView.getTag();
		}

		holder.nameView.setText(items[(position+4)].trim());
		// Both branches set the selected state on every bind, so a recycled view never keeps the
		// highlight of the cell it showed before.
		if(position == selectedIndex){
			holder.nameView.setSelected(true);
		}else{
			holder.nameView.setSelected(false);
		}
		return convertView;
	}
}
