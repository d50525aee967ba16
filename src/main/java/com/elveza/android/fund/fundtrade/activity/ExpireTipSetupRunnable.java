/*
 * Shows a one-line tip at the top of the expire list giving the number of reservation plans, and
 * makes a tap on it open the reserve-query page through ExpireTipClickListener.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.text.Html;
import android.view.View;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.ui.FundTopInfoView;

import java.util.ArrayList;

class ExpireTipSetupRunnable implements Runnable {
	final FundExpireProductsActivity activity;
	final int count;

	ExpireTipSetupRunnable(FundExpireProductsActivity activity, int i) {
		this.activity = activity;
		this.count = i;
	}

	@Override
	public void run() {
		// The view is looked up and stored on the activity here, so the activity's topInfoView is
		// set only once this has run.
		activity.topInfoView = (FundTopInfoView) activity.findViewById(FundTradeIds.fundTopInfoView1);
		View layout_content = activity.findViewById(FundTradeIds.layout_content);
		activity.topInfoView.setViewBelow(layout_content);
		ArrayList strs = new ArrayList<>();
		// count is placed into the HTML text, so 3 gives a line beginning 有3条, followed by the
		// link text coloured #0066bb.
		strs.add(Html.fromHtml("有" + count + "条预约计划，" + "<font color='#0066bb'>" + "查看详情 >" + "<font>"));
		activity.topInfoView.showInfos(strs, false);
		activity.topInfoView.setOnClickListener(new ExpireTipClickListener(this));
	}
}
