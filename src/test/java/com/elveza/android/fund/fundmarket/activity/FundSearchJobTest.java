/*
 * Exercises the fund search screen under Robolectric against a stub server that is started before
 * each test and stopped after it. Each test types into the search box's inner EditText and then
 * polls with JobTestSupport.await until the asynchronous results show in the fund or company
 * category. The first test covers three cases: a fund code matched in the phone's local fund
 * table, a company name looked up on the server, and funds that reach the local table later and
 * are then found and tagged by type. The second test types an unknown code and checks that the
 * loading row goes away and only the bar row, showing that code, remains.
 */
package com.elveza.android.fund.fundmarket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Fund search by code or name, from the search screen as the favourites tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class FundSearchJobTest {
    /**
     * A new server is started for each test, so the request log read through served() holds only
     * that test's requests.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = JobTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void codeFindsTheFundLocallyAndACompanyNameFindsTheCompanyOnTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundSearchActivity.class)
                .putExtra("titleName", "添加自选基金");
        FundSearchActivity activity = Robolectric.buildActivity(FundSearchActivity.class, intent).setup().get();
        // FundSearchEditText wraps the real input field; setting text on the inner EditText starts
        // a search the same way typing does.
        EditText box = ((FundSearchEditText) activity.findViewById(FundMarketIds.search_edittext)).getEditText();

        box.setText("000003");
        // The results arrive asynchronously, so the test waits for the category to become visible
        // instead of asserting at once.
        JobTestSupport.await(() -> activity.fundCategory.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("000003"), JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_code));
        assertEquals(Arrays.asList("示例稳健债券"), JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_name));

        box.setText("远山基金");
        JobTestSupport.await(() -> activity.companyCategory.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("远山基金"), JobTestSupport.texts(activity.companyCategory, FundMarketIds.textview_name));
        // A name query shows only the company category, so the fund rows from the previous query
        // must be hidden by now.
        assertEquals(View.GONE, activity.fundCategory.getVisibility());
        // served() records each requested path, which shows that the name search reached the
        // server's search endpoint rather than the local table.
        assertTrue(server.served().contains("/FundStockCodeAndSearch/FundMobileSearchApi/FundSearch.ashx"));

        // the local fund table takes the stand-in's funds as the root screen's start has it update (FundStopWatchDetail)
        StockQueryHelper.getInstance(activity).release();
        // Typing 900001 is only meaningful after the local table can resolve it, so the test polls
        // getFundName until the expected name comes back.
        JobTestSupport.await(() -> "远山货币A".equals(StockQueryHelper.getInstance(activity).getFundName("900001")));
        box.setText("900001");
        // The category is already visible from the earlier code search, so the wait also requires
        // the new code among the rows; otherwise the old rows would pass the check.
        JobTestSupport.await(() -> activity.fundCategory.getVisibility() == View.VISIBLE
                && JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_code).contains("900001"));
        assertEquals(Arrays.asList("远山货币A"), JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_name));
        // a stock fund is tagged by the type its code carries in the local table
        box.setText("900005");
        JobTestSupport.await(() -> JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_code).contains("900005"));
        // 900005 yields a single row, row 0, and the first child of its layout_type group holds
        // the type label.
        ViewGroup tags = (ViewGroup) JobTestSupport.row(activity.fundCategory, 0).findViewById(FundMarketIds.layout_type);
        assertEquals("股票型", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    /** An unknown code finds nothing: once the server answers, the loading row goes and the 基金吧 row offers that code. */
    @Test
    public void unknownCodeEndsLoadingAndOffersTheFundBarSearch() throws Exception {
        FundSearchActivity activity = Robolectric.buildActivity(FundSearchActivity.class).setup().get();
        EditText box = ((FundSearchEditText) activity.findViewById(FundMarketIds.search_edittext)).getEditText();
        box.setText("999999");
        // The server's answer has been handled once the search bar echoes the typed code and the
        // loading row is gone, so both conditions are waited on together.
        JobTestSupport.await(() -> "999999".contentEquals(activity.textview_searchbar.getText())
                && activity.layout_loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.fundCategory.getVisibility());
        assertEquals(View.GONE, activity.companyCategory.getVisibility());
        assertTrue(activity.layout_bar.isShown());
        assertEquals("999999", activity.textview_searchbar.getText().toString());
        // No pull-to-refresh progress may remain on screen after a search that found nothing.
        assertTrue(!activity.findViewById(FundMarketIds.pull_to_refresh_progress).isShown());
    }
}
