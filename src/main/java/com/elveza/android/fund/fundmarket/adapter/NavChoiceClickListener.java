/*
 * Each click inverts the filter choice's updating flag. It then asks the AlphabetSectionAdapter to
 * redraw and, if that adapter's adapterContext is set, logs the click.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.view.View;

import com.elveza.android.fund.fundmarket.bean.FundFilterParams;
import com.elveza.android.logevent.ClickEventLogger;

class NavChoiceClickListener implements android.view.View.OnClickListener {
	final AlphabetSectionAdapter adapter;
	final FundFilterParams choice;

	 NavChoiceClickListener(AlphabetSectionAdapter adapterInstance,
			FundFilterParams paramsInstance) {
		adapter = adapterInstance;
		choice = paramsInstance;
	}

	@Override
	public void onClick(View v) {
		
		if(choice.isUpdating())
		{
			choice.setUpdating(false);
		}
		else
		{
			choice.setUpdating(true);
		}
		// The redraw happens before logging, so the list still updates when adapterContext is null.
		adapter.notifyDataSetChanged();
		if (adapter.adapterContext != null) {
			ClickEventLogger.logEventOld(adapter.adapterContext,
					"net.nav.choice");
		}
		
	}
}
