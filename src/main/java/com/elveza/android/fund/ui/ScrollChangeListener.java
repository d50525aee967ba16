/*
 * Callback for scroll changes that receives new and previous coordinates.
 */
package com.elveza.android.fund.ui;

public interface ScrollChangeListener {
	public void onScrolled(int dx, int dy, int oldx, int oldy);
}
