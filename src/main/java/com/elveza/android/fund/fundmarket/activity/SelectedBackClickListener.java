/*
 * Back button for the selected-funds screen. It sets go-back state, saves the scroll position,
 * pops the back stack, and logs a cancel event when the screen knows where it was opened from.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

class SelectedBackClickListener implements View.OnClickListener
{
	SelectedBackClickListener(FundSelectedActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.setGoBack();
		// The scroll position is saved before goBack so it is kept when the activity is left.
		activity.saveScrollPosition();
		GoBackStack.goBack(activity);
		// The event is only logged for a non-empty fromType, as fromType followed by
		// ".choice.cancel".
		if ((activity.fromType != null) && (activity.fromType.length() > 0))
			ClickEventLogger.logEventOld(activity, activity.fromType + ".choice.cancel");
	}

	final FundSelectedActivity activity;
}
