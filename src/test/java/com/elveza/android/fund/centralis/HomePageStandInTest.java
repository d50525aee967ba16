package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elveza.android.fund.centralis.activity.HomePageFragment;
import com.elveza.android.fund.centralis.ui.FootprintsView;
import com.elveza.android.fund.centralis.ui.FundSingleProductView;
import com.elveza.android.fund.centralis.ui.HomeSudokuView;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomePageStandInTest {
    private StubServer server;

    @Before public void start() throws Exception {
        server = StandIn.start(RuntimeEnvironment.getApplication());
        ServerConfig.wifiAvailable = true;
        // until AppEnvironment sets its context before applyEnvironment (see centralis-needs), the saved config address is
        // applied on reload only (BaseFundActivity.onResume does it in the app)
        com.elveza.android.fund.util.AppEnvironment.getInstance(RuntimeEnvironment.getApplication()).reload(com.elveza.android.fund.util.PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()));
    }
    @After public void stop() { server.stop(); }

    @Test
    public void homePageShowsTheServersModules() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment home = new HomePageFragment();
        // the page asks in onCreateView and listens from onResume: its answer waits till then
        Runnable release = server.hold();
        // commitNow attaches the fragment at once, so its view exists when the loop below reads
        // it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home, "tag1").commitNow();
        release.run();
        ViewGroup content = null;
        // Up to 100 rounds of idling the looper and sleeping 100 ms, about ten seconds, stopping
        // once the content has any child.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            content = (ViewGroup) home.getView().findViewById(CentralisResourceIds.ll_content);
            if (content.getChildCount() > 0) break;
            Thread.sleep(100);
        }
        // The message lists the served paths, showing which requests were answered when the count
        // is wrong.
        assertEquals(server.served().toString(), 4, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof HomeSudokuView);
        GridView grid = (GridView) content.getChildAt(0).findViewById(CentralisResourceIds.gv_home);
        assertEquals(10, grid.getAdapter().getCount());
        assertTrue(content.getChildAt(1) instanceof FundSingleProductView);
        TextView name = (TextView) content.getChildAt(1).findViewById(CentralisResourceIds.f_item_name);
        assertEquals("远山货币A", name.getText().toString());
        // its risk level reads apart from the name
        TextView risk = (TextView) content.getChildAt(1).findViewById(CentralisResourceIds.f_item_tag);
        assertEquals("低风险", risk.getText().toString());
        // Layout positions: the tag's left edge lies right of the name's right edge, so the two do
        // not overlap.
        assertTrue(risk.getLeft() > name.getRight());
        assertTrue(content.getChildAt(3) instanceof FootprintsView);
        // one request for the page, then the grid cells' pictures
        assertEquals("/config/home", server.served().get(0));
        // subList skips the page request; if no picture was fetched the sublist is empty and
        // allMatch still holds.
        assertTrue(server.served().subList(1, server.served().size()).stream().allMatch(p -> p.startsWith("/home/grid/")));
    }
}
