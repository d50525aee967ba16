/*
 * Starts the fund-creation flow for one market-table row's fund. A click logs the event and calls
 * setGoBack on the context. It then builds a Fund with the row's code, name, type name and
 * watchlist flag, and picks the launch path from the host activity's class name. The ranking
 * screen goes through FundPurchaseRouter, while the fundthrow screen starts the creation activity
 * itself.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Opens the creation screen for the fund. The context must implement GoBackListener, or the cast
 * throws.
 */
class MarketTableThrowClickListener implements OnClickListener {

	final FundThrow fundThrow;
	final MarketTableAdapter myAdapter;

	MarketTableThrowClickListener(MarketTableAdapter adapter, FundThrow fundThrow) {
		this.myAdapter = adapter;
		this.fundThrow = fundThrow;
	}

	@Override
	public void onClick(View v) {
		
		ClickEventLogger.logEventOld(myAdapter.context, "dtph.btn.buy");
		((GoBackListener) myAdapter.context).setGoBack();
		// The Fund is built fresh on each click, so the type name, which needs the context, and
		// the selected flag are read at click time.
		Fund uifund = new Fund();
		uifund.setmFundCode(fundThrow.getFundCode());
		uifund.setmFundName(fundThrow.getFundName());
		uifund.setmFundType(fundThrow.getFundTypeName(myAdapter.context));
		uifund.setmIsAdd(fundThrow.selected);

		// Routing depends on the exact activity class name. Any other host activity does nothing
		// beyond logging and setGoBack.
		if (myAdapter.context.getClass().getName()
				.equals("com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity")) {
			FundPurchaseRouter.openPageForFund(
					myAdapter.context,
					"com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity", uifund);
		} else if (myAdapter.context.getClass().getName()
				.equals("com.elveza.android.fund.fundthrow.activity.FundThrowActivity")) {
			Intent intent = new Intent();
			intent.setClassName(myAdapter.context,
					"com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity");
			// This path puts the Fund straight into the intent under the key "fund" instead of
			// going through the router.
			intent.putExtra("fund", uifund);
			myAdapter.context.startActivity(intent);
		}
	}
}
