/*
 * Back button for the "more results" search screen. It logs a click event for the current search
 * type, then pops the app's back stack.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

class MoreSearchBackClickListener implements View.OnClickListener
{
	MoreSearchBackClickListener(FundMoreSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// Each of the six search types logs its own event key. A type not listed here logs nothing
		// but still goes back.
		switch (activity.searchType)
		{
		case SearchFund:
			ClickEventLogger.logEventOld(activity, "search.jjmore.return");
			break;
		case SearchGaoduan:
			ClickEventLogger.logEventOld(activity, "search.gdmore.return");
			break;
		case SearchStock:
			ClickEventLogger.logEventOld(activity, "search.gpmore.return");
			break;
		case SearchTopic:
			ClickEventLogger.logEventOld(activity, "search.ztjjmore.return");
			break;
		case SearchCompany:
			ClickEventLogger.logEventOld(activity, "search.jjgsmore.return");
			break;
		case SearchBar:
			ClickEventLogger.logEventOld(activity, "search.jjb.return");
			break;
		}
		// Navigation happens after logging, whatever the branch.
		GoBackStack.goBack(activity);
	}

	final FundMoreSearchActivity activity;
}
