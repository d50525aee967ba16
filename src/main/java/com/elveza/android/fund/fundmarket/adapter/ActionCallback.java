/*
 * Declares a single callback, onAction, that takes no arguments and returns nothing.
 */
package com.elveza.android.fund.fundmarket.adapter;

public interface ActionCallback {
	public void onAction();
}
