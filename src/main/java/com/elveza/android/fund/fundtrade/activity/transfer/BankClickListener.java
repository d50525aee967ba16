package com.elveza.android.fund.fundtrade.activity.transfer;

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
		// 0 is View.VISIBLE. The tick shows only for the short time before finish().
		holder.tickView.setVisibility(View.VISIBLE);
		Intent data = new Intent(adapter.activity, FundTransferConfirmActivity.class);
		data.putExtra("select", position);
		// Result code 0 is RESULT_CANCELED, so the caller must read "select" without checking for
		// RESULT_OK.
		adapter.activity.setResult(0, data);
		adapter.activity.finish();
	}

}
