/*
 * Tracks scroll direction for PurchaseAdapter: animateRows becomes true while the list moves
 * forward and false once scrolling stops.
 */
package com.elveza.android.fund.indexpalm.adapter;

import android.view.View;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
	final PurchaseAdapter adapter;

	ScrollListener(PurchaseAdapter purchaseAdapter) {
		super();
		adapter = purchaseAdapter;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			adapter.animateRows = false;
	}

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View topView = listView.getChildAt(0);
		if (topView != null) {
			int top = topView.getTop();
			// Forward means a later first visible row, or the top row's edge moving up. For
			// example, top going from -10 to -40 on the same row sets it true.
			adapter.animateRows = (firstVisibleItem > adapter.lastFirstVisible) || (adapter.lastTop > top);

			adapter.lastTop = top;
			adapter.lastFirstVisible = firstVisibleItem;
		}
	}
}
