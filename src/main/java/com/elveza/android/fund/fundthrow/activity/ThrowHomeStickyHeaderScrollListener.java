/*
 * Keeps a floating title over the plan list in step with scrolling. It finds the plan group that
 * holds the first visible row and styles the floating title like that group's row. As the next
 * group row arrives, it pushes the title up.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.elveza.android.fund.util.log.DebugLogger;

class ThrowHomeStickyHeaderScrollListener implements OnScrollListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeStickyHeaderScrollListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		DebugLogger.info("getLastVisiblePosition:" + activity.listView.getLastVisiblePosition() + ", getCount:"
				+ activity.listView.getCount());
		if (activity.planAdapter.getGroupCount() <= 1) {
			return;
		}
		// 找出第一个可见项所属的分组，并把其标题显示在悬浮标题上
		int temp = 0;
		for (int i = 0; i < activity.planAdapter.getGroupCount(); i++) {
			// Each group spans its children plus its own group row in flat positions. E.g. groups
			// of 3, 1 and 2 children end before 4, 6 and 9, so row 5 belongs to group 1.
			temp = temp + activity.planAdapter.getChildrenCount(i) + 1;
			if (firstVisibleItem < temp) {
				activity.planAdapter.bindGroupView(activity.suspendedText, i);
				break;
			}
		}

		activity.suspendedText.setVisibility(View.VISIBLE);
		MarginLayoutParams params = (MarginLayoutParams) activity.suspendedText.getLayoutParams();
		// temp - 1 is the found group's last flat position. When that position is first visible,
		// the view after it is the next group row, and its top minus its height moves the title
		// up, e.g. top 20 and height 50 give -30.
		temp = temp - 1;

		View nextChildView;
		int tt;
		int height;
		if (firstVisibleItem == temp) {
			nextChildView = activity.listView.getChildAt(1);
			tt = nextChildView.getTop();
			height = nextChildView.getHeight();
			if (tt < height) {
				params.topMargin = tt - height;
			}
			else {
				params.topMargin = 0;
			}
		}
		else {
			params.topMargin = 0;
		}
		activity.suspendedText.setLayoutParams(params);
	}

}
