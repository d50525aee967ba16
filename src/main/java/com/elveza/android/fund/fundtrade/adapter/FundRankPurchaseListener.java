/*
 * Callback for a purchase tap, receiving the tapped row's position.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface FundRankPurchaseListener {
    void onPurchaseClick(int position);
}
