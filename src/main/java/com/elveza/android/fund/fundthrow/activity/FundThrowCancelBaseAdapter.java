/*
 * Adapts the cancel activity's revoke list to an expandable list with at most one group. That
 * group's header has zero height, so its children look like a flat list. The group and child
 * callbacks pass only the child position on to the three abstract methods, through which
 * subclasses supply the child count, items and views. notifyDataSetChanged re-expands the group
 * after every data change so its rows stay visible.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

abstract class FundThrowCancelBaseAdapter extends BaseExpandableListAdapter {
	final FundThrowCancelActivity activity;

	FundThrowCancelBaseAdapter(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	public abstract int getChildItemCount();

	public abstract Object getChildItem(int position);

	public abstract View getChildItemView(int position, View convertView, ViewGroup parent);

	@Override
	public int getGroupCount() {
		// There is one group whenever records exist and none when the list is empty, so an empty
		// list shows no rows at all.
		return this.activity.revokeList.size() == 0 ? 0 : 1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.getChildItemCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.getChildItem(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0L;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are just positions, and hasStableIds reports false, so the list cannot match
		// rows by id across data changes.
		return (long) childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// the group header is hidden by giving it zero height
		if (convertView == null) {
			convertView = new TextView(this.activity);
			((TextView) convertView).setMaxHeight(0);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return this.getChildItemView(childPosition, convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Position 0 is never selectable here, which keeps a header row at the top from producing
		// child clicks.
		return childPosition != 0;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

		// Expansion runs after the super call, so a group that appears when the list goes from
		// empty to non-empty is opened at once and does not start collapsed.
		for (int i = 0; i < this.getGroupCount(); ++i) {
			this.activity.listView.expandGroup(i);
		}

	}
}
