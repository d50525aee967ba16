/*
 * Binds TradeCardInfo entries to trade bottom rows, showing getAccountNo as the name and
 * getAccountName as the value, or getOpenBank as a tip when that value is zero. Views are cached
 * in a TradeBottomViewHolder tag, and each bind attaches a click listener carrying the row's
 * position that reports to the listener set with setItemClickListener. setValueHidden masks
 * non-zero values and redraws the rows.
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
import com.elveza.android.fund.fundtrade.bean.TradeCardInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeBottomAdapter extends BaseAdapter {

	private List<TradeCardInfo> items = new ArrayList<TradeCardInfo>();
	private LayoutInflater inflater;
	private Context context;
	private boolean valueHidden = false;

	TradeBottomItemListener itemClickListener;

	public TradeBottomAdapter(Context context, List<TradeCardInfo> data) {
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
		TradeBottomViewHolder h = null;
		if (convertView == null) {
			convertView = inflater.inflate(FundTradeLayout.f_item_trademain_bottom, null);

			h = new TradeBottomViewHolder(this);
			h.itemLayout = (RelativeLayout) convertView.findViewById(FundTradeIds.item);

			h.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
			h.valueText = (TextView) convertView.findViewById(FundTradeIds.value);
			h.tipText = (TextView) convertView.findViewById(FundTradeIds.tip);

			convertView.setTag(h);
		} else {
			h = (TradeBottomViewHolder) convertView.getTag();
		}

		TradeCardInfo item = items.get(position);
		h.nameText.setText(item.getAccountNo());
		// Only the exact strings "0", "0.0" and "0.00" count as zero; "0.000" or " 0" take the
		// value branch. A null account name throws here.
		if (item.getAccountName().equals("0") || item.getAccountName().equals("0.0") || item.getAccountName().equals("0.00")) {
			h.valueText.setText("");
			h.tipText.setText(item.getOpenBank());
		} else {
			// Masking applies only to non-zero values; zero rows show their tip whether or not
			// values are hidden.
			if (valueHidden) {
				h.valueText.setText("****");
			} else {
				h.valueText.setText(item.getAccountName());
			}
			h.tipText.setText("");
		}

		// A fresh listener on each bind keeps a recycled row reporting its current position.
		h.itemLayout.setOnClickListener(new TradeBottomClickListener(this, position));

		return convertView;
	}

	public void setItemClickListener(TradeBottomItemListener ct) {
		this.itemClickListener = ct;
	}

	/**
	 * notifyDataSetChanged makes the list rebind its rows, so visible values switch between the
	 * real text and "****".
	 */
	public void setValueHidden(boolean b) {
		this.valueHidden = b;

		notifyDataSetChanged();
	}
}
