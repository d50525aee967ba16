/*
 * Click listener that consumes clicks without acting on them; the stored activity is never used.
 */
package com.elveza.android.fund.centralis.activity;

import android.view.View;

class Grid9EmptyClickListener implements View.OnClickListener {
	final FundHomeMore9GridActivity activity;
	
	Grid9EmptyClickListener(FundHomeMore9GridActivity activity) { this.activity = activity; }
	
	@Override
	public void onClick(View v) {
		// nothing to do
	}
}
