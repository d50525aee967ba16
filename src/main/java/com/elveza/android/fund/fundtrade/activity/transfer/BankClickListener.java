package com.elveza.android.fund.fundtrade.activity.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BankClickListener implements View.OnClickListener {
	final BankAdapter adapter;
	final BankHolder holder;
	final int position;

	BankClickListener(BankAdapter adapter, BankHolder holder, int positon) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = positon;
	}

	@Override
	public void onClick(View v) {
		// The tick shows only for the short time before finish().
		holder.tickView.setVisibility(View.VISIBLE);
		Intent data = new Intent(adapter.activity, FundTransferConfirmActivity.class);
		data.putExtra("select", position);
		// The result is RESULT_CANCELED, so the caller must read "select" without checking for
		// RESULT_OK.
		adapter.activity.setResult(Activity.RESULT_CANCELED, data);
		adapter.activity.finish();
	}

}
