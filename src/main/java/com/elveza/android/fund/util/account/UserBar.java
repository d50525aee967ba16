package com.elveza.android.fund.util.account;

/**
 * WatchlistManager (the passport user and the watchlist) under the name one screen imports;
 * getInstance() returns the one WatchlistManager.
 */
public class UserBar extends WatchlistManager {
	private UserBar() {
	}
}
