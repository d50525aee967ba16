/*
 * Ignores the value it is given and returns whatever the activity's periodTypeFormatter yields for
 * 4, so every value gets the same label.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.ValueFormatter;

class FundThrowCreateWorkdayTextProvider implements ValueFormatter {
	final FundThrowCreateActivity activity;

	FundThrowCreateWorkdayTextProvider(FundThrowCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public String formatValue(int value) {
		return this.activity.periodTypeFormatter.formatValue(4);
	}
}
