/*
 * Backs an adapter view of channels from a caller-supplied list, which it keeps by reference and
 * changes in place. Each row shows the channel name, and shows a hot dot when the item's new flag
 * equals "1". selectedPosition marks one row whose title is blanked. addItem shifts that index so
 * it stays on the same channel, and removeSelectedItem deletes that row and clears the index. Each
 * mutating method calls notifyDataSetChanged so the view redraws.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.util.sqlite.ChannelItem;

import java.util.List;

/**
 * @desc 频道adapter
 */
public class ChannelAdapter extends BaseAdapter {
	private TextView titleView;
	private ImageView hotDotView;
	/** 是否可编辑 */
	boolean editable = true;
	/**
	 * -1 means no row is selected; any other value is an index into items, and getView blanks the
	 * title at that index.
	 */
	public int selectedPosition = -1;

	@Override
	public Object getItem(int position) {
		return getChannelItem(position);
	}

	private Context context;
	public List<ChannelItem> items;

	public ChannelAdapter(Context context, List<ChannelItem> channels) {
		this.context = context;
		this.items = channels;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public ChannelItem getChannelItem(int position) {
		if(items!=null){
			// An empty list yields null rather than throwing. A non-empty list with an
			// out-of-range position still throws IndexOutOfBoundsException from List.get.
			return items.size()==0?null:items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused, so titleView and
		// hotDotView only hold the views of the most recently built row.
		convertView = LayoutInflater.from(context).inflate(
				LayoutResources.f_item_channel_other, null);
		titleView = (TextView) convertView
				.findViewById(NewsResourceIds.text_item);
		hotDotView = (ImageView) convertView.findViewById(NewsResourceIds.hotdot);
		ChannelItem item = getChannelItem(position);
		titleView.setText(item.getName());
		if (item.getNew() != null && item.getNew().equals("1")) {
			hotDotView.setVisibility(View.VISIBLE);
		}
		// 屏蔽第一个
		if (!editable && position == 0) {
			titleView.setText("");
		}
		if (selectedPosition == position) {
			titleView.setText("");
		}
		return convertView;
	}

	public List<ChannelItem> getItems() {
		return items;
	}

	public void addItem(ChannelItem channel) {
		// New channels go to the front, so every existing index moves up by one. selectedPosition
		// is bumped to keep pointing at the same channel; for example, a selection at 2 becomes 3.
		items.add(0, channel);
		if (selectedPosition != -1) {
			selectedPosition++;
		}
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

	public void removeSelectedItem() {
		// Precondition: selectedPosition must be a valid index here. With -1, List.remove throws.
		items.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
	}

	/** 设置频道管理是否可编辑，不可编辑时隐藏第一个频道的文字 */
	public void setEditable(boolean editable) {
		// Only stores the flag, with no notifyDataSetChanged call, so the change shows the next
		// time getView runs.
		this.editable = editable;
	}
}
