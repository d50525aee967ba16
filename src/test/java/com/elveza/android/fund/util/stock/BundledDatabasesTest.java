/*
 * Robolectric tests read the fund data bundled with the app through StockQueryHelper,
 * WatchlistManager and FundDatabase. They check fund names, type codes, watchlist entries and the
 * count of cached funds. setUp stores the test application in AppContext before each test, so code
 * that reads the context from there sees it.
 */
package com.elveza.android.fund.util.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.FundType;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fund databases bundled as raw resources are copied on first use and answer lookups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundledDatabasesTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		AppContext.setContext(app);
	}

	@Test
	public void theStockTableAnswersNamesAndKinds() {
		StockQueryHelper helper = StockQueryHelper.getInstance(app);
		assertEquals("示例成长混合", helper.getFundName("000001"));
		// The codes 000002, 000006 and 000001 map to three different FundType constants.
		assertEquals(FundType.moneyMarketType, helper.getFormattedFundTypeCode("000002"));
		assertEquals(FundType.wealthType, helper.getFormattedFundTypeCode("000006"));
		assertEquals(FundType.openEndType, helper.getFormattedFundTypeCode("000001"));
		assertEquals("F_Q_", helper.getFundTypeCode("000005"));
	}

	@Test
	public void aFundIsAddedToTheWatchlistWithItsKindPrefix() {
		WatchlistManager watchlist = WatchlistManager.getInstance();
		// Empties the watchlist first because getInstance returns a shared instance, so the entry
		// added next is the one at index 0.
		watchlist.setEntries(new java.util.Vector<String[]>());
		watchlist.addEntryWithLookup(app, "000002");
		assertTrue(watchlist.containsEntry("000002"));
		String[] entry = watchlist.getEntry(0);
		// The second field of an entry is FundType.closedCode followed by the fund name.
		assertEquals(FundType.closedCode + "示例货币A", entry[1]);
	}

	@Test
	public void theTradeFundListIsCopiedAndCached() {
		FundInfo fund = FundDatabase.queryFund(app, "000003");
		assertNotNull(fund);
		assertEquals("示例稳健债券", fund.getName());
		assertEquals("1", FundDatabase.getVersion(app));
		// The cache must be refreshed before getFundCount is read; it then holds 6 funds.
		FundDatabase.refreshFundCache(app);
		assertEquals(6, FundListCache.getFundCount());
	}
}
