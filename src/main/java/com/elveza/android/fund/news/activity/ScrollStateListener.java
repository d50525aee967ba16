/*
 * Turns the news adapter's item animation off while the list is dragged or settling and back on
 * when it goes idle. On idle it also hands the adapter the visible range last stored by
 * ScrollPositionListener.
 */
package com.elveza.android.fund.news.activity;

import android.support.v7.widget.RecyclerView;

import com.elveza.android.fund.news.ui.OnScrollStateListener;

class ScrollStateListener implements OnScrollStateListener {
	final SubNewsListFragment fragment;

	ScrollStateListener(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollState(int newState) {
		// Each branch checks newsAdapter for null, so state changes that arrive before the adapter
		// exists do nothing.
		switch (newState) {
		case RecyclerView.SCROLL_STATE_IDLE:
			if (fragment.newsAdapter != null) {
				fragment.newsAdapter.setShowAnimation(true);
				fragment.newsAdapter
						.onItemMove(fragment.firstVisible, fragment.lastVisible);
			}
			break;
		case RecyclerView.SCROLL_STATE_DRAGGING:
			if (fragment.newsAdapter != null)
				fragment.newsAdapter.setShowAnimation(false);
			break;
		case RecyclerView.SCROLL_STATE_SETTLING:
			if (fragment.newsAdapter != null)
				fragment.newsAdapter.setShowAnimation(false);
			break;
		default:
			break;
		}
	}
}
