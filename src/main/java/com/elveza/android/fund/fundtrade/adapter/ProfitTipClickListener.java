package com.elveza.android.fund.fundtrade.adapter;

import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.util.DialogManager;

/**
 * Shows the profit explanation dialog for a HoldDetailAdapter and logs the tap.
 */
class ProfitTipClickListener implements View.OnClickListener {

	final HoldDetailAdapter fragment;

	ProfitTipClickListener(HoldDetailAdapter f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		// The DialogManager is created lazily once, then reused on later taps.
		if (fragment.dialogManager == null) {
			fragment.dialogManager = new DialogManager(fragment.context);
		}
		fragment.dialog = fragment.dialogManager.showSingleButtonDialog(null, fragment.context.getResources().getString(FundTradeStringIds.fund_hode_profit_tip), "知道了", null);
		fragment.dialog.show();
		// The highlight is applied after show(), and only when the dialog is a FundDialog.
		if (fragment.dialog instanceof FundDialog) {
			FundDialog fundDialog = (FundDialog) fragment.dialog;
			fundDialog.setFirstButtonTextColor(Color.parseColor("#ff4400"));
			fundDialog.refreshButtons();
		}

		LogEventUtil.sendLog(fragment.context, "dp.gn.dryktip");
	}

}
