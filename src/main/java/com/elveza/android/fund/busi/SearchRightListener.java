/*
 * Forwards every click to the host GuideButtonListener's onDismiss; configureSearch attaches it to
 * the title bar's right button.
 */
package com.elveza.android.fund.busi;

import android.view.View;

import com.elveza.android.fund.busi.guide.GuideButtonListener;

final class SearchRightListener implements View.OnClickListener {

	final GuideButtonListener host;

	SearchRightListener(GuideButtonListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		host.onDismiss();


	}

}
