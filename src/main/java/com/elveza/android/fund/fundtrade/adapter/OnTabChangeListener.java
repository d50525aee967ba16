/*
 * Receives the position that TabOwnerFirstClickListener passes on a tap.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface OnTabChangeListener {

    public void onTabChange(int position);

}
