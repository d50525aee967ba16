/*
 * Maps period codes to labels: 1 is monthly, 2 every two weeks, 3 weekly and 4 every working day.
 * Any other value returns null, so callers must pass 1 to 4.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.ui.ValueFormatter;

class FundThrowCreatePeriodTextProvider implements ValueFormatter {
	final FundThrowCreateActivity activity;

	FundThrowCreatePeriodTextProvider(FundThrowCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public String formatValue(int value) {
		String text = null;
		switch (value) {
		case 1:
			text = "每月";
			break;
		case 2:
			text = "每双周";
			break;
		case 3:
			text = "每周";
			break;
		case 4:
			text = "每日（工作日）";
		}

		return text;
	}
}
