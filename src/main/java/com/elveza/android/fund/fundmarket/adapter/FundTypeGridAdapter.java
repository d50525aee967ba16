/*
 * Supplies a grid with one text cell per entry of the types array and marks the cell at
 * selectedIndex as selected. setTypes swaps the array and setSelectedIndex moves the highlight.
 * Neither one notifies the view, so callers must call notifyDataSetChanged for the change to
 * appear.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;

/** 基金类型网格的Adapter
 */
public class FundTypeGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A public static array of ten category labels shared by all callers. The adapter shows only
	 * the types array it was given.
	 */
	public static String[] FUND_TYPES = { "债券", "货币", "指数", "保本", 
		"QDII","联接", "LOF","理财","分级",  "ETF"};

	public String[] types;

	public void setTypes(String[] types) {
		this.types = types;
	}

	public void setSelectedIndex(int index){
		this.selectedIndex = index;
	}
	public FundTypeGridAdapter(Context context, String[] types) {
		this.context = context;
		this.types = types;
	}

	@Override
	public int getCount() {
		return types == null ? 0 : types.length;
	}

	@Override
	public Object getItem(int position) {
		return types[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A value of -1 matches no position, so no cell starts selected.
	 */
	private int selectedIndex = -1;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundTypeViewHolder holder;

		if (convertView == null) {
			holder = new FundTypeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					LayoutResIds.s_item_fund_type_grid, null);
			holder.nameView = (TextView) convertView
					.findViewById(FundMarketIds.item_name);
			convertView.setTag(holder);
		} else {
			holder = (FundTypeViewHolder) convertView.getTag();
		}

		holder.nameView.setText(types[position]);
		// Both branches set the selected state on every bind, so a recycled cell never keeps an
		// old highlight.
		if(position == selectedIndex){
			holder.nameView.setSelected(true);
		}else{
			holder.nameView.setSelected(false);
		}
		return convertView;
	}
}
