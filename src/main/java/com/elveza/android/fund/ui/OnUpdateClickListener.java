package com.elveza.android.fund.ui;

/**
 * Told when the update button of a {@link FundUpdateBottomView} is tapped.
 */
public interface OnUpdateClickListener {
	void onUpdateClick();
}
