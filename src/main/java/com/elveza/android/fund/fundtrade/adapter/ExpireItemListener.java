/*
 * Callback that ExpireProductAdapter invokes with the tapped row's position.
 */
package com.elveza.android.fund.fundtrade.adapter;

public abstract interface ExpireItemListener {
    public abstract void onItemClick(int position);
}
