package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ListView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.centralis.activity.FundHomeFootprintsActivity;
import com.elveza.android.fund.centralis.activity.FundHomeMore9GridActivity;
import com.elveza.android.fund.util.FootprintStore;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FootprintsAndGridTest {
    private StubServer server;

    @Before public void start() throws Exception { server = StandIn.start(RuntimeEnvironment.getApplication()); }
    @After public void stop() { server.stop(); }

    @Test
    public void footprintsListTheViewedFundsNewestFirst() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        FootprintStore store = FootprintStore.getInstance(ctx);
        // Clearing first means only the two funds added here can appear.
        store.clearFootprints();
        // Funds are added in this order, so the second one is the newest.
        for (String[] f : new String[][]{{"900001", "远山货币A"}, {"900004", "青禾成长混合"}}) {
            Fund fund = new Fund();
            fund.setmFundCode(f[0]);
            fund.setmFundName(f[1]);
            store.addFootprint(fund);
        }
        // Persisted before the screen is built, since the screen is what reads them.
        store.saveFootprints();
        FundHomeFootprintsActivity page = Robolectric.buildActivity(FundHomeFootprintsActivity.class).setup().get();
        // Runs any work the screen posted during setup before the adapter is read.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) page.findViewById(CentralisResourceIds.f_home_footprints);
        // header + 2 funds + footer
        assertEquals(4, list.getAdapter().getCount());
        // Position 1, right after the header, holds the fund added last, which shows the
        // newest-first order.
        assertEquals("青禾成长混合", ((Fund) list.getAdapter().getItem(1)).getmFundName());
    }

    @Test
    public void moreGridShowsTheSavedOverflowEntries() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        ArrayList<FundSudokuItems> more = new ArrayList<FundSudokuItems>();
        FundSudokuItems item = new FundSudokuItems();
        item.setTitle("新闻资讯");
        FundHomeMoreLinkItem link = new FundHomeMoreLinkItem();
        link.setLinkType(1);
        link.setLinkTo("fund://page/newslist");
        item.setLink(link);
        more.add(item);
        // With this flag false the grid is expected to use the saved list; the single-cell count
        // below confirms that only the saved entry is shown.
        PrefsHelper.getPreferences(ctx).edit().putBoolean("whetherUseDefault", false).commit();
        // The list is stored under the key more9Grid, which the More grid screen then shows.
        PrefsHelper.putObject(PrefsHelper.getPreferences(ctx), "more9Grid", more);
        FundHomeMore9GridActivity page = Robolectric.buildActivity(FundHomeMore9GridActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) page.findViewById(CentralisResourceIds.gv_home_more_9grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("新闻资讯", ((FundSudokuItems) grid.getAdapter().getItem(0)).getTitle());
    }
}
