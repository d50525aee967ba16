/*
 * Shared base for adapters that show one flat list inside an expandable list. It has a single
 * hidden group whose children are the subclass rows. Subclasses supply getListItemCount, getItem
 * and getItemView, and each child call is forwarded to them by child position alone. While
 * activity.needsRefresh is set, the group count drops to 0 and nothing is shown.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

abstract class ThrowHomeBaseListAdapter extends BaseExpandableListAdapter {

	final FundThrowHomeOldActivity activity;

	ThrowHomeBaseListAdapter(FundThrowHomeOldActivity c) {
		super();
		this.activity = c;
	}

	@Override
	public int getGroupCount() {
		return (activity.needsRefresh ? 0 : 1);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return getListItemCount();
	}

	public abstract int getListItemCount();

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getItem(childPosition);
	}

	public abstract Object getItem(int index);

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view;
		// The group row is a zero-height TextView, so only the children are visible; a recycled
		// view is returned unchanged.
		if (convertView == null) {
			view = new TextView(activity);
			((TextView) view).setMaxHeight(0);
		}
		else {
			view = convertView;
		}

		return view;
	}

	// 子项视图交给getItemView按位置创建
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return getItemView(childPosition, convertView, parent);
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return childPosition != 0; // 第一条为title，
									// 不可选择
	}

	@Override
	public void notifyDataSetChanged() {
		// 刷新后保持所有分组展开
		super.notifyDataSetChanged();
		// getGroupCount is 0 during a refresh, so nothing is expanded then; otherwise the single
		// group is expanded on activity.listView.
		for (int i = 0; i < getGroupCount(); i++) {
			activity.listView.expandGroup(i);
		}
	}

}
