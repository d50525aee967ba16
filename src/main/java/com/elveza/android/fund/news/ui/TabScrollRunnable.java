package com.elveza.android.fund.news.ui;

import android.view.View;

/**
 * Scrolls the tab strip so that the given tab sits in the middle of it, then clears the pending
 * scroll.
 */
class TabScrollRunnable implements Runnable {
	final FundSlidingTabView tabView;
	final View tab;

	TabScrollRunnable(FundSlidingTabView tabView, View tab) {
		this.tabView = tabView;
		this.tab = tab;
	}

	@Override
	public void run() {
		if (tab != null) {
			int scrollPos = tab.getLeft() - (tabView.getWidth() - tab.getWidth()) / 2;
			tabView.tabScrollView.smoothScrollTo(scrollPos, 0);
		}
		tabView.scrollRunnable = null;
	}
}
