/*
 * Seven compile-time int constants that span 2131099649 to 2131099655 with no number used twice;
 * each caller gets the literal copied in when it is compiled.
 */
package com.elveza.android.fund.base;

public final class IdRes {
	public static final int fundcompanys = 2131099653;
	public static final int photossound = 2131099655;
	public static final int call = 2131099650;
	public static final int fund430l = 2131099651;
	public static final int apptype = 2131099649;
	public static final int fund_db375 = 2131099652;
	public static final int msg = 2131099654;
}
