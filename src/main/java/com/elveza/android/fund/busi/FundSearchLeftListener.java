/*
 * Click handler that forwards every click to the host's onLeftButtonClick; TitleBarConfigurator
 * mode 2 attaches it to the left button.
 */
package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.LeftButtonGuideListener;

final class FundSearchLeftListener implements View.OnClickListener {

	final LeftButtonGuideListener host;
	
	FundSearchLeftListener(LeftButtonGuideListener host){
		this.host=host;
	}
	
	
	@Override
	public void onClick(View v) {
		host.onLeftButtonClick();


	}

}
