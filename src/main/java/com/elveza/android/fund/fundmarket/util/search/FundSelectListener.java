/*
 * Callback for a context that receives the fund once a watchlist change completes.
 */
package com.elveza.android.fund.fundmarket.util.search;

import com.elveza.android.fund.bean.Fund;

/**
 * 基金选择监听器
 */
public interface FundSelectListener {

	void onFundSelected(Fund fund);
}
