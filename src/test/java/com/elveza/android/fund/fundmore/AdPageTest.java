package com.elveza.android.fund.fundmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.fundmore.webpush.PushWebUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.WatchlistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 29's page host, in this part's folder: FundAdActivity opens the page that its intent names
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
}
