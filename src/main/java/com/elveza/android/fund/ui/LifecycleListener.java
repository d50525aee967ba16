/*
 * Callback with open, pause and close notifications; an implementer must supply all three.
 */
package com.elveza.android.fund.ui;

public interface LifecycleListener {
	void onOpen();

	void onPause();

	void onClose();
}
