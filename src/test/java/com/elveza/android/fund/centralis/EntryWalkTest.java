package com.elveza.android.fund.centralis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.centralis.activity.FundRootActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.logevent.io.LogFileWriter;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Every job the app offers is reached from the launcher the way a user reaches it, one real
 * click on the app's own view per hop (a tab, a home 9-grid cell, a button, a list row), each
 * checked by the screen it starts. Logged out first, then logged in through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryWalkTest {
    /**
     * Package prefix put in front of the class names that hop compares with the started intent's
     * component.
     */
    private static final String P = "com.elveza.android.fund.";
    private StubServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the preferences first drops any saved login or config left by an earlier test
        // in the same process, so the walk begins logged out.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        com.elveza.android.network.net.ServerConfig.wifiAvailable = true;
        // Reloads the environment from the now empty preferences, so it does not start from a
        // saved setting.
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        com.elveza.android.fund.callbacks.GlobalFlags.enabled = false;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Reports a connected WiFi network through Robolectric's ConnectivityManager shadow, so
        // the app's connectivity checks see a live network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        server.stop();
        // Clearing again keeps this test's login out of the next test, which runs in the same
        // process.
        PrefsHelper.getPreferences(app).edit().clear().commit();
    }

    @Test
    public void everyJobIsReachedFromTheLauncher() throws Exception {
        // start: the launcher intent opens the root screen, on its home tab
        FundRootActivity root = launch();
        walk("home page", () -> hop(root, shown(root, "更多"), P + "centralis.activity.FundHomeMore9GridActivity"));
        walk("fund search", () -> hop(root, root.findViewById(CentralisResourceIds.layout_search), P + "fundmarket.activity.FundSearchActivity"));
        walk("push messages", () -> hop(root, root.findViewById(CentralisResourceIds.notification_center), "com.elveza.android.pm.activity.FundNotificationCenter"));
        walk("splash ad and web pages, open an account by photo", () -> {
            Activity web = open(hop(root, root.findViewById(CentralisResourceIds.ll_richcoin), P + "fundmore.activity.FundAdActivity"));
            // 13 opens from a link of the account-opening web page; a tapped link reaches the page's client
            WebView page = (WebView) find(web.getWindow().getDecorView(), WebView.class);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.baseUrl() + "/open.html?native=emopenaccount");
            assertEquals("com.talbenor.android.emopenaccount.activity.EMOpenAccountActivity",
                    shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        });
        walk("fund detail", () -> hop(root, shown(root, "远山货币A"), P + "fundmarket.activity.detail.FundDetailActivity"));
        walk("news", () -> {
            tab(root, 2);
            hop(root, shown(root, "基金要闻第1篇"), P + "news.activity.FundNewsArticleActivity");
        });
        walk("favourites", () -> {
            tab(root, 3);
            hop(root, shown(root, "管理"), P + "fundmarket.activity.self.FundSelfSelectFundManagerActivity");
        });
        walk("market lists", () -> {
            tab(root, 4);
            hop(root, shown(root, "基金排行"), P + "fundmarket.activity.FundMarketRankingActivity");
        });
        // logged out: a logged-in user's settings screen fails on resume (entrywalk-needs: nickname)
        walk("more and settings, update check, share", () -> {
            tab(root, 5);
            // The settings entry is looked up inside the user module of tab 5 and waited for until
            // it is visible.
            Activity settings = open(hop(root, shown(root.findViewById(FundTradeIds.user_module)),
                    P + "fundmore.activity.FundSettingsActivity"));
            // 27: the update check answers in a dialog
            android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            click(settings.findViewById(com.elveza.android.fund.fundmore.ViewIds.f_settings_update_container));
            // Up to 200 settle rounds, stopping as soon as a different dialog object has become
            // the latest one.
            for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
                settle();
            }
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // The invite tap's panel is then read as the latest dialog, once the click has
            // settled.
            click(settings.findViewById(com.elveza.android.fund.fundmore.ViewIds.f_settings_invite_container));
            // 26: the share panel offers its targets
            AdapterView<?> targets = ShadowAlertDialog.getLatestAlertDialog().getListView();
            assertEquals("微信好友", targets.getAdapter().getItem(0));
        });
        // the trade tab's logged-out page; the market pager holds another one, so the buttons are looked up in the tab
        walk("log in, open an account", () -> {
            View page = root.findViewById(FundTradeIds.s_content);
            hop(root, shown(page.findViewById(FundTradeIds.login_btn)), P + "funduser.activity.usermanager.FundLoginActivity");
            // the HTML5 pages when the global config turns trading on, else the SMS step
            String open = hop(root, page.findViewById(FundTradeIds.open_btn), null).getComponent().getClassName();
            assertTrue(open, open.matches(".*\\.(FundOpenAccountHtml5Activity|VerifySmsStep1)"));
        });
        // Back to the first tab before the sign-in hop below.
        tab(root, 1);
        walk("log in, passwords, open an account, gesture lock", () -> {
            Activity login = open(hop(root, root.findViewById(CentralisResourceIds.ll_sign_in),
                    P + "funduser.activity.usermanager.FundLoginActivity"));
            hop(login, login.findViewById(IdRes.textview_lostPassword), P + "funduser.activity.usermanager.pwd.FundForgetPasswordStep1");
            // The open-account button may lead to more than one screen, so only the package of the
            // started screen is checked.
            assertTrue(hop(login, login.findViewById(IdRes.button_openaccount), null)
                    .getComponent().getClassName().startsWith(P + "funduser.activity."));
            ((EditText) login.findViewById(IdRes.edittext_username)).setText("110101199001011234");
            ((EditText) login.findViewById(IdRes.edittext_password)).setText("a1234567");
            List<String> started = startedBy(login, login.findViewById(IdRes.button_login));
            // The account must be logged in here for the relaunch below to show the logged-in
            // pages.
            assertTrue(AccountManager.getInstance().hasLogined(app));
            assertTrue(started.toString(), started.contains(P + "funduser.activity.FundGesturePatternActivity"));
        });

        // logged in, the app started again
        FundRootActivity again = launch();
        tab(again, 5);
        walk("buy", () -> hop(again, shown(again, "买基金"), P + "fundtrade.activity.query.FundTradePurchaseMainActivity"));
        walk("sell", () -> hop(again, shown(again, "卖基金"), P + "fundtrade.activity.trade.FundRedemptionActivity"));
        walk("convert", () -> hop(again, shown(again, "转换"), P + "fundtrade.activity.transfer.FundTransferFromActivity"));
        walk("dividend mode", () -> hop(again, shown(again, "分红"), P + "fundtrade.activity.dividend.FundDividendMainActivity"));
        walk("trade queries", () -> hop(again, shown(again, "撤单"), P + "fundtrade.activity.query.FundCancelMainActivity"));
        walk("investment plans", () -> hop(again, shown(again, "定投"), P + "fundthrow.activity.FundThrowHomeActivity"));
        // The bank-card entry is found by id inside the wallet area and waited for until it is
        // shown.
        walk("bank cards", () -> hop(again, shown(again.findViewById(FundTradeIds.wallet_bankcard_container)),
                P + "funduser.activity.usermanager.account.FundBankCardManagementActivity"));
        tab(again, 1);
        walk("cash treasure", () -> hop(again, shown(again, "活期宝"), P + "cashpalm.FundCashTreasureActivity"));
        walk("index product", () -> hop(again, shown(again, "指数宝"), P + "indexpalm.activity.FundIndexPalmHomeActivity"));
        walk("fixed-term product", () -> {
            // The More grid screen is built for real, so the next tap is made on its own views.
            Activity more = open(hop(again, shown(again, "更多"), P + "centralis.activity.FundHomeMore9GridActivity"));
            hop(more, shown(more, "定期宝"), P + "fixedpalm.activity.FundFixedHomeActivity");
        });
        // debit card authentication left out: no screen of the app starts com.valbedor.authplugin's DebitCardAuth
        walk("event logging", () -> assertTrue(LogFileWriter.readFile(LogFileWriter.eventFile).contains("trade.btn.sell")));
        // One failure message listing every job that broke, each with its exception.
        assertTrue(faults.toString(), faults.isEmpty());
    }

    /**
     * Failures collected by walk, each as the job names and the thrown exception; empty means
     * every job passed.
     */
    private final List<String> faults = new ArrayList<>();

    /**
     * Lets the job lambdas throw checked exceptions, which Runnable would not allow.
     */
    private interface Step { void run() throws Exception; }

    /**
     * Runs one job and catches any Throwable, assertion errors included, so the walk goes on to
     * the next job; the stack trace is printed for the run's log.
     */
    private void walk(String jobs, Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            faults.add(jobs + ": " + t);
            t.printStackTrace();
        }
    }

    private FundRootActivity launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher activity must be the root screen, or building it from this
        // intent would not match a real start.
        assertEquals(FundRootActivity.class.getName(), launcher.getComponent().getClassName());
        // Requests made during setup are answered only after release runs, so the answers arrive
        // once the screen has resumed and is listening.
        Runnable release = server.hold();
        FundRootActivity root = Robolectric.buildActivity(FundRootActivity.class, launcher).setup().get();
        release.run();
        // the user waits for the start: the service addresses (UrlConfig) come from the stand-in
        for (int i = 0; i < 400 && !UrlConfig.appNewsUrl.startsWith(server.baseUrl()); i++) {
            settle();
        }
        return root;
    }

    /** Selects tab n (1 to 5) of the root screen's tab bar. */
    private void tab(FundRootActivity root, int n) throws Exception {
        // Index n - 1 picks the view id, so n = 1 clicks id_tab_bottom_1; an n outside 1 to 5
        // throws ArrayIndexOutOfBoundsException.
        int[] tabs = {CentralisResourceIds.id_tab_bottom_1, CentralisResourceIds.id_tab_bottom_2,
                CentralisResourceIds.id_tab_bottom_3, CentralisResourceIds.id_tab_bottom_4, CentralisResourceIds.id_tab_bottom_5};
        click(root.findViewById(tabs[n - 1]));
    }

    /** Clicks v on screen from; the next screen it starts must be screen (any screen when null). */
    private Intent hop(Activity from, View v, String screen) throws Exception {
        List<String> started = new ArrayList<>();
        Intent next = null;
        click(v);
        // Drains every screen the click started; the update after each round keeps next at the
        // first one, while started lists them all for the failure message. Example: A then B
        // started gives next = A and started = [A, B].
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; next = next == null ? i : next) {
            started.add(i.getComponent().getClassName());
        }
        // A click that starts nothing fails here, naming the clicked view.
        assertNotNull("nothing opened from " + v, next);
        if (screen != null) {
            assertEquals(started.toString(), screen, next.getComponent().getClassName());
        }
        return next;
    }

    /**
     * Unlike hop, settles up to 200 rounds until at least one screen has started, then returns
     * every screen started by that round, in order; an empty list means none started in time.
     */
    private List<String> startedBy(Activity from, View v) throws Exception {
        click(v);
        List<String> started = new ArrayList<>();
        for (int i = 0; i < 200 && started.isEmpty(); i++) {
            settle();
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
        }
        return started;
    }

    private Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Answers are held during setup, as in launch.
        Runnable release = server.hold();
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        release.run();
        return a;
    }

    /** A user's tap: the app drops taps within a second of the last one (AppUtils.isRapidClick). */
    private static void click(View v) throws Exception {
        Thread.sleep(1001);
        // Climbs from v through its parents until a view handles the tap; the climb ends at the
        // top, whose parent is not a View.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            // A listener on the view itself is used before any enclosing list.
            if (c.hasOnClickListeners()) {
                c.performClick();
                settle();
                return;
            }
            // A list row without a listener of its own is tapped through its list, as an item
            // click at the row's position and id.
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int p = list.getPositionForView(c);
                list.performItemClick(c, p, list.getItemIdAtPosition(p));
                settle();
                return;
            }
        }
        // Reached only when no view on the way up handles the tap.
        fail("no click listener on or above " + v);
    }

    /** Waits (at most 10 s, while the stand-in answers) until v is on screen. */
    private static View shown(View v) throws Exception {
        for (int i = 0; i < 200 && !v.isShown(); i++) {
            settle();
        }
        assertTrue(v + " not shown", v.isShown());
        return v;
    }

    /** Waits (at most 10 s) until a view showing text is on screen, and gives it. */
    private View shown(Activity a, String text) throws Exception {
        // The tree is searched before each settle, so a view that is already shown comes back at
        // once without waiting.
        for (int i = 0; i < 200; i++) {
            View found = find(a.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
            settle();
        }
        throw new AssertionError("\"" + text + "\" not shown on " + a.getClass().getSimpleName() + server.served());
    }

    private static View find(View v, Class<?> type) {
        // Depth-first, parent before children; the first match wins and visibility is not checked,
        // so a hidden view can be found as well.
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // A view that is not shown hides its whole subtree, so none of its children can match.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares the text as characters, so styled text with the same characters
        // also matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }

}
