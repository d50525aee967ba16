/*
 * Pre-draw hook added after company and topic results arrive. It removes itself from
 * stockCategory's tree observer, then updates the floating titles.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.ViewTreeObserver;

class ResultsPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	ResultsPreDrawListener(SearchResultsRunnable runnable)
	{
		parent = runnable;
	}

	@Override
	public boolean onPreDraw()
	{
		parent.activity.stockCategory.getViewTreeObserver().removeOnPreDrawListener(this);
		parent.activity.updateFloatingTitles();
		// Returning false skips the current frame so the titles are drawn in their new positions.
		return false;
	}

	final SearchResultsRunnable parent;
}
