/*
 * Runnable that sets the settings screen's risk label to a text captured at construction.
 */
package com.elveza.android.fund.fundmore.activity;

class SettingsTextRunnable implements Runnable {
	final FundSettingsActivity activity;
	final String text;
	SettingsTextRunnable(FundSettingsActivity a, String t){ activity = a; text = t; }
	@Override
	public void run()
	{
		activity.riskText.setText(text);
	}
}
