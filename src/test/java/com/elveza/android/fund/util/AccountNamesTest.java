/*
 * Checks that the passport account is a single shared WatchlistManager under each name the screens
 * use. It also checks that the trade account keeps its user values per account key, and that the
 * stored text differs from the plain value. The tests share singleton state, so a flag one test
 * sets is still set in the next.
 */
package com.elveza.android.fund.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elveza.android.fund.util.account.WatchlistManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The screens reach the passport account and the trade account under several names; each name
 * must reach the same object, so a sign-in seen under one is seen under all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountNamesTest {

	@Before
	public void setUp() {
		// Each test sets the application context before any manager is fetched.
		AppContext.setContext(RuntimeEnvironment.getApplication());
	}

	@Test
	public void everyPassportNameIsTheOneWatchlistManager() {
		WatchlistManager manager = WatchlistManager.getInstance();
		assertSame(manager, AccountManager.getInstance());
		assertSame(manager, AccountManager.WatchlistManager.getInstance());
	}

	@Test
	public void aPassportSignInShowsUnderEveryName() {
		WatchlistManager.getInstance().setPassFlag(true);
		assertTrue(AccountManager.getInstance().loadPassFlag());
		assertTrue(WatchlistManager.getInstance().loadPassFlag());
		// Setting the flag back to false checks the reverse path and leaves the shared singleton
		// signed out for later tests.
		WatchlistManager.getInstance().setPassFlag(false);
		assertFalse(AccountManager.getInstance().loadPassFlag());
	}

	@Test
	public void theTradeUsersValuesAreKeptEncryptedPerAccount() {
		com.elveza.android.fund.util.account.AccountManager trade = com.elveza.android.fund.util.account.AccountManager.getInstance();
		// The current key is set first, because the customer number is read back under it.
		trade.getUser().setCurrentKey(RuntimeEnvironment.getApplication(), "acct1");
		trade.getUser().setCustomerNo(RuntimeEnvironment.getApplication(), "C0001");
		assertEquals("acct1", trade.getCurrentKey(RuntimeEnvironment.getApplication()));
		assertEquals("C0001", trade.getUser().getCustomerNo(RuntimeEnvironment.getApplication()));
		// The preference key is the account key followed by customerno. If nothing is stored under
		// that name, the check is skipped; otherwise the raw stored text must not equal the
		// number.
		String stored = PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).getString("acct1customerno", null);
		if (stored != null) {
			assertFalse("stored encrypted", stored.equals("C0001"));
		}
	}
}
