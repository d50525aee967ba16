/*
 * Callback for a tap on a ranking row, given its position.
 */
package com.elveza.android.fund.fundtrade.adapter;

public interface FundRankItemClickListener {
    void onItemClick(int position);
}
