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
        server = StandIn.start(RuntimeEnvironment.getApplication());
        ServerConfig.wifiAvailable = true;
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
                && GlobalConfigManager.getInstance().hasConfig(ctx)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(server.served().contains("/config/global"));
        assertTrue(GlobalConfigManager.getInstance().hasConfig(ctx));
    }
}
