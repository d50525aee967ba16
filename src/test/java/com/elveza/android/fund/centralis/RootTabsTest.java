// DRAFTS from centralis for the job tests of jobs 1, 2 and 29 (NOT run: the root screen's class closure does not compile
// yet). Each block is one file under src/test/java. Assumes the manifest entries of centralis-manifest.xml
// (FundApplication on <application>, FundRootActivity as launcher).

// ---- src/test/java/com/elveza/android/fund/centralis/RootTabsTest.java   (job 1) ----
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

    private FundRootActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.elveza.android", FundRootActivity.class.getName());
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

// ---- src/test/java/com/elveza/android/fund/centralis/HomePageTest.java   (job 2) ----
// Home config as the stand-in server's config/home answers it: {"resultCode":"0","datas":{"Modules":[...]}}.
// Module types: 4 = 9-grid, 18 = footprints (HomePageFragment's table).
package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.centralis.activity.FundHomeFootprintsActivity;
import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.centralis.ui.FootprintsView;
import com.elveza.android.fund.centralis.ui.HomeSudokuView;
import com.elveza.android.fund.util.FootprintStore;
import com.elveza.android.fund.util.HomeConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void savedConfigBuildsCardsAndFootprintsOpenTheirPage() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        HomeConfigManager.getInstance().saveConfig(ctx, "{\"resultCode\":\"0\",\"datas\":{\"Modules\":["
                + "{\"ModuldType\":4,\"Items\":null},"
                + "{\"ModuldType\":18,\"Description\":\"最近浏览\"}]}}");
        Fund fund = new Fund();
        fund.setmFundCode("000001");
        fund.setmFundName("华夏成长");
        FootprintStore.getInstance(ctx).addFootprint(fund).saveFootprints();

        FundRootActivity root = Robolectric.buildActivity(FundRootActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup content = (ViewGroup) root.findViewById(CentralisResourceIds.ll_content);
        assertEquals(2, content.getChildCount());
        // no grid items in the module: the built-in 10 entries are shown
        assertTrue(content.getChildAt(0) instanceof HomeSudokuView);
        ViewGroup grid = (ViewGroup) content.getChildAt(0).findViewById(CentralisResourceIds.gv_home);
        assertEquals(10, ((android.widget.GridView) grid).getAdapter().getCount());

        FootprintsView footprints = (FootprintsView) content.getChildAt(1);
        TextView names = (TextView) footprints.findViewById(CentralisResourceIds.f_view_home_footprints);
        assertEquals("华夏成长", names.getText().toString());
        footprints.performClick();
        assertEquals(FundHomeFootprintsActivity.class.getName(),
                shadowOf(root).getNextStartedActivity().getComponent().getClassName());
    }
}

// ---- src/test/java/com/elveza/android/fund/centralis/SplashAdTest.java   (job 29) ----
package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.elveza.android.fund.centralis.activity.FundSplashReceiver;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.account.WatchlistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void receiverSavesSplashConfigAndDropsAFailedAutoLogin() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent result = new Intent("com.elveza.android.fund.splashad");
        result.putExtra("splashJson", "{\"resultCode\":\"0\",\"datas\":{\"Screen\":{\"Image\":\"http://127.0.0.1/s.png\"}}}");
        result.putExtra(FundSplashReceiver.class.getName(), 100);
        result.putExtra("loginstatus", false);
        WatchlistManager.getInstance().setPassFlag(true);
        new FundSplashReceiver().onReceive(ctx, result);
        assertEquals("{\"Screen\":{\"Image\":\"http:\\/\\/127.0.0.1\\/s.png\"}}",
                GlobalConfigManager.getInstance().getConfigJson(ctx));
        assertFalse(WatchlistManager.getInstance().loadPassFlag());
    }
    // With the stand-in server: Robolectric.buildService(FundSplashAdService.class, intent).create().startCommand(0, 1)
    // sends the app-info (2325) and global-config (2328) requests; NEVER call destroy() on it (its onDestroy calls System.exit(0)).
}
