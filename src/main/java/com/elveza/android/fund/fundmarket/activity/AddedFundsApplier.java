/*
 * Runs on the UI thread after AddedFundsLoader has found linked fund codes. It merges those codes
 * into the activity's selected set and then redraws the category views so they show the new
 * selection.
 */
package com.elveza.android.fund.fundmarket.activity;

import java.util.HashSet;

class AddedFundsApplier implements Runnable
{
	AddedFundsApplier(AddedFundsLoader loader, HashSet codes)
	{
		loaderRef = loader;
		addedCodes = codes;
	}

	@Override
	public void run()
	{
		// The codes are merged before the redraw so that updateCategoryViews sees the enlarged
		// selection.
		loaderRef.activity.selectedFundCodes.addAll(addedCodes);
		loaderRef.activity.updateCategoryViews();
	}

	final HashSet addedCodes;
	final AddedFundsLoader loaderRef;
}
