package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.FullGuideListener;

/**
 * Forwards left-button clicks of the Sina share bar to the FullGuideListener host.
 */
final class SinaShareLeftListener implements View.OnClickListener {

	final FullGuideListener host;

	SinaShareLeftListener(FullGuideListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.onLeftButtonClick();
	}


}
