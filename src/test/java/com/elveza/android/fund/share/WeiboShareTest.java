/*
 * Drives the Weibo share screens under Robolectric against a local HTTP server started by StandIn.
 * Its WeiboHandler area registers users and tokens, and it records every Sina status and Tencent
 * post it receives. setUp clears the app preferences, starts the server, reloads AppEnvironment
 * from those preferences and unbinds both accounts, so each test begins with nothing bound;
 * tearDown stops the server. The share tests save an account through WeiboAccount, open a screen
 * with title and url extras, press send through onDismiss, then poll with await until the handler,
 * a toast or a started activity shows the outcome. The last tests feed redirect URLs straight to
 * the Tencent sign-in screen and parse user answers without a screen.
 */
package com.elveza.android.fund.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.elveza.android.fund.share.weibo.WeiboUserInfo;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;
import com.elveza.android.stub.WeiboHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Sharing to Weibo: a text share to Sina with the bound account reaches the stand-in
 * Weibo service and closes the screen; an expired token is cleared; the Tencent sign-in redirect
 * binds the account it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboShareTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and its own
     * recorded posts.
     */
    private StubServer server;
    /**
     * The server's Weibo area: tests register users and revoke tokens on it, then read its
     * statuses and txPosts lists to see what reached the service.
     */
    private WeiboHandler weibo;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so no preference left by an earlier test is still present
        // when StandIn.start and the reload below run.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        // The reload comes after StandIn.start, so AppEnvironment reads the preferences as they
        // stand once the server is running.
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        weibo = server.area(WeiboHandler.class);
        // WeiboAccount is fetched per application, so both Sina and Tencent auth are cleared here;
        // tests that need a bound account save one themselves.
        WeiboAccount.getInstance(app).clearSinaAuth();
        WeiboAccount.getInstance(app).clearTxAuth();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls done every 20 ms for at most 15000 ms, idling the main looper each round so posted
     * callbacks and toasts get to run. On timeout or interrupt it returns quietly and leaves the
     * failure to the caller's asserts. For example, a condition that turns true on the third check
     * returns after about 60 ms. The final idle runs anything queued after the last check.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before returning, so the runner can still see the
                // interruption.
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds ShareSinaWeiboActivity and takes it through setup, that is create, start and resume.
     * The title and url extras are the values the tests later expect in the posted text.
     */
    private ShareSinaWeiboActivity openShare() {
        Intent intent = new Intent(app, ShareSinaWeiboActivity.class)
                .putExtra("title", "【基金周报】")
                .putExtra("url", "http://news.fundapp.example/a/1.html")
                .putExtra("isFromAdActivity", false);
        ActivityController<ShareSinaWeiboActivity> controller =
                Robolectric.buildActivity(ShareSinaWeiboActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void textShareWithTheBoundAccountIsPostedAndCloses() {
        weibo.addUser("sina-token", "1001", "基金小白");
        WeiboAccount.getInstance(app).saveSinaAuth("sina-token", 0, "基金小白");
        // sharedCount is a static field and keeps its value across tests, so the test compares
        // against the value read before sending, not against a fixed number.
        int before = ShareSinaWeiboActivity.sharedCount;

        ShareSinaWeiboActivity activity = openShare();
        assertEquals("基金小白", activity.bindingView.getText().toString());
        activity.onDismiss(); // the title bar's send button

        // Waits until the post has arrived and the screen is finishing; either one alone does not
        // end the wait.
        await(() -> !weibo.statuses.isEmpty() && activity.isFinishing());
        assertEquals(1, weibo.statuses.size());
        assertEquals("1001", weibo.statuses.get(0).uid);
        // The posted text is the title followed directly by the url, with nothing between them.
        assertEquals("【基金周报】http://news.fundapp.example/a/1.html", weibo.statuses.get(0).text);
        assertTrue(activity.isFinishing());
        // The counter gets its own wait after the post and the finish have been seen.
        await(() -> ShareSinaWeiboActivity.sharedCount == before + 1);
        assertEquals(before + 1, ShareSinaWeiboActivity.sharedCount);
    }

    @Test
    public void expiredTokenIsClearedAndTheUserAskedToBindAgain() {
        // old-token is saved locally but never registered with weibo.addUser, so the service does
        // not know it.
        WeiboAccount.getInstance(app).saveSinaAuth("old-token", 0, "基金小白");
        ShareSinaWeiboActivity activity = openShare();
        activity.onDismiss();

        await(() -> "token已过期,请重新绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("token已过期,请重新绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(WeiboAccount.getInstance(app).isSinaBound());
        assertTrue(weibo.statuses.isEmpty());
        // The screen stays open after the token is cleared, and nothing was posted.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareWithoutABoundAccountAsksTheWeiboClientToAuthorize() {
        ShareSinaWeiboActivity activity = openShare();
        // No account was saved, so the binding label shows the unbound text as soon as the screen
        // opens.
        assertEquals("未绑定", activity.bindingView.getText().toString());
        activity.onDismiss();
        // Waits for any toast at all; the prefix is checked after the wait.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // the stand-in SDK has no Weibo client: the authorization reports it, nothing is posted
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Auth exception"));
        assertTrue(weibo.statuses.isEmpty());
        assertFalse(WeiboAccount.getInstance(app).isSinaBound());
    }

    /**
     * The same title and url as the Sina screen, but no isFromAdActivity extra.
     */
    private ShareTXWeiboActivity openTxShare() {
        Intent intent = new Intent(app, ShareTXWeiboActivity.class)
                .putExtra("title", "【基金周报】")
                .putExtra("url", "http://news.fundapp.example/a/1.html");
        return Robolectric.buildActivity(ShareTXWeiboActivity.class, intent).setup().get();
    }

    @Test
    public void tencentShareWithTheBoundAccountIsPosted() {
        // addTxUser makes the server accept this token for this open id; saveTxAuth binds the same
        // pair, plus a display name, on the device.
        weibo.addTxUser("tx-token", "OPENID1");
        WeiboAccount.getInstance(app).saveTxAuth("tx-token", "OPENID1", "fundfan");
        ShareTXWeiboActivity activity = openTxShare();
        assertEquals("fundfan", activity.bindingView.getText().toString());
        activity.onDismiss();

        await(() -> !weibo.txPosts.isEmpty() && activity.isFinishing());
        assertEquals("OPENID1", weibo.txPosts.get(0).uid);
        assertEquals("【基金周报】http://news.fundapp.example/a/1.html", weibo.txPosts.get(0).text);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tencentImageUploadThatFails_isToldOnce() throws Exception {
        // the upload goes to Tencent over HTTPS, through a proxy that the stand-in refuses
        System.setProperty("https.proxyHost", "127.0.0.1");
        // The proxy port is read from the server's baseUrl. These are JVM-wide system properties,
        // which is why the finally block clears them.
        System.setProperty("https.proxyPort", String.valueOf(Uri.parse(server.baseUrl()).getPort()));
        try {
            weibo.addTxUser("tx-token", "OPENID1");
            WeiboAccount.getInstance(app).saveTxAuth("tx-token", "OPENID1", "fundfan");
            Intent intent = new Intent(app, ShareTXWeiboActivity.class)
                    .putExtra("title", "【基金周报】")
                    .putExtra("url", "http://news.fundapp.example/a/1.html")
                    .putExtra("hasImage", true)
                    .putExtra("bitmap", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
            ShareTXWeiboActivity activity = Robolectric.buildActivity(ShareTXWeiboActivity.class, intent).setup().get();
            // Toasts shown before sending, so the check below can demand exactly one new toast.
            int before = ShadowToast.shownToastCount();
            activity.onDismiss();

            String failed = "哎呀，分享没成功哦，请确保网络正常再重试下。";
            await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            // Waits 300 ms more and idles again after the first failure toast, so a second, later
            // failure toast would still be counted.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
            assertEquals(before + 1, ShadowToast.shownToastCount());
            assertFalse(activity.isFinishing());
        } finally {
            // Cleared even when an assert fails, because system properties outlive the test and
            // would send later HTTPS calls to the same proxy.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void revokedTencentTokenIsClearedAndBindingStartsAgain() {
        weibo.addTxUser("tx-token", "OPENID1");
        // The token is registered and then revoked, so the server no longer accepts it.
        weibo.revokeTx("tx-token");
        WeiboAccount.getInstance(app).saveTxAuth("tx-token", "OPENID1", "fundfan");
        ShareTXWeiboActivity activity = openTxShare();
        activity.onDismiss();

        // Polls until the screen has queued an activity start; getNextStartedActivity below then
        // takes that intent off the queue.
        await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TXWeiboOAuthActivity.class.getName(), next.getComponent().getClassName());
        // The bind intent carries the Tencent label under the bindType key.
        assertEquals(WeiboAccount.txBindLabel, next.getStringExtra(WeiboAccount.bindType));
        assertFalse(WeiboAccount.getInstance(app).isTxBound());
        assertTrue(weibo.txPosts.isEmpty());
    }

    @Test
    public void tencentSignInRedirectBindsTheAccountItCarries() {
        TXWeiboOAuthActivity activity = Robolectric.buildActivity(TXWeiboOAuthActivity.class).setup().get();
        // The redirect starts with sinaRedirectUrl, and its fragment carries access_token,
        // expires_in, openid and nick. The token, open id and nick are expected to land on the
        // account's tx fields.
        activity.handlePageStarted(new WebView(activity),
                WeiboAccount.sinaRedirectUrl + "#access_token=tx-token&expires_in=604800&openid=OPENID1&nick=fundfan",
                null);
        WeiboAccount account = WeiboAccount.getInstance(app);
        assertTrue(account.isTxBound());
        assertEquals("tx-token", account.txToken);
        assertEquals("OPENID1", account.txOpenId);
        assertEquals("fundfan", account.txName);
    }

    @Test
    public void tencentRedirectWithoutATokenBindsNothing() {
        TXWeiboOAuthActivity activity = Robolectric.buildActivity(TXWeiboOAuthActivity.class).setup().get();
        // The fragment has an error and no access_token, so no account is bound and a toast is
        // shown.
        activity.handlePageStarted(new WebView(activity), WeiboAccount.sinaRedirectUrl + "#error=access_denied", null);
        assertFalse(WeiboAccount.getInstance(app).isTxBound());
        assertEquals("绑定失败请再试一次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboUserAnswersAreReadAndErrorsAreNotUsers() {
        // A user answer with idstr and screen_name fills id and screenName. An error answer parses
        // to null, and text that is not JSON gives an empty screen name.
        WeiboUserInfo user = WeiboUserInfo.parse("{\"id\":1001,\"idstr\":\"1001\",\"screen_name\":\"基金小白\"}");
        assertEquals("1001", user.id);
        assertEquals("基金小白", user.screenName);
        assertEquals("基金小白", WeiboUserApi.parseScreenName("{\"idstr\":\"1001\",\"screen_name\":\"基金小白\"}"));
        assertEquals(null, WeiboUserInfo.parse("{\"error\":\"expired_token\",\"error_code\":21327}"));
        assertEquals("", WeiboUserApi.parseScreenName("not json"));
    }
}
