/*
 * Closes the owning FixedFundSellDialog's window on click, and does nothing when that window is
 * not showing.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final FixedFundSellDialog dialog;
	
	DialogCancelListener(FixedFundSellDialog fixedFundSellDialog){
		super();
		dialog=fixedFundSellDialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.dialog.isShowing()){
			dialog.dialog.dismiss();
		}
	}
}
