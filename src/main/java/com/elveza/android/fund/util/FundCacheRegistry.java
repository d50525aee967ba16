package com.elveza.android.fund.util;

import android.content.Context;

/**
 * FixedDepositRepository (the 活期宝, 定期宝 and 指数宝 fund lists) under the name the investment
 * plan screens import; getInstance() returns the one repository. FundCacheRegistry.FundDataMgr
 * is the same again.
 */
public class FundCacheRegistry extends FixedDepositRepository {

	/** FixedDepositRepository under the name FundCacheRegistry.FundDataMgr. */
	public static class FundDataMgr extends FixedDepositRepository {
		private FundDataMgr(Context c) {
			super(c);
		}
	}

	private FundCacheRegistry(Context c) {
		super(c);
	}
}
