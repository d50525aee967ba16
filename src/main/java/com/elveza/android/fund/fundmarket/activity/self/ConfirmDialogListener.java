/*
 * Dialog button handler for SelfFundFragment that reloads the fragment's data, redraws its views,
 * closes the dialog and then ends the table view's refresh state.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

	final SelfFundFragment parent;

	ConfirmDialogListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.reloadAll();
		parent.refreshViews();
		dialog.dismiss();
		parent.tableView.finishRefresh();
	}
}
