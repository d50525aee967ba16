/*
 * Runs on the background thread that refreshCode starts, fetching the image from the fixed
 * verify-code URL.
 */
package com.elveza.android.fund.funduser.ui;

import com.elveza.android.fund.util.url.ApiUrls;

class LoadCodeRunnable implements Runnable {

	final VerifyCodeDialog dialog;

	LoadCodeRunnable(VerifyCodeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.loadImage(ApiUrls.verifyCodeImageUrl);

	}

}
