/*
 * Callback contract that receives the position and ad of a tapped market ad row.
 */
package com.elveza.android.fund.centralis.adapter;

import com.elveza.android.fund.util.MarketAdItem;

public interface MarketAdSelectListener {
    void onMarketAdSelected(int position, MarketAdItem item);
}
