/*
 * Adapter wrapper for BaseListView. It delegates rows to an inner adapter, reports a total content
 * height and makes each data change resize the list.
 */
package com.elveza.android.fund.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.elveza.android.fund.util.TextFormatUtil;

public class WrappedListAdapter extends BaseAdapter {

	protected ListAdapter adapter;
	final BaseListView listView;

	/**
	 * Row count times TextFormatUtil.dpToPx of the list's itemHeight, so every row is counted at
	 * the same height.
	 */
	public int getContentHeight() {
		return getCount()
				* TextFormatUtil.dpToPx(listView.getContext(),
						listView.itemHeight);
	}

	public WrappedListAdapter(BaseListView listView, ListAdapter adapter) {
		super();
		this.listView = listView;
		this.adapter = adapter;
	}

	public int getCount() {
		// A null inner adapter behaves as an empty list.
		return adapter == null ? 0 : adapter.getCount();
	}

	public Object getItem(int position) {
		return adapter == null ? null : adapter.getItem(position);
	}

	public long getItemId(int position) {
		// Returns the position, not the inner adapter's id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return adapter == null ? convertView : adapter.getView(position,
				convertView, parent);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// The inner adapter is notified only when it is a BaseAdapter; the list height is
		// recomputed afterwards.
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
		listView.updateHeight();
	}
}
