/*
 * Watches the ad activity's list scrolling. It logs every scroll-state change and takes focus away
 * from the search input when the user starts dragging. Per-frame scroll callbacks are ignored.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.widget.AbsListView;

import com.elveza.android.fund.util.log.DebugLogger;

class FundThrowAdScrollListener implements AbsListView.OnScrollListener {
	final FundThrowAdActivity activity;

	FundThrowAdScrollListener(FundThrowAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		DebugLogger.info("onScrollStateChanged:" + scrollState);
		// State 1 is AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, the state entered
		// while a finger drags the list.
		if (scrollState == 1) {
			this.activity.searchInput.clearFocus();
		}

	}
}
