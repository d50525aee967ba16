package com.elveza.android.fund.util.hqb.cache;

import android.content.Context;

import com.elveza.android.fund.util.FixedDepositRepository;

/**
 * FixedDepositRepository under the name the plan detail screens import; getInstance() returns
 * the one repository.
 */
public class HqbFundCache extends FixedDepositRepository {
	private HqbFundCache(Context c) {
		super(c);
	}
}
