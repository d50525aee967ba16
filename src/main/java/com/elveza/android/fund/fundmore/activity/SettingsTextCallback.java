/*
 * Receives the computed cache size text and shows it in the settings screen's cache size label.
 */
package com.elveza.android.fund.fundmore.activity;

import com.elveza.android.fund.util.CacheSizeCallback;

class SettingsTextCallback implements CacheSizeCallback {
	final FundSettingsActivity activity;
	SettingsTextCallback(FundSettingsActivity a){ activity = a; }
	@Override
	public void onResult(String text)
	{
		activity.cacheSizeText.setText(text);
	}
}
