/*
 * Sizes a ListView to show every row at once. setAdapter wraps the given adapter in
 * WrappedListAdapter, and updateHeight sets the layout height from the wrapper's content height.
 * The wrapper calls updateHeight again after each notifyDataSetChanged.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 不滚动的listview
 * 
 */
public class BaseListView extends ListView {

	protected WrappedListAdapter wrapperAdapter;
	/**
	 * Row height in dp, read by WrappedListAdapter.getContentHeight; a change applies at the next
	 * setAdapter or notifyDataSetChanged.
	 */
	protected int itemHeight = 50;

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseListView(Context context) {
		this(context, null);
	}

	public void setItemHeight(int height) {
		this.itemHeight = height;
	}

	public int getItemHeight() {
		return itemHeight;
	}

	/**
	 * Needs LinearLayout params and a prior setAdapter. Example: content 300px, 3 rows, divider
	 * 2px and padding 10+10 give 300 + 6 + 20 = 326px.
	 */
	final void updateHeight() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
		params.height = wrapperAdapter.getContentHeight()
				+ getDividerHeight() * wrapperAdapter.getCount()
				+ getPaddingTop() + getPaddingBottom();
		setLayoutParams(params);
	}

	// 用包装的adapter计算listview的高度
	@Override
	public void setAdapter(ListAdapter adapter) {
		wrapperAdapter = new WrappedListAdapter(this, adapter);
		super.setAdapter(wrapperAdapter);
		updateHeight();
	}

	@Override
	public WrappedListAdapter getAdapter() {
		return wrapperAdapter;
	}
}
