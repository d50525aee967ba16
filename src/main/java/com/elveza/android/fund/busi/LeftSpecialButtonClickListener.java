/*
 * Click handler that casts its stored Context to LeftSpecialButtonListener on each click and calls
 * onLeftSpecialButtonClick; setupTitleBar creates it only after checking that the cast holds.
 */
package com.elveza.android.fund.busi;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.busi.button.LeftSpecialButtonListener;

final class LeftSpecialButtonClickListener implements View.OnClickListener {
	final Context context;
	LeftSpecialButtonClickListener(Context context){
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		LeftSpecialButtonListener lsbl = (LeftSpecialButtonListener) context;
		lsbl.onLeftSpecialButtonClick();


	}

}
