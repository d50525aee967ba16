/*
 * Callback contract that receives the MarketAdItem chosen from a banner.
 */
package com.elveza.android.fund.centralis.adapter;

import com.elveza.android.fund.util.MarketAdItem;

public interface AdSelectListener {
	void select(MarketAdItem item);
}
