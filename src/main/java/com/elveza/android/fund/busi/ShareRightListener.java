package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.FullGuideListener;

/**
 * Forwards right-button clicks of the Sina and Tencent share bars to the FullGuideListener host.
 */
final class ShareRightListener implements View.OnClickListener {

	final FullGuideListener host;

	ShareRightListener(FullGuideListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.onDismiss();
	}


}
