package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elveza.android.fund.centralis.activity.FundSplashAdService;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.network.net.ServerConfig;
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

@RunWith(RobolectricTestRunner.class)
public class SplashAdServiceTest {
    private StubServer server;

    @Before public void start() throws Exception {
        // a first start: no market config saved by an earlier test, which would name the same splash ad
        com.elveza.android.fund.util.PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        server = StandIn.start(RuntimeEnvironment.getApplication());
        ServerConfig.wifiAvailable = true;
        // on wifi, where the service fetches the splash ad's picture (not on 2g, Robolectric's default network)
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }
    @After public void stop() { server.stop(); }

    @Test
    public void serviceFetchesConfigAndTheReceiverSavesIt() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // never destroy() this service: its onDestroy calls System.exit(0)
        Robolectric.buildService(FundSplashAdService.class, new Intent()).create().startCommand(0, 1);
        // GlobalConfigManager is process-wide: another test may have saved a config already, so wait
        // for this service's request too
        for (int i = 0; i < 100 && !(server.served().contains("/config/global")
                && GlobalConfigManager.getInstance().hasConfig(ctx) && server.served().contains("/ad/splash.png")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(server.served().contains("/config/global"));
        assertTrue(GlobalConfigManager.getInstance().hasConfig(ctx));
        // the config's splash entry ("img") has the service fetch the ad's picture into the image cache
        assertTrue(server.served().contains("/ad/splash.png"));
    }
}
