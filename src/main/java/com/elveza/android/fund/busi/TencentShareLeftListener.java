package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.FullGuideListener;

/**
 * Forwards left-button clicks of the Tencent share bar to the FullGuideListener host.
 */
final class TencentShareLeftListener implements View.OnClickListener {

	final FullGuideListener host;

	TencentShareLeftListener(FullGuideListener host) {
		this.host = host;

	}

	@Override
	public void onClick(View v) {

		host.onLeftButtonClick();
	}


}
