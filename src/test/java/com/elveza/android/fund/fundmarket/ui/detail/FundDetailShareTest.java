/*
 * Drives a fund detail screen under Robolectric against a StubServer that is started before each
 * test and stopped after it. The test builds the activity for one catalogue fund while the server
 * holds its replies, then releases them and waits until the bottom menu has its detail state. It
 * then taps share and checks two things: the share text carries the last value of the fund's
 * series from the market handler, and the share link is built on the server's base address. It
 * ends by picking the fifth row of the share dialog's list and checking which activity that
 * starts.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailActivity;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.share.ShareSinaWeiboActivity;
import com.elveza.android.stub.FundCatalog;
import com.elveza.android.stub.MarketHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FundDetailShareTest {
    /**
     * One server per test: start() and stop() bracket every test, so no server outlives the test
     * that started it.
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

    /**
     * The bottom menu's share button: the fund's figures fetched and written into the share text,
     * and the share panel that offers them.
     */
    @Test
    public void shareButtonWritesTheFundsFiguresIntoTheShareText() throws Exception {
        // a mixed fund (净值为...): once the local fund table knows the catalogue's types, the cash fund shares its yield instead
        FundCatalog.Fund fund = server.funds.find("900004");
        FundInfo info = new FundInfo();
        info.setCode(fund.code);
        info.setName(fund.name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundDetailActivity.class).putExtra("fund", info);
        // The server holds its replies until setup() has created, started and resumed the
        // activity. release.run() then lets them through, so the fetched data lands on a fully
        // built screen.
        Runnable release = server.hold();
        FundDetailActivity activity = Robolectric.buildActivity(FundDetailActivity.class, intent).setup().get();
        release.run();
        FundDetailFragment page = activity.getCurrentFragment();
        FundDetailBottomMenu menu = (FundDetailBottomMenu) page.getView().findViewById(FundMarketIds.f_detail_bottom_menu);
        // Share needs the loaded detail. Waiting for both the detail and its state subscription
        // keeps the click from landing before the menu can build share data.
        JobTestSupport.await(() -> menu.detail != null && menu.detail.getStateSubscribe() != null);

        menu.findViewById(FundMarketIds.f_detail_menu_share).performClick();
        // Share data is filled in after the click and off this thread, so it is read only once it
        // is non-null.
        JobTestSupport.await(() -> menu.activityResultHandler.getShareData() != null);
        double[] series = server.area(MarketHandler.class).series(fund);
        String text = menu.activityResultHandler.getShareData().getValue();
        // Locale.ROOT keeps a dot as the decimal sign, and %.4f rounds half up. For example, a
        // last series value of 1.23456 is expected as 净值为1.2346.
        assertTrue(text, text.contains(String.format(Locale.ROOT, "净值为%.4f", series[series.length - 1])));
        assertEquals(server.baseUrl() + "/share/" + fund.code + ".html", menu.activityResultHandler.getShareData().getUnit());

        // the share panel offers the helper's targets; 新浪微博 opens the Weibo share screen
        JobTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ListView targets = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Index 4 is the fifth row. The click below passes the same value as position and id, so
        // the dialog's item listener sees the Weibo row.
        assertEquals("新浪微博", targets.getAdapter().getItem(4));
        targets.performItemClick(targets.getChildAt(4), 4, 4);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareSinaWeiboActivity.class.getName(), next.getComponent().getClassName());
    }
}
