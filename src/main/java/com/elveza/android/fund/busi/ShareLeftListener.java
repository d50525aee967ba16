package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.FullGuideListener;

/**
 * Forwards left-button clicks of the Sina and Tencent share bars to the FullGuideListener host.
 */
final class ShareLeftListener implements View.OnClickListener {

	final FullGuideListener host;

	ShareLeftListener(FullGuideListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.onLeftButtonClick();
	}


}
