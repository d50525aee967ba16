/*
 * Confirm handler for the clear-history dialog. It wipes the stored search history, redraws the
 * history view and then closes the dialog.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.DialogInterface;

class ClearHistoryDialogListener implements DialogInterface.OnClickListener
{
	ClearHistoryDialogListener(FundSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The history is cleared before refreshHistoryView so the refresh shows the empty state.
		// The dismissed dialog is activity.dialog, not the dialog argument.
		activity.historyUtil.clearHistory();
		activity.refreshHistoryView();
		activity.dialog.dismiss();
	}

	final FundSearchActivity activity;
}
