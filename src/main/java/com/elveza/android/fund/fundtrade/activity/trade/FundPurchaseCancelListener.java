/*
 * Dialog cancel listener: when the dialog is cancelled rather than answered, it leaves the
 * purchase screen through GoBackStack.goBack.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.DialogInterface;

import com.elveza.android.fund.util.backstack.GoBackStack;

/**
 * 对话框取消监听，取消时返回上一页
 */
class FundPurchaseCancelListener implements DialogInterface.OnCancelListener {
	
	final FundPurchaseActivity activity;

	FundPurchaseCancelListener(FundPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		
		GoBackStack.goBack(activity);
	}

}
