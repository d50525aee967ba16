package com.elveza.android.fund.ui;

/**
 * One boolean query with no arguments.
 */
public interface EdgeScrollCallback {

	boolean check();
}
