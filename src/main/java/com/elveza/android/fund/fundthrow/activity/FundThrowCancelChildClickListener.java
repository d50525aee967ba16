/*
 * Opens the withdrawal-detail screen for a tapped record row. The record goes in the intent extra
 * "Detail", and the activity's setGoBack is called just before the screen is started.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.elveza.android.fund.util.AppUtils;

class FundThrowCancelChildClickListener implements ExpandableListView.OnChildClickListener {
	final FundThrowCancelActivity activity;

	FundThrowCancelChildClickListener(FundThrowCancelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		// Rapid repeated taps are dropped, but the click is still reported as handled by returning
		// true.
		if (!AppUtils.isRapidClick()) {
			// getRevokeDetail reads revokeList at childPosition - 1 because child 0 is the header
			// row, so tapping child 1 opens the first record.
			Intent intent = (new Intent(this.activity, FundThrowDetailWithdrawalActivity.class))
					.putExtra("Detail", this.activity.adapter.getRevokeDetail(childPosition));
			this.activity.setGoBack();
			this.activity.startActivity(intent);
		}

		return true;
	}
}
