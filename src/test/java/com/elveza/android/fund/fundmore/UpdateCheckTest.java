/*
 * Runs the settings screen's update check and the start-up token renewal under Robolectric, with a
 * fresh StubServer for each test. setUp empties the preferences and starts the server, then
 * reloads AppEnvironment from the emptied preferences; tearDown stops the server. The update tests
 * first fetch the global configuration over HTTP and save it through GlobalConfigManager, then tap
 * the settings row and wait on the dialog text through FundMoreTest's helpers. The token tests put
 * an account's tokens into both the server's AccountHandler and the app's User, start
 * FundUpdateInfoService, and compare the two sides.
 */
package com.elveza.android.fund.fundmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.elveza.android.fund.callbacks.GlobalFlags;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.fundmore.activity.FundSettingsActivity;
import com.elveza.android.fund.fundmore.activity.FundUpdateInfoService;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.stub.AccountHandler;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.stub.ConfigHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The update check from the settings: with a newer release in the stand-in's global
 * configuration the update dialog offers it; without one the user is told the app is up to date.
 * And the start-up service (FundUpdateInfoService) that renews the signed-in user's tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the preferences are already empty when the environment
        // is reloaded from them two lines down.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        // Re-reading the environment from the emptied preferences keeps values from an earlier
        // test out of this one.
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        // GlobalFlags.enabled is set through the class, so it is shared by all tests; resetting it
        // here lets newerReleaseIsOfferedInTheUpdateDialog check that the update check left it
        // false.
        GlobalFlags.enabled = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads the global configuration (with its upgrade list) the way the app's start does. */
    private void loadGlobalConfig() throws Exception {
        // Only the request's url is used. A plain HttpURLConnection fetches it on the test thread,
        // so the body is complete before it is saved.
        HttpRequest request = GlobalConfigManager.getInstance().buildConfigRequest(app, (short) 0);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the body in 4096-byte chunks until read returns -1. try-with-resources closes the
        // stream even when a read throws.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // The body is decoded as UTF-8 and saved, and checkFromSettings then relies on that saved
        // configuration.
        GlobalConfigManager.getInstance().saveConfig(app, out.toString("UTF-8"));
    }

    private static String latestDialogText() {
        return FundMoreTest.latestDialogText();
    }

    /**
     * Builds the settings screen through setup(), taps the update row and waits until the newest
     * dialog text contains expected. Callers read the text again themselves.
     */
    private FundSettingsActivity checkFromSettings(String expected) {
        FundSettingsActivity settings = Robolectric.buildActivity(FundSettingsActivity.class).setup().get();
        settings.findViewById(ViewIds.f_settings_update_container).performClick();
        FundMoreTest.await(() -> latestDialogText().contains(expected));
        return settings;
    }

    @Test
    public void newerReleaseIsOfferedInTheUpdateDialog() throws Exception {
        loadGlobalConfig();
        checkFromSettings("发现新版本");
        String text = latestDialogText();
        assertTrue(text, text.contains("发现新版本:V9.9.0"));
        assertTrue(text, text.contains("更新"));
        assertTrue(!GlobalFlags.enabled);
    }

    @Test
    public void withoutANewerReleaseTheAppIsUpToDate() throws Exception {
        server.area(ConfigHandler.class).latestVersionCode = 1; // the installed version code
        // The lowered version code must be in place before the configuration is fetched, or the
        // saved upgrade list would still offer the newer release.
        loadGlobalConfig();
        checkFromSettings("当前已是最新版本");
        assertTrue(latestDialogText(), latestDialogText().contains("当前已是最新版本"));
    }

    /**
     * Gives account 100001 on the server the given tokens and writes the same customer number and
     * tokens into the app's User, so both sides start equal. The server's Account is returned so
     * that tests can read what the server holds later.
     */
    private AccountHandler.Account signIn(String cToken, String uToken) {
        AccountHandler.Account account = server.area(AccountHandler.class).account("100001");
        account.cToken = cToken;
        account.uToken = uToken;
        User user = AccountManager.getInstance().getUser();
        // the signed-in account's settings are kept under its key
        user.setCurrentKey(app, account.customerNo);
        user.setCustomerNo(app, account.customerNo);
        user.setcToken(app, cToken);
        user.setuToken(app, uToken);
        return account;
    }

    private void startUpdateService() {
        Robolectric.buildService(FundUpdateInfoService.class, new Intent(app, FundUpdateInfoService.class))
                .create().startCommand(0, 1);
    }

    @Test
    public void startUpServiceRenewsTheSignedInUsersTokens() {
        AccountHandler.Account account = signIn("c-old", "u-old");
        // Creates the service and sends it one start command. Its renewal answer arrives
        // asynchronously.
        startUpdateService();
        User user = AccountManager.getInstance().getUser();
        // the answer is handled off the main thread, which saves the user token after the other
        FundMoreTest.await(() -> !"u-old".equals(user.getuToken(app)));
        // Both tokens now equal the server's. The C100001- prefix shows the server issued a new
        // cToken in place of c-old.
        assertEquals(account.cToken, user.getcToken(app));
        assertEquals(account.uToken, user.getuToken(app));
        assertTrue(account.cToken.startsWith("C100001-"));
    }

    @Test
    public void staleTokensAreLeftAsTheyAre() {
        AccountHandler.Account account = signIn("c-old", "u-old");
        // Only the app's cToken is changed, so the refresh request carries a cToken the server's
        // account does not hold.
        AccountManager.getInstance().getUser().setcToken(app, "c-stale");
        startUpdateService();
        // Seeing the refresh path in the served list proves the request went out, but not that its
        // answer has been handled.
        FundMoreTest.await(() -> server.served().contains("/User/home/RefreshCUTokenForMobile"));
        // the refusal has come back to the service when the main looper has handled it
        long until = System.currentTimeMillis() + 500;
        // Keeps running the looper for about 500 ms of wall time so the answer is handled before
        // the asserts.
        FundMoreTest.await(() -> System.currentTimeMillis() > until);
        // The app keeps c-stale and the server keeps c-old, so the refused refresh changed neither
        // side.
        assertEquals("c-stale", AccountManager.getInstance().getUser().getcToken(app));
        assertEquals("c-old", account.cToken);
    }
}
