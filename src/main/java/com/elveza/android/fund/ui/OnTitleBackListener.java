package com.elveza.android.fund.ui;

/**
 * Told when the user asks to go back from a screen, by its title bar or by a swipe from the left
 * edge ({@link FundSwipeBackLayout}).
 */
public interface OnTitleBackListener {
	void onBack();
}
