/*
 * Callback with one no-argument notice that some work has finished.
 */
package com.elveza.android.logevent;

public interface TaskCallback {
	
	public void onComplete();
	
}
