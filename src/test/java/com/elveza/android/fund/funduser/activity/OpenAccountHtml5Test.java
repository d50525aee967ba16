/*
 * Checks the HTML5 account-opening path from the login screen to FundOpenAccountHtml5Activity.
 * setUp starts the local server logged out, fetches the global configuration from the address the
 * app would use, and saves it, so the trade address points at that server. The test follows the
 * intent from the open-account button, loads the pages screen, fetches the page itself, and calls
 * the bridge methods directly.
 */
package com.elveza.android.fund.funduser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Opening an account, the HTML5 path: with trading on in the global configuration, 开户 on the login screen opens
 * the account pages at the configuration's trade address (the stand-in), and the page's bridge
 * ("eastmoney") answers and steers the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountHtml5Test {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // LoginTest.startLoggedOut also clears preferences and puts the network on Wi-Fi, so the
        // configuration below is the only state carried in.
        server = LoginTest.startLoggedOut(app);
        // the global configuration, as the app's start fetches and saves it
        HttpRequest request = GlobalConfigManager.getInstance().buildConfigRequest(app, (short) 0);
        try (InputStream in = new URL(request.url).openStream()) {
            // Once saved, getTradeUrl reads the address from this configuration, which the test
            // then expects in the intent and in the page load.
            GlobalConfigManager.getInstance().saveConfig(app, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openAccountLoadsTheConfiguredPagesAndTheBridgeAnswers() throws Exception {
        FundLoginActivity login = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
        login.findViewById(IdRes.button_openaccount).performClick();
        Intent toPages = shadowOf(login).getNextStartedActivity();
        assertEquals(FundOpenAccountHtml5Activity.class.getName(), toPages.getComponent().getClassName());
        String tradeUrl = GlobalConfigManager.getInstance().getTradeUrl(app);
        // The login screen passes the trade address unchanged under "url"; the query is added
        // later by the pages screen.
        assertEquals(tradeUrl, toPages.getStringExtra("url"));

        FundOpenAccountHtml5Activity pages = Robolectric.buildActivity(FundOpenAccountHtml5Activity.class, toPages).setup().get();
        String page = shadowOf(pages.webView).getLastLoadedUrl();
        // The pages screen appends its query, starting with first=true, t=app and appType=ttjj, to
        // the configured address.
        assertTrue(page.startsWith(tradeUrl + "?first=true&t=app&appType=ttjj"));
        // the opening page answers at that address
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // Fetching the loaded URL directly shows that the address with its query is served, with a
        // 200 status and a page titled 开户.
        assertEquals(200, connection.getResponseCode());
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<title>开户</title>"));
        assertEquals("开户", pages.titleBar.getTitleName());

        // the page's calls to the app
        assertSame(pages, shadowOf(pages.webView).getJavascriptInterface("eastmoney"));
        // jsGetBaseInfo returns a JSON string whose appname is the package name.
        assertEquals(app.getPackageName(), new JSONObject(pages.jsGetBaseInfo()).getString("appname"));
        pages.JsKeepOriginalBehavior(false, true);
        pages.onTitleRefreshed("填写身份信息", "");
        // The idle lets any main-thread work posted by the bridge calls run before the title is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("填写身份信息", pages.titleBar.getTitleName());
        // goWhere(1) is expected to close the screen once the looper has run.
        pages.goWhere(1);
        ShadowLooper.idleMainLooper();
        assertTrue(pages.isFinishing());
    }
}
