package com.elveza.android.fund.ui;

/**
 * Told of the font size level that the user picks.
 */
public interface OnFontSizeSelectedListener {
	void onFontSizeSelected(int size);
}
