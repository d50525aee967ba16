package com.elveza.android.fund.util.storage.hqb;

import android.content.Context;

import com.elveza.android.fund.util.FixedDepositRepository;

/**
 * FixedDepositRepository under the name the plan creation screen imports; getInstance() returns
 * the one repository.
 */
public class HqbThrowFundCache extends FixedDepositRepository {
	private HqbThrowFundCache(Context c) {
		super(c);
	}
}
