/*
 * Drives the splash-ad receiver directly with a hand-built broadcast intent and checks two
 * effects. The "datas" object of the splash JSON ends up as the global config. A "loginstatus" of
 * false clears the watchlist pass flag that the test set just before.
 */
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
        // The flag is set to true first, so the assertFalse below can pass only if onReceive
        // clears it for the failed login.
        WatchlistManager.getInstance().setPassFlag(true);
        new FundSplashReceiver().onReceive(ctx, result);
        // Only the inner "datas" object is kept, without the resultCode wrapper, and it is written
        // out again, so the URL's slashes come back as "\/", as org.json escapes them.
        assertEquals("{\"Screen\":{\"Image\":\"http:\\/\\/127.0.0.1\\/s.png\"}}",
                GlobalConfigManager.getInstance().getConfigJson(ctx));
        assertFalse(WatchlistManager.getInstance().loadPassFlag());
    }
    // With the stand-in server: Robolectric.buildService(FundSplashAdService.class, intent).create().startCommand(0, 1)
    // sends the app-info (2325) and global-config (2328) requests; NEVER call destroy() on it (its onDestroy calls System.exit(0)).
}
