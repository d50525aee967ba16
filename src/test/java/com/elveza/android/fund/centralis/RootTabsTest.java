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

import java.util.concurrent.TimeUnit;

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

    /** A row of the market tab's bottom list (the catalogue's product funds) opens that fund's ad page. */
    @Test
    public void marketBottomRowOpensItsAdPage() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // no global configuration saved yet: the page falls back to the environment's ad address
        com.elveza.android.fund.util.PrefsHelper.getPreferences(app).edit().remove("fund_global_config").commit();
        com.elveza.android.fund.util.AppEnvironment.getInstance(app).reload(com.elveza.android.fund.util.PrefsHelper.getPreferences(app));
        FundRootActivity root = launch();
        root.switchTab(3, null);
        android.view.View row = null;
        for (int i = 0; i < 200 && (row = find(root.getWindow().getDecorView(), "远山稳利债券")) == null; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        Thread.sleep(1001); // the app drops a tap within a second of the last
        row.performClick();
        Intent page = org.robolectric.Shadows.shadowOf(root).getNextStartedActivity();
        assertEquals(com.elveza.android.fund.fundmore.activity.FundAdActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("900002", page.getStringExtra("adid"));
        android.app.Activity ad = Robolectric.buildActivity(com.elveza.android.fund.fundmore.activity.FundAdActivity.class, page).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ad.findViewById(com.elveza.android.fund.fundmore.ViewIds.activity_adlayout_webview);
        String loaded = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/ad/RedirectToZt/900002/"));
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A cash bag list that cannot be read, answered after the cash income request went out, still goes on to the fixed bag list. */
    @Test
    public void unreadableCashBagListGoesOnToFixedBagList() throws Exception {
        // the cash bag address answers a maintenance page instead of its list
        server.replace("/Business/hqb/GetCashBagFunds", request -> "<html>系统维护中</html>");
        launch();
        // the start chain asks for the cash bag list, then the cash income; both answers wait till then
        Runnable release = server.hold();
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        release.run();
        for (int i = 0; i < 100 && !server.served().contains("/Business/dqb/dqbfunds"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(server.served().toString(), server.served().contains("/Business/dqb/dqbfunds"));
    }

    @Test
    public void applicationSetsTheContexts() {
        launch();
        assertTrue(com.elveza.android.fund.util.AppContext.getContext() != null);
        assertTrue(com.elveza.android.logevent.LogEventContext.getAppContext() != null);
    }
}
