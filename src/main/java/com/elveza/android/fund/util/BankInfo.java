package com.elveza.android.fund.util;

/**
 * One row of BankNameUtil's bank table: display name, logo, icon, grey icon and hotline text.
 */
class BankInfo {
	final String name;
	final int logoRes;
	final int iconRes;
	final int greyIconRes;
	final String hotline;

	BankInfo(BankNameUtil table, String name, int logoRes, int iconRes, int greyIconRes, String hotline) {
		this.name = name;
		this.logoRes = logoRes;
		this.iconRes = iconRes;
		this.greyIconRes = greyIconRes;
		this.hotline = hotline;
	}
}
