package com.elveza.android.fund.fundmore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elveza.android.fund.callbacks.GlobalFlags;
import com.elveza.android.fund.fundmore.activity.FundSettingsActivity;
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
 * Job 27, the update check from the settings: with a newer release in the stand-in's global
 * configuration the update dialog offers it; without one the user is told the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        GlobalFlags.enabled = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Loads the global configuration (with its upgrade list) the way the app's start does. */
    private void loadGlobalConfig() throws Exception {
        HttpRequest request = GlobalConfigManager.getInstance().buildConfigRequest(app, (short) 0);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        GlobalConfigManager.getInstance().saveConfig(app, out.toString("UTF-8"));
    }

    private static String latestDialogText() {
        return FundMoreTest.latestDialogText();
    }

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
        loadGlobalConfig();
        checkFromSettings("当前已是最新版本");
        assertTrue(latestDialogText(), latestDialogText().contains("当前已是最新版本"));
    }
}
