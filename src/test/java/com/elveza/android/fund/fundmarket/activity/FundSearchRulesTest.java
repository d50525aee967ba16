/*
 * Checks two search rules against a stub server while the passport is signed out. The first test
 * types a back-end share code: it is listed under its own code and name, but adding it goes
 * through a confirmation dialog and then writes the main fund's code into the watchlist. The
 * second test opens the more-search page twice. For a company search it expects the server's
 * companies in their returned order. For a fund search that matches nothing, it expects an empty
 * view whose message contains the keyword.
 */
package com.elveza.android.fund.fundmarket.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmarket.util.search.FundCompanyManagerItem;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FundSearchRulesTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = JobTestSupport.startServer();
        JobTestSupport.signOutPassport();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A back-end code is listed as such; adding it asks first, then watches the main fund. */
    @Test
    public void aSubCodeIsAddedAsItsMainFund() throws Exception {
        FundSearchActivity activity = Robolectric.buildActivity(FundSearchActivity.class).setup().get();
        EditText box = ((FundSearchEditText) activity.findViewById(FundMarketIds.search_edittext)).getEditText();
        box.setText("100007");
        JobTestSupport.await(() -> activity.fundCategory.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("100007"), JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_code));
        assertEquals(Arrays.asList("示例成长混合C(后端)"), JobTestSupport.texts(activity.fundCategory, FundMarketIds.textview_name));

        // Adding a back-end code does not go straight into the watchlist; it first raises a
        // dialog, and dialog_btn_one accepts it.
        JobTestSupport.row(activity.fundCategory, 0).findViewById(FundMarketIds.imageview_add).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(FundMarketIds.dialog_btn_one).performClick();
        // An entry's first element is its code, so the stored code is 000007, the main fund, and
        // not the typed 100007.
        JobTestSupport.await(() -> WatchlistManager.getInstance().getEntryCount() == 1);
        assertEquals("000007", WatchlistManager.getInstance().getEntry(0)[0]);
    }

    /** The more page pages companies from the server, and says so when a fund search finds nothing. */
    @Test
    public void morePageListsServerCompaniesAndTellsWhenNothingMatches() throws Exception {
        Intent companies = new Intent(RuntimeEnvironment.getApplication(), FundMoreSearchActivity.class)
                .putExtra("search_keyword", "基金")
                .putExtra("search_gaoduan", FundMoreSearchActivity.SearchType.SearchCompany);
        FundMoreSearchActivity page = Robolectric.buildActivity(FundMoreSearchActivity.class, companies).setup().get();
        // The page starts loading when it gains window focus, which setup does not deliver here,
        // so the test sends it itself.
        page.onWindowFocusChanged(true);
        // The keyword 基金 matches two companies on the server, so the adapter should end up with
        // exactly two items.
        JobTestSupport.await(() -> page.adapter.getCount() == 2);
        assertEquals("远山基金", ((FundCompanyManagerItem) page.adapter.getItem(0)).getName());
        assertEquals("青禾基金", ((FundCompanyManagerItem) page.adapter.getItem(1)).getName());

        Intent funds = new Intent(RuntimeEnvironment.getApplication(), FundMoreSearchActivity.class)
                .putExtra("search_keyword", "不存在");
        FundMoreSearchActivity none = Robolectric.buildActivity(FundMoreSearchActivity.class, funds).setup().get();
        none.onWindowFocusChanged(true);
        // The empty view can become visible before its message is set, so the test waits for both
        // visible and non-empty text.
        JobTestSupport.await(() -> none.emptyView.getVisibility() == View.VISIBLE && none.emptyView.getText().length() > 0);
        // The message repeats the searched keyword, here 不存在, inside a fixed sentence.
        assertEquals("暂无不存在的匹配信息，请重新输入", ((TextView) none.emptyView).getText().toString());
    }
}
