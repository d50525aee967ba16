/*
 * Receives ImageLoader's result for the splash ad image requested in
 * FundSplashAdService.showSplashAd; on load it only writes a log entry and leaves the drawable
 * unused.
 */
package com.elveza.android.fund.centralis.activity;

import android.graphics.drawable.Drawable;

import com.elveza.android.fund.util.ImageLoadCallback;
import com.elveza.android.fund.util.log.DebugLogger;

class SplashImageCallback implements ImageLoadCallback {

	final FundSplashAdService adservice;
	
	SplashImageCallback(FundSplashAdService adservice) {
		this.adservice = adservice;
	}
	
	@Override
	public void onImageLoaded(Drawable dr, String imgUrl,
			String params) {
		DebugLogger
			.info("LoginHelper", "stopself");
	}

}
