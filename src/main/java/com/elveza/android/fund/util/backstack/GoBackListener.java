/*
 * Extends the navigator's go-back listener with one extra callback, setGoBack.
 */
package com.elveza.android.fund.util.backstack;

import com.elveza.android.fund.util.ActivityNavigator;

public interface GoBackListener extends ActivityNavigator.GoBackListener {
	void setGoBack();
}
