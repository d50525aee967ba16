/*
 * Stores the first and last visible list positions on the fragment after each scroll, so
 * ScrollStateListener can pass them to the adapter once scrolling stops.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnScrollListener;

class ScrollPositionListener implements OnScrollListener {
	final SubNewsListFragment fragment;

	ScrollPositionListener(SubNewsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(int first, int last) {
		fragment.firstVisible = first;
		fragment.lastVisible = last;
	}
}
