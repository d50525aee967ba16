package com.elveza.android.fund.fundmarket.activity.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.fundmarket.util.search.FundSearchResultCategoryView;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.stub.FavorHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavouritesRulesTest {
    static final String UID = "u2002";
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = JobTestSupport.startServer();
        JobTestSupport.signInPassport(UID);
    }

    @After
    public void stop() {
        JobTestSupport.signOutPassport();
        server.stop();
    }

    /** Syncing in the manager replaces the phone's list with the account's, in the account's order. */
    @Test
    public void syncTakesTheAccountsList() throws Exception {
        server.area(FavorHandler.class).list(UID).addAll(Arrays.asList("000003", "000001"));
        FundSelfSelectFundManagerActivity manager = Robolectric.buildActivity(FundSelfSelectFundManagerActivity.class).setup().get();
        ListView list = (ListView) manager.findViewById(FundMarketIds.drag_list);
        assertEquals(0, list.getCount());

        manager.syncFund(null);
        JobTestSupport.await(() -> list.getCount() == 2);
        assertEquals(Arrays.asList("000003", "000001"), FavouritesJobTest.codes());
    }

    /** An add that the account cannot take (no answer) is taken back on the phone, with a message. */
    @Test
    public void anAddTheAccountMissesIsUndone() throws Exception {
        FundSearchActivity search = Robolectric.buildActivity(FundSearchActivity.class).setup().get();
        EditText box = ((FundSearchEditText) search.findViewById(FundMarketIds.search_edittext)).getEditText();
        box.setText("000003");
        FundSearchResultCategoryView funds = (FundSearchResultCategoryView) search.findViewById(FundMarketIds.category_fund);
        JobTestSupport.await(() -> funds.getVisibility() == View.VISIBLE);

        server.stop();
        JobTestSupport.row(funds, 0).findViewById(FundMarketIds.imageview_add).performClick();
        assertEquals(Arrays.asList("000003"), FavouritesJobTest.codes());
        JobTestSupport.await(() -> FavouritesJobTest.codes().isEmpty());
        // (other requests that the stop cut off may toast after it)
        assertTrue(ShadowToast.showedToast("网络不给力,请稍后再试"));
    }
}
