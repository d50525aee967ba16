/*
 * Formats a day-of-month number by appending the day character, so 15 becomes "15日". No range
 * check is made.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.ValueFormatter;

class FundThrowCreateDayOfMonthTextProvider implements ValueFormatter {
	final FundThrowCreateActivity activity;

	FundThrowCreateDayOfMonthTextProvider(FundThrowCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public String formatValue(int value) {
		return value + "日";
	}
}
