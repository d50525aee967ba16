/*
 * Persists the optional-refresh switch. Each check change writes the new state under
 * optional_refresh_button in the app preferences. commit() is synchronous, so the value is stored
 * before the callback returns.
 */
package com.elveza.android.fund.fundmore.activity;

import android.widget.CompoundButton;

import com.elveza.android.fund.util.PrefsHelper;

class OptionalRefreshCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FundOptionalRefreshSettingActivity activity;
	OptionalRefreshCheckListener(FundOptionalRefreshSettingActivity a){ activity = a; }
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		PrefsHelper
				.getPreferences(activity)
				.edit()
				.putBoolean(
						"optional_refresh_button",
						isChecked).commit();
	}
}
