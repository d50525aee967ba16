package com.elveza.android.fund.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.elveza.android.fund.news.activity.NewsListFragment2;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.sqlite.ChannelItem;
import com.elveza.android.stub.ConfigHandler;
import com.elveza.android.stub.NewsHandler;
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

import java.util.function.BooleanSupplier;

/** Job 8: the news tab builds its channel tabs from the stand-in's column list (apart from NewsJobTest: NewsHomeFragment comes into the build later). */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private StubServer server;
    private NewsHandler news;

    @Before
    public void startStandIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = StandIn.start(app);
        news = server.area(NewsHandler.class);
        // screens ask in onCreate and take replies from onResume on: answer as a network would, not at once
        news.answerDelayMs = 300;
        UrlConfig.getInstance().saveUrlConfig(app, server.area(ConfigHandler.class).savedServiceList());
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies come in on worker threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void newsTabBuildsTheServersColumns() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.elveza.android.fund.news.activity.NewsHomeFragment home = new com.elveza.android.fund.news.activity.NewsHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        com.elveza.android.fund.news.ui.FundSlidingTabView tabs = (com.elveza.android.fund.news.ui.FundSlidingTabView)
                home.getView().findViewById(NewsResourceIds.mAbSlidingTabView);
        // no channels saved yet: the column list of the stand-in becomes the tabs, and is saved
        waitFor(() -> tabs.getmFragmentPagerAdapter() != null && tabs.getmFragmentPagerAdapter().getCount() == 2);
        assertTrue(tabs.getmFragmentPagerAdapter().getItem(0) instanceof NewsListFragment2);
        java.util.List<ChannelItem> saved = com.elveza.android.fund.news.bean.ChannelManager.getInstance(
                com.elveza.android.fund.util.DbHelperProvider.getHelper(host).getDatabase()).getSelectedChannels();
        assertEquals(2, saved.size());
        assertEquals("要闻", saved.get(0).getName());
    }
}
