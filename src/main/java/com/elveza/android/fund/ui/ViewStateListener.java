/*
 * Callback told when a view is shown and when it is hidden, receiving the animated view.
 */
package com.elveza.android.fund.ui;

import android.view.View;

public interface ViewStateListener {

	void onShow(View animView);
	
	void onHide(View animView);
}
