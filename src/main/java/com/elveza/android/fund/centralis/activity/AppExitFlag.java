package com.elveza.android.fund.centralis.activity;

/**
 * Set when the user leaves the app with the double back press on the root screen.
 */
class AppExitFlag {

	static boolean exiting = false;
}
