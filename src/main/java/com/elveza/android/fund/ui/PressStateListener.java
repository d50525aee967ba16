package com.elveza.android.fund.ui;

import android.view.View;

/**
 * Told when a view is pressed and when it is released again.
 */
public interface PressStateListener {
	void onPressed(View view);

	void onReleased(View view);
}
