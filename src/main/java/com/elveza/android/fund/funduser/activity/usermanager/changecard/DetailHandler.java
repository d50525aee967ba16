/*
 * Refreshes the result-detail screen when any message arrives. The adapter redraws, and the
 * related-fund layout, bottom divider and bottom line are shown only while the activity's records
 * are non-empty; otherwise they are set to GONE.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DetailHandler extends Handler {

	final FundChangeCardResultDetailActivity activity;

	DetailHandler(FundChangeCardResultDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
		activity.relevanceLayout.setVisibility(activity.records.size() > 0 ? View.VISIBLE : View.GONE);
		activity.bottomDivider.setVisibility(activity.records.size() > 0 ? View.VISIBLE : View.GONE);
		activity.bottomLine.setVisibility(activity.records.size() > 0 ? View.VISIBLE : View.GONE);
	}
}
