/*
 * Handles taps on a record row's cancel button. It copies the RevokeDetail stored in the button's
 * tag into a new FundWithdrawalsData, shows the activity's progress indicator and stores a detail
 * request built from that data in the activity's request field.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.bean.fundtrade.RevokeDetail;

class FundThrowCancelItemClickListener implements View.OnClickListener {
	final FundThrowCancelListAdapter adapter;

	FundThrowCancelItemClickListener(FundThrowCancelListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Object tag = view.getTag();
		// A click whose view tag is null or is not a RevokeDetail does nothing.
		if (tag != null && tag instanceof RevokeDetail) {
			RevokeDetail detail = (RevokeDetail) tag;
			FundWithdrawalsData data = new FundWithdrawalsData();
			data.setFundCode(detail.FundCode);
			data.setFundName(detail.FundName);
			data.setBusinType(detail.BusinType);
			data.setBankName(detail.BankName);
			// The record's application-sheet serial number becomes the serial number of the
			// request data.
			data.setSerialNo(detail.AppSheetSerialNo);
			this.adapter.activity.showProgress();
			this.adapter.activity.request = this.adapter.activity.requestFactory.createDetailRequest(data);
		}
	}
}
