package com.elveza.android.fund.util.usermanager;

/**
 * account.AccountManager (the trade account and its user) under the name some trade screens
 * import; getInstance() returns the one account.AccountManager.
 */
public class TradeUserMg extends com.elveza.android.fund.util.account.AccountManager {
	private TradeUserMg() {
	}
}
