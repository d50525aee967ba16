/*
 * Click handler that casts its stored Context to DismissListener on each click and calls
 * onDismiss; setupTitleBar attaches it only when that cast holds.
 */
package com.elveza.android.fund.busi;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.busi.button.DismissListener;

final class RightButtonListener implements View.OnClickListener {
	final Context context;
	RightButtonListener(Context context){
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		DismissListener dl = (DismissListener) context;
		dl.onDismiss();
	
		
	}

}
