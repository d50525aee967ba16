package com.elveza.android.fund.util;

/**
 * The passport (community) account and the watchlist, under the name that the news, comment and
 * web screens import: the one instance of account.WatchlistManager is of this class, so
 * getInstance() here and there return the same object. AccountManager.WatchlistManager names
 * account.WatchlistManager itself.
 */
public class AccountManager extends com.elveza.android.fund.util.account.WatchlistManager {

	/** account.WatchlistManager under the name AccountManager.WatchlistManager. */
	public static class WatchlistManager extends com.elveza.android.fund.util.account.WatchlistManager {
		private WatchlistManager() {
		}
	}

	/** Only account.WatchlistManager makes the one instance. */
	public AccountManager() {
	}

	public static AccountManager getInstance() {
		return (AccountManager) com.elveza.android.fund.util.account.WatchlistManager.getInstance();
	}
}
