/*
 * On click, shows a single-button dialog with the hold-profit tip string through the adapter's
 * DialogManager, recolors its button when the dialog is a FundDialog, then sends a log event. The
 * DialogManager is created lazily on the first click and kept on the adapter, and each shown
 * dialog is stored back on the adapter.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.util.DialogManager;

class ProfitTipClickListener implements View.OnClickListener {

	final HoldDetailAdapter adapter;

	ProfitTipClickListener(HoldDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.dialogManager == null) {
			adapter.dialogManager = new DialogManager(adapter.context);
		}
		adapter.dialog = adapter.dialogManager.showSingleButtonDialog(null, adapter.context.getResources().getString(FundTradeStringIds.fund_hode_profit_tip), "知道了", null);
		adapter.dialog.show();
		if (adapter.dialog instanceof FundDialog) {
			FundDialog fundDialog = (FundDialog) adapter.dialog;
			fundDialog.setFirstButtonTextColor(Color.parseColor("#ff4400"));
			fundDialog.refreshButtons();
		}

		LogEventUtil.sendLog(adapter.context, "dp.gn.dryktip");
	}

}
