/*
 * Binds a list of string maps to purchase rows, reading the keys NAME, SYL, DESCRIBE and MARK into
 * four text views. getView inflates a row only when no recycled view is given, caches its views in
 * a PurchaseViewHolder tag, colors the SYL text by its value and attaches a click listener
 * carrying the row's position, which reports to the listener set through setItemClickListener.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseListAdapter extends BaseAdapter {

	private List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
	private LayoutInflater inflater;
	private Context context;
	private boolean valueHidden = false;

	/**
	 * Package-private so PurchaseClickListener can read it; it must be set before any row is
	 * clicked, since the click calls it without a null check.
	 */
	PurchaseItemListener itemClickListener;

	public PurchaseListAdapter(Context context, List<HashMap<String, String>> data) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = data;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PurchaseViewHolder h = null;
		if (convertView == null) {
			convertView = inflater.inflate(FundTradeLayout.f_item_purchase_list, null);

			h = new PurchaseViewHolder(this);
			h.itemLayout = (RelativeLayout) convertView.findViewById(FundTradeIds.item);

			h.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
			h.sylText = (TextView) convertView.findViewById(FundTradeIds.syl);
			h.describeText = (TextView) convertView.findViewById(FundTradeIds.describe);
			h.markText = (TextView) convertView.findViewById(FundTradeIds.mark);

			convertView.setTag(h);
		} else {
			h = (PurchaseViewHolder) convertView.getTag();
		}

		HashMap<String, String> item = items.get(position);
		h.nameText.setText(item.get("NAME"));
		h.sylText.setText(item.get("SYL"));
		h.describeText.setText(item.get("DESCRIBE"));
		h.markText.setText(item.get("MARK"));
		// SYL picks the color: "-1.20%" starts with a minus and turns green, exactly "0.00%" turns
		// black, anything else such as "3.45%" turns red. A missing SYL key makes startsWith
		// throw.
		if (item.get("SYL").startsWith("-")) {
			h.sylText.setTextColor(0xff00ff00);
		} else if (item.get("SYL").equals("0.00%")) {
			h.sylText.setTextColor(0xff000000);
		} else {
			h.sylText.setTextColor(0xffff0000);
		}

		// A new listener is set on every bind, so a recycled row reports its current position, not
		// the one it was created for.
		h.itemLayout.setOnClickListener(new PurchaseClickListener(this, position));

		return convertView;
	}

	public void setItemClickListener(PurchaseItemListener ct) {
		this.itemClickListener = ct;
	}
}
