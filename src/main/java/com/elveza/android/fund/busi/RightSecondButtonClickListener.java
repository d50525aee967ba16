/*
 * Click handler that casts its stored Context to RightSecondButtonListener on each click and calls
 * onRightSecondButtonClick; setupTitleBar creates it only after checking that the cast holds.
 */
package com.elveza.android.fund.busi;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.busi.button.RightSecondButtonListener;

final class RightSecondButtonClickListener implements View.OnClickListener {
	final Context context;
	RightSecondButtonClickListener(Context context){
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		RightSecondButtonListener rsbr = (RightSecondButtonListener) context;
		rsbr.onRightSecondButtonClick();

	}


}
