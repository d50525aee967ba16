/*
 * Confirm-button handler for the dialog FundSearchItem shows before adding a sub-code fund; it
 * adds the main fund through the owning row, then closes the dialog.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.content.DialogInterface;

class FundDialogListener implements android.content.DialogInterface.OnClickListener {
	
	final FundSearchItem owner;
	final Context context;
	
	FundDialogListener(FundSearchItem owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.addToWatchlist(context);
		dialog.dismiss();
	}

}
