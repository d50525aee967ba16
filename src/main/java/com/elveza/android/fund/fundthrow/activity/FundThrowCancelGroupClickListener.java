/*
 * Consumes every group-header click by returning true, so the list's default handling never
 * collapses or expands the single group.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.ExpandableListView;

class FundThrowCancelGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final FundThrowCancelActivity activity;

	FundThrowCancelGroupClickListener(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		return true;
	}
}
