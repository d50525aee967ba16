package com.elveza.android.fund.funduser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.elveza.android.fund.funduser.activity.FundGesturePatternActivity;
import com.elveza.android.fund.funduser.activity.FundTradeAccountSettingActivity;
import com.elveza.android.fund.funduser.activity.usermanager.AccountDbHelper;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.stub.AccountHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with account and trade password against the stand-in server's accounts, a wrong
 * password refused; log out from the trade account settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startLoggedOut(app);
    }

    /** A new stand-in server, and the app pointed at it, logged out and on Wi-Fi. */
    public static StubServer startLoggedOut(Application app) throws IOException {
        // the app's preferences are held process-wide (PrefsHelper): each test starts logged out
        PrefsHelper.getPreferences(app).edit().clear().commit();
        StubServer server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        FundLoginActivity.loginInProgress = false;
        onWifi(app);
        return server;
    }

    /**
     * Stops the stand-in once the screens' own requests have been answered (none served for 300 ms),
     * then runs what the requests failing at the stop post: posted after the test, such a message
     * (a toast) would run in the next test's start, before that test's application exists.
     */
    public static void stopWhenQuiet(StubServer server) {
        for (int seen = -1, round = 0; seen != server.served().size() && round < 20; round++) {
            seen = server.served().size();
            pause(300);
        }
        server.stop();
        pause(300);
    }

    private static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Logs in through the login screen, as the app asks before any trade screen. */
    public static FundLoginActivity logIn(Application app, String account, String password) {
        FundLoginActivity login = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
        enter(login, account, password);
        await(() -> AccountManager.getInstance().hasLogined(app));
        await(login::isFinishing);
        // what the login opened (the gesture lock) is not part of the tests that log in first; the
        // list of started screens is the whole app's
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        return login;
    }

    /** The phone is on Wi-Fi (Robolectric's default network is a mobile one). */
    public static void onWifi(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FundLoginActivity open(Intent intent) {
        return Robolectric.buildActivity(FundLoginActivity.class, intent).setup().get();
    }

    private static void enter(FundLoginActivity login, String account, String password) {
        ((EditText) login.findViewById(IdRes.edittext_username)).setText(account);
        ((EditText) login.findViewById(IdRes.edittext_password)).setText(password);
        login.findViewById(IdRes.button_login).performClick();
    }

    @Test
    public void loginWithIdNumberAndPasswordLogsTheUserInAndAsksForAGestureLock() {
        Intent intent = new Intent(app, FundLoginActivity.class).putExtra("target", FundTradeAccountSettingActivity.class.getName());
        FundLoginActivity login = open(intent);
        enter(login, "110101199001011234", "a1234567");
        await(() -> AccountManager.getInstance().hasLogined(app));

        assertTrue(AccountManager.getInstance().hasLogined(app));
        assertEquals("100001", AccountManager.getInstance().getUser().getCustomerNo(app));
        assertEquals("张三", AccountManager.getInstance().getUser().getUserName(app));
        AccountHandler.Account account = server.area(AccountHandler.class).account("100001");
        assertEquals(account.cToken, AccountManager.getInstance().getUser().getcToken(app));
        // the target opens, and over it the gesture lock is asked for (first login of this account)
        await(login::isFinishing);
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            started.put(next.getComponent().getClassName(), next);
        }
        assertTrue(started.toString(), started.containsKey(FundTradeAccountSettingActivity.class.getName()));
        assertEquals("login", started.get(FundGesturePatternActivity.class.getName()).getStringExtra("from"));
        assertTrue(login.isFinishing());
        // the account name is remembered for the next login
        assertEquals("110101199001011234", new AccountDbHelper(app).getAccountName(0));
        assertTrue(server.served().contains("/User/home/LoginCheckForMobile"));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheServersMessageShown() {
        FundLoginActivity login = open(new Intent(app, FundLoginActivity.class));
        enter(login, "13800000001", "wrong-password");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertFalse(AccountManager.getInstance().hasLogined(app));
        assertEquals("", AccountManager.getInstance().getUser().getCustomerNo(app));
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("交易密码错误"));
        assertFalse(FundLoginActivity.loginInProgress);
        assertFalse(login.isFinishing());
        // the same screen logs in once the right password is given
        enter(login, "13800000001", "a1234567");
        await(() -> AccountManager.getInstance().hasLogined(app));
        assertEquals("100001", AccountManager.getInstance().getUser().getCustomerNo(app));
    }

    @Test
    public void emptyFieldsAreNotSent() {
        FundLoginActivity login = open(new Intent(app, FundLoginActivity.class));
        enter(login, "", "");
        ShadowLooper.idleMainLooper();
        enter(login, "110101199001011234", "");
        ShadowLooper.idleMainLooper();
        assertFalse(server.served().contains("/User/home/LoginCheckForMobile"));
        assertFalse(AccountManager.getInstance().hasLogined(app));
    }

    @Test
    public void logoutFromTheAccountSettingsClearsTheLogin() {
        FundLoginActivity login = open(new Intent(app, FundLoginActivity.class));
        enter(login, "100002", "b7654321");
        await(() -> AccountManager.getInstance().hasLogined(app));
        assertEquals("100002", AccountManager.getInstance().getUser().getCustomerNo(app));

        FundTradeAccountSettingActivity settings = Robolectric.buildActivity(FundTradeAccountSettingActivity.class).setup().get();
        settings.findViewById(IdRes.btn_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        clickPositive(confirm);
        ShadowLooper.idleMainLooper();

        assertFalse(AccountManager.getInstance().hasLogined(app));
        // no gesture lock was set, so the current account key is cleared as well
        assertEquals("", AccountManager.getInstance().getUser().getCustomerNo(app));
    }

    /** Clicks the dialog's confirming button ("确定"), whichever kind of dialog and button it is. */
    public static void clickPositive(Dialog dialog) {
        clickButton(dialog, "确定");
    }

    /** Clicks the dialog's button that reads text. */
    public static void clickButton(Dialog dialog, String text) {
        if (dialog instanceof android.app.AlertDialog) {
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                android.widget.Button button = ((android.app.AlertDialog) dialog).getButton(which);
                if (button != null && text.equals(String.valueOf(button.getText()))) {
                    button.performClick();
                    return;
                }
            }
        }
        clickText(dialog.getWindow().getDecorView(), text);
    }

    public static boolean clickText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) && view.isClickable()) {
            view.performClick();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, at most 15 s. */
    /** The screen has handled its answer: it left, opened another, or shows a dialog other than its progress. */
    public static boolean answered(com.elveza.android.fund.base.FundBaseActivity screen) {
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        return screen.isFinishing() || shadowOf(screen).peekNextStartedActivity() != null
                || (latest != null && latest.isShowing() && latest != screen.progressDialog && madeOn(latest, screen));
    }

    /** Whether the dialog was made on the screen: a dialog still showing from an earlier screen is no answer. */
    private static boolean madeOn(android.app.Dialog dialog, android.app.Activity screen) {
        for (Context c = dialog.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c == screen) {
                return true;
            }
        }
        return false;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
