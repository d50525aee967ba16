/*
 * Maps weekday codes 1 to 5 onto labels for Monday through Friday. Any other value, such as 0, 6
 * or 7, returns null, so weekend days get no label.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.ValueFormatter;

class FundThrowCreateWeekdayTextProvider implements ValueFormatter {
	final FundThrowCreateActivity activity;

	FundThrowCreateWeekdayTextProvider(FundThrowCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public String formatValue(int value) {
		String text = null;
		switch (value) {
		case 1:
			text = "周一";
			break;
		case 2:
			text = "周二";
			break;
		case 3:
			text = "周三";
			break;
		case 4:
			text = "周四";
			break;
		case 5:
			text = "周五";
		}

		return text;
	}
}
