/*
 * Back button for the main search screen. It logs a return event, then pops the app's back stack.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

class SearchBackClickListener implements View.OnClickListener
{
	SearchBackClickListener(FundSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Logging comes before goBack, so the event is recorded before the activity may finish.
		ClickEventLogger.logEventOld(activity, "search.return");
		GoBackStack.goBack(activity);
	}

	final FundSearchActivity activity;
}
