/*
 * Click handler that forwards every click to the host's onDismiss; TitleBarConfigurator mode 0
 * attaches it to the right button.
 */
package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.DismissGuideListener;

final class FundSiteRightListener implements View.OnClickListener {

	final DismissGuideListener host;

	FundSiteRightListener(DismissGuideListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.onDismiss();


	}


}
