/*
 * Backs a ListView of hot-sale funds from a list of HoldingItem, reusing row views through
 * HotViewHolder. getView fills each row and attaches a new HotItemClickListener to the row and a
 * HotPurchaseClickListener to its purchase button, each carrying the row position. Those click
 * objects call hotItemListener and purchaseListener, so both setters must run before the first
 * tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销基金 适配器
 */

public class HotFundAdapter extends BaseAdapter {
	/**
	 * Filled by copying in the constructor; setItems replaces it with the caller's own list
	 * instead.
	 */
	private List<HoldingItem> items = new ArrayList<HoldingItem>();
	private Context context;
	private ListView listView;

	HotItemListener hotItemListener;
	HotPurchaseListener purchaseListener;

	/**
	 * Copies the elements into the adapter's own list, so later adds or removes on the caller's
	 * list do not change getCount.
	 */
	public HotFundAdapter(Context context, List<HoldingItem> items, ListView listView) {
		for (int i = 0; i < items.size(); i++) {
			this.items.add(items.get(i));
		}
		this.context = context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the HoldingItem stored there.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
    /**
     * Keeps the caller's list by reference, unlike the constructor; nothing here notifies the list
     * view of the change.
     */
    public void setItems(List<HoldingItem> items) {
        this.items = items;
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotViewHolder holder;
		// Only a new row is inflated and searched for its views; a recycled convertView brings its
		// cached holder through its tag.
		if (convertView == null) {
			holder = new HotViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(FundTradeLayout.f_item_fragment_hot, null);
			holder.rootLayout = (LinearLayout) convertView.findViewById(FundTradeIds.root);
			holder.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
			holder.sumText = (TextView) convertView.findViewById(FundTradeIds.sum);
			holder.purchaseButton = (Button) convertView.findViewById(FundTradeIds.purchase);
			holder.tag1Text = (TextView) convertView.findViewById(FundTradeIds.tag_1);
			holder.tag2Text = (TextView) convertView.findViewById(FundTradeIds.tag_2);
			holder.value1Text = (TextView) convertView.findViewById(FundTradeIds.value_1);
			holder.value2Text = (TextView) convertView.findViewById(FundTradeIds.value_2);
			convertView.setTag(holder);
		} else {
			holder = (HotViewHolder) convertView.getTag();
		}

        // A list of exactly one item with a null fund code acts as an empty marker, and that row
        // is hidden with GONE. For example, a one-element list whose item has no code shows
        // nothing, while a two-element list with one code-less item shows both rows.
        if (items.size()==1&&items.get(0).getFundCode() == null) {
			holder.rootLayout.setVisibility(View.GONE);
		} else {
			// Visibility is set on both branches because a recycled view may have been hidden by
			// the marker case.
			holder.rootLayout.setVisibility(View.VISIBLE);

			HoldingItem item = items.get(position);
			holder.nameText.setText(item.getFundName());
			// For shares "1000" this shows "1000元起购".
			holder.sumText.setText(item.getShares()+"元起购");

			holder.value2Text.setText(item.getTradeDate());
			holder.value1Text.setText(item.getTradeType());
			holder.tag1Text.setText("基金类型");
			holder.tag2Text.setText("认购截止日");
			holder.value1Text.setTextColor(Color.BLACK);
			holder.value2Text.setTextColor(context.getResources().getColor(ColorResources.fund_bug_unselect));
			// Listeners are rebuilt on each bind so a recycled row reports the position it now
			// shows, not the one it was built for.
			holder.rootLayout.setOnClickListener(new HotItemClickListener(this, position));
			holder.purchaseButton.setOnClickListener(new HotPurchaseClickListener(this, position));
		}
		return convertView;
	}

	public void setHotItemListener(HotItemListener listener) {
		this.hotItemListener = listener;
	}

	public void setPurchaseListener(HotPurchaseListener listener) {
		this.purchaseListener = listener;
	}
}
