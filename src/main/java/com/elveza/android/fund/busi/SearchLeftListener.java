/*
 * Forwards every click to the host GuideButtonListener's onLeftButtonClick; configureSearch
 * attaches it to the title bar's left button.
 */
package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.GuideButtonListener;

final class SearchLeftListener implements View.OnClickListener {

	final GuideButtonListener host;
	
	SearchLeftListener(GuideButtonListener host){
		this.host=host;
	}
	
	
	@Override
	public void onClick(View v) {

		host.onLeftButtonClick();
	}

}
