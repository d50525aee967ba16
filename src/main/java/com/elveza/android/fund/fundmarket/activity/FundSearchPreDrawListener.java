/*
 * One-shot pre-draw hook on the search screen. It repositions the floating titles once layout has
 * been measured.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.ViewTreeObserver;

class FundSearchPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	FundSearchPreDrawListener(FundSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw()
	{
		// Unregisters itself first so later frames do not repeat the update.
		activity.stockCategory.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.updateFloatingTitles();
		// Returning false cancels the current draw pass, so the next frame is drawn with the
		// updated titles.
		return false;
	}

	final FundSearchActivity activity;
}
