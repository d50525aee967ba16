package com.elveza.android.fund.fundmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.fundmore.webpush.PushWebUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The ad page host: FundAdActivity opens the page that its intent names
 * ("commonurl"), in the web fragment that it hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPageTest {

    @Test
    public void adPageLoadsTheAddressFromItsIntent() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPreferences(app).edit().clear().commit();
        // a user without favourites: the page is not told of a changed watchlist on resume
        WatchlistManager.getInstance().getEntries().clear();
        WatchlistManager.getInstance().setNeedRefresh(false);
        Intent intent = new Intent(app, FundAdActivity.class)
                .putExtra("commonurl", "http://127.0.0.1:9/guide/newbie.html")
                .putExtra("html5type", 1)
                .putExtra("title", "新手理财指南");
        FundAdActivity activity = Robolectric.buildActivity(FundAdActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("http://127.0.0.1:9/guide/newbie.html", PushWebUtil.getUrl());
        WebView webView = (WebView) activity.findViewById(ViewIds.activity_adlayout_webview);
        assertNotNull(webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:9/guide/newbie.html"));
    }

    /**
     * A market product's ad page, from the launcher: its share card (ad/Detail, HasWx) shows 分享, which opens 分享到;
     * 微信好友 reaches WeChat (its stand-in, which has no client).
     */
    @Test
    public void adPageSharesThroughTheSharePanel() throws Exception {
        StubServer server = JobTestSupport.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            FundRootActivity root = Robolectric.buildActivity(FundRootActivity.class, launcher).setup().get();
            root.switchTab(3, null);
            // the user waits for the market's answer (ad/config), which makes its rows (again, over those kept from before)
            JobTestSupport.await(() -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return server.served().contains("/ad/config");
            });
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            JobTestSupport.tap(JobTestSupport.shown(root.getWindow().getDecorView(), "远山稳利债券"));
            Intent page = shadowOf(root).getNextStartedActivity();
            assertEquals(FundAdActivity.class.getName(), page.getComponent().getClassName());

            // the page asks for its share card as it is made, and takes the answer from its resume on
            Runnable release = server.hold();
            FundAdActivity ad = Robolectric.buildActivity(FundAdActivity.class, page).setup().get();
            release.run();
            JobTestSupport.await(() -> JobTestSupport.shown(ad.getWindow().getDecorView(), "分享") != null);
            JobTestSupport.tap(JobTestSupport.shown(ad.getWindow().getDecorView(), "分享"));
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ListView targets = ShadowAlertDialog.getLatestAlertDialog().getListView();
            assertEquals("微信好友", targets.getAdapter().getItem(0));
            targets.performItemClick(targets.getChildAt(0), 0, 0);
            ShadowLooper.idleMainLooper();
            assertEquals("分享失败：您没有安装微信", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
