/*
 * Sends message 10003 to the handler of its FundGesturePatternActivity when clicked, the same
 * message the exit and skip dialogs send.
 */
package com.elveza.android.fund.funduser.activity;

import android.view.View;

class GestureConfirmClickListener implements View.OnClickListener {
	final FundGesturePatternActivity activity;
	GestureConfirmClickListener(FundGesturePatternActivity activity){
		super();
		this.activity
		=activity;
	}
	@Override
	public void onClick(View v) {
		activity.handler.sendEmptyMessage(10003);
	}
}
