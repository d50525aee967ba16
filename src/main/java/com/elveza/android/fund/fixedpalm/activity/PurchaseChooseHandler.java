/*
 * On any message, rebuilds the choose list's adapter from chooseData for the period
 * periodValues[periodIndex], attaches it and a fresh item click listener to the list view, then
 * closes the progress display.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;

class PurchaseChooseHandler extends Handler {
    final FundFixedFundPurchaseChooseActivity activity;

	PurchaseChooseHandler(FundFixedFundPurchaseChooseActivity activity) {
		this.activity = activity;
	}

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        activity.adapter = new PurchaseChooseAdapter(activity,activity.chooseData.getChooseList(FundFixedFundPurchaseChooseActivity.periodValues[activity.periodIndex]));
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnItemClickListener(new PurchaseChooseItemClickListener(this));
        activity.closeProgress();
    }
}
