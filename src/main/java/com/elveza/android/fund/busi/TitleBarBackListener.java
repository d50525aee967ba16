/*
 * Left-button handler that first notifies the title bar through onLeftButtonPressed, then casts
 * the stored Context to LeftButtonListener and calls onLeftButtonClick; setupTitleBar uses it
 * instead of BackActivityListener when that cast holds.
 */
package com.elveza.android.fund.busi;

import android.content.Context;
import android.view.View;

import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;

final class TitleBarBackListener implements View.OnClickListener {

	final GTitleBar gtb;
	final Context context;
	TitleBarBackListener(GTitleBar gtb,Context context){
		this.gtb = gtb;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		gtb.onLeftButtonPressed();
		LeftButtonListener llb = (LeftButtonListener) context;
		llb.onLeftButtonClick();
		
	}

}
