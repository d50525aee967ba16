package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.centralis.activity.HomePageFragment;
import com.elveza.android.fund.centralis.activity.MarketHomeFragment;
import com.elveza.android.fund.news.activity.NewsHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RootTabsTest {
    private com.elveza.android.stub.StubServer server;

    @org.junit.Before public void startServer() throws Exception {
        server = com.elveza.android.stub.StandIn.start(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @org.junit.After public void stopServer() { server.stop(); }


    private FundRootActivity launch() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // the launcher intent, as Android builds it from the manifest
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FundRootActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<FundRootActivity> c = Robolectric.buildActivity(FundRootActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    @Test
    public void startShowsHomeAndTabsSwitch() {
        FundRootActivity root = launch();
        Fragment home = root.getSupportFragmentManager().findFragmentByTag("tag1");
        assertTrue(home instanceof HomePageFragment);
        assertTrue(home.isVisible());

        root.switchTab(1, null);
        ShadowLooper.idleMainLooper();
        Fragment news = root.getSupportFragmentManager().findFragmentByTag("tag2");
        assertTrue(news instanceof NewsHomeFragment);
        assertTrue(news.isVisible());
        assertTrue(home.isHidden());
        // the selected tab is remembered for the next resume
        assertEquals(1, root.preferences.getInt("root_tab_id", -1));

        root.switchTab(3, null);
        ShadowLooper.idleMainLooper();
        assertTrue(root.getSupportFragmentManager().findFragmentByTag("tag4") instanceof MarketHomeFragment);
        assertEquals(3, root.preferences.getInt("root_tab_id", -1));
    }

    @Test
    public void applicationSetsTheContexts() {
        launch();
        assertTrue(com.elveza.android.fund.util.AppContext.getContext() != null);
        assertTrue(com.elveza.android.logevent.LogEventContext.getAppContext() != null);
    }
}
