/*
 * Seven int constants, 2131099649 through 2131099655 with no gaps, numbered in alphabetical order
 * of the field names.
 */
package com.elveza.android.fund.fundmarket;

public final class MiscResIds {
	public static final int fundcompanys=2131099653;
	public static final int fund430l=2131099651;
	public static final int fund_db375=2131099652;
	public static final int apptype = 2131099649;
	public static final int msg = 2131099654;
	public static final int call = 2131099650;
	public static final int photossound = 2131099655;
}
