/*
 * Opens a detail screen when a list row is tapped. activity.currentTab picks the adapter and the
 * target activity, and the row's item is passed as the "Detail" extra. Rapid repeat taps are
 * dropped, and each branch calls activity.setGoBack before startActivity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.elveza.android.fund.bean.fundtrade.InvestmentApplyDetail;
import com.elveza.android.fund.bean.fundtrade.InvestmentConfirmDetail;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.util.AppUtils;

class ThrowHomeChildClickListener implements OnChildClickListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeChildClickListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Returning true consumes the click instead of passing it on, so a rapid repeat tap cannot
		// open a second screen.
		if (AppUtils.isRapidClick()) {
			return true;
		}

		switch (activity.currentTab) {
		case 0:
			// Tab 0 shows grouped plans, so both the group and the child position are needed to
			// find the item.
			InvestmentPlanDetail detail = activity.planAdapter
					.getPlanDetail(groupPosition, childPosition);
			Intent intent = new Intent(activity, FundThrowDetailActivity.class).putExtra("Detail", detail);
			activity.setGoBack();
			activity.startActivity(intent);
			break;
		case 1:
			InvestmentApplyDetail applyDetail;
			// Tabs 1 and 2 look the item up in searchAdapter by child position only.
			intent = new Intent(activity, FundThrowDetailSuspendActivity.class).putExtra("Detail", activity.searchAdapter.getPlanItem(childPosition));
			activity.setGoBack();
			activity.startActivity(intent);
			break;
		case 2:
			intent = new Intent(activity, FundThrowDetailTerminateActivity.class).putExtra("Detail", activity.searchAdapter.getPlanItem(childPosition));
			activity.setGoBack();
			activity.startActivity(intent);
			break;
		case 3:
			intent = new Intent(activity, FundThrowDetailWithdrawalActivity.class).putExtra("Detail", activity.repealAdapter.getRevokeDetail(childPosition));

			activity.setGoBack();
			activity.startActivity(intent);
			break;
		case 4:
			// Position 0 is the column header and has no item, so tapping it does nothing.
			if (childPosition != 0) {
				applyDetail = activity.applyAdapter.getApplyDetail(childPosition);
				intent = new Intent(activity, FundThrowQueryDetailApplyActivity.class).putExtra("Detail",
						applyDetail);

				activity.setGoBack();
				activity.startActivity(intent);
			}
			break;
		case 5:
			if (childPosition != 0) {
				InvestmentConfirmDetail confirmDetail = activity.confirmAdapter
						.getConfirmDetail(childPosition);
				intent = new Intent(activity, FundThrowQueryDetailConfirmActivity.class).putExtra("Detail",
						confirmDetail);

				activity.setGoBack();
				activity.startActivity(intent);
			}
			break;
		default:
			intent = null;
			activity.setGoBack();
			activity.startActivity(intent);
			break;
		}

		// Always returns true, so the list does no further handling of the click.
		return true;
	}

}
