/*
 * Requests the next page of the apply or confirm list once the list is scrolled to its very end.
 * This happens only while a footer view is attached and no load is in progress.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ThrowHomeLoadMoreScrollListener implements OnScrollListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeLoadMoreScrollListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (activity.listView.getFooterViewsCount() > 0 && !activity.loading
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			View lastItem = activity.listView.getChildAt(activity.listView.getChildCount() - 1);
			if (lastItem != null && lastItem.getBottom() <= activity.listView.getHeight()) { // 等于ListView的高度说明它被滚动到正好全部显示出来
				// The loading flag is set before the request, so later scroll callbacks do not
				// start a second load. pageIndex is incremented in place and then passed on.
				activity.loading = true;
				// 加载下一页
				if (activity.currentTab == 4) {
					activity.requestApplyPage(++activity.pageIndex);
				} else if (activity.currentTab == 5) {
					activity.requestConfirmPage(++activity.pageIndex);
				}
			}
		}
	}

}
