package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.FullGuideListener;

/**
 * Forwards right-button clicks of the Sina share bar to the FullGuideListener host.
 */
final class SinaShareRightListener implements View.OnClickListener {

	final FullGuideListener host;

	SinaShareRightListener(FullGuideListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.onDismiss();
	}


}
