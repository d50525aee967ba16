package com.elveza.android.fund.bean.fundtrade;

/**
 * A withdrawable order of the trade screens: the same record as FixedWithdrawalsBean (serial
 * number, amounts, fund, bank card, state), under the name the trade and plan screens use.
 */
public class FundWithdrawalsData extends FixedWithdrawalsBean {
	private static final long serialVersionUID = 1L;
}
