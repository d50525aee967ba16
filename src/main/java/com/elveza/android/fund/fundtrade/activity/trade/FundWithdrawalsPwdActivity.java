/*
 * Trade-password screen for cancelling an order. It sends the entered password through
 * FundWithdrawalHelper.submitCancel. After verification succeeds, it opens the accept screen and
 * finishes itself.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.util.FundWithdrawalHelper;
import com.elveza.android.network.request.StringResponse;

// 撤单密码确认
public class FundWithdrawalsPwdActivity extends TradePwdCheckActivity {

	private FundWithdrawalHelper dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The helper is assigned before super.onCreate, so it is already non-null when the base
		// class's onCreate runs.
		dataManager = new FundWithdrawalHelper(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		super.initView();

		cancelBtn.setOnClickListener(new WithdrawalsPwdCloseListener(this));
	}

	@Override
	protected String getNameText() {
		return null;
	}

	@Override
	protected String getSumHtml() {
		return null;
	}

	@Override
	public void submitRequest() {
		dataManager.submitCancel(pwdEdit.getText().toString());
	}

	@Override
	public void onVerifySuccess(StringResponse stringResponse) {
		startActivity(new Intent(this, FundWithdrawalsAcceptActivity.class));
		// finish removes this screen, so back from the accept screen does not return to the
		// password entry.
		finish();
	}
}
