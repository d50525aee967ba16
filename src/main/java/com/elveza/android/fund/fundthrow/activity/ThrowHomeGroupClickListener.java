/*
 * Swallows every group click, so tapping a group row never collapses or expands that group.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

class ThrowHomeGroupClickListener implements OnGroupClickListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeGroupClickListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;// 返回true，禁止点击折叠分组
	}

}
