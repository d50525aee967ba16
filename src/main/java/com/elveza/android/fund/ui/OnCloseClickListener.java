package com.elveza.android.fund.ui;

/**
 * Told when the close view of a {@link FundUpdateBottomView} is tapped.
 */
public interface OnCloseClickListener {
	void onCloseClick();
}
