package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.FullGuideListener;

/**
 * Forwards right-button clicks of the Tencent share bar to the FullGuideListener host.
 */
final class TencentShareRightListener implements View.OnClickListener {

	final FullGuideListener host;

	TencentShareRightListener(FullGuideListener host) {
		this.host = host;

	}

	@Override
	public void onClick(View v) {

		host.onDismiss();



	}

}
