/*
 * Opens the StockQueryKeyBoardView keyboard whenever the view it is attached to is clicked.
 */
package com.elveza.android.fund.ui.keyboard;

import android.view.View;

class StockQueryClickListener implements View.OnClickListener {

	final StockQueryKeyBoardView view;

	StockQueryClickListener(StockQueryKeyBoardView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showKeyboard();
	}
}
