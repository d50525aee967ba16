/*
 * One-shot pre-draw hook installed after local search results are shown. It logs the layout sizes,
 * updates the floating titles, and starts the further search only if the loading view is on
 * screen.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.ViewTreeObserver;

import com.elveza.android.fund.util.log.DebugLogger;

class ResultLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	ResultLayoutPreDrawListener(SearchSubmitRunnable runnable)
	{
		parent = runnable;
	}

	@Override
	public boolean onPreDraw()
	{
		// Unregisters itself first so the check runs once per submission.
		parent.activity.stockCategory.getViewTreeObserver().removeOnPreDrawListener(this);
		int scrollHeight = parent.activity.fundSearchScrollView.getHeight();
		int loadingTop = parent.activity.layout_loading.getTop();
		DebugLogger.info("FundSearchDebug", scrollHeight + "," + loadingTop);
		parent.activity.updateFloatingTitles();
		// The loading view counts as visible when its top lies within the scroll view's height.
		// Height 1200 with top 900 triggers search(query); top 1500 does not.
		if (loadingTop < scrollHeight)
			parent.activity.search(parent.query);
		// Returning false cancels this draw pass so the next frame uses the updated titles.
		return false;
	}

	final SearchSubmitRunnable parent;
}
