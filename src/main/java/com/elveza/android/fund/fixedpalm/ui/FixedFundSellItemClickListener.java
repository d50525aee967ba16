/*
 * Passes the tapped AppointInfo and its position to the dialog's listener, then dismisses the
 * dialog; the listener is called without a null check.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.fixedpalm.data.AppointInfo;

class FixedFundSellItemClickListener implements AdapterView.OnItemClickListener {
	
	final FixedFundSellDialog dialog;
	
	FixedFundSellItemClickListener(FixedFundSellDialog fixedFundSellDialog){
		super();
		dialog=fixedFundSellDialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		AppointInfo infoLoan=dialog.items.get(position);
		
		dialog.listener.onItemSelected(position,infoLoan);
		
		dialog.dialog.dismiss();
	}
}
