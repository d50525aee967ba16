package com.elveza.android.fund.util.backstack;

/**
 * Implemented by screens that handle going back themselves.
 */
public interface GoBackListener {
	void setGoBack();
}
