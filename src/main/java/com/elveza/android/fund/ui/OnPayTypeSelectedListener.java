/*
 * Callback that reports a chosen payment item's position together with its bank card number.
 */
package com.elveza.android.fund.ui;

public interface OnPayTypeSelectedListener{

	public void onItemAction(int position, String bankCardNo);
}
