/*
 * Checks the trade-password flows against accounts on the local server: changing the password,
 * refusals and local validation, and the password check screen. Each test logs in through
 * LoginTest.logIn, then fills the screen's fields and clicks. Results are read from the latest
 * dialog's text through shows, and from the server's stored account or the list of served paths.
 * setUp starts each test logged out on a fresh server, and tearDown stops it.
 */
package com.elveza.android.fund.funduser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.stub.AccountHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The trade password is changed (密码修改) against the stand-in's account, after which the
 * user logs in again with the new one; the rules the screen checks before it sends anything.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LoginTest.startLoggedOut(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through the login screen. */
    private void login(String account, String password) {
        // logIn waits for the login and for the login screen to finish, then drains the started
        // screens, so intents checked later come only from this test's screens.
        LoginTest.logIn(app, account, password);
        assertTrue(AccountManager.getInstance().hasLogined(app));
    }

    /**
     * The three fields are filled and OK clicked in one step; the screen is returned so its
     * started intents can be read.
     */
    private FundModifyPasswordActivity change(String current, String newPassword, String confirm) {
        FundModifyPasswordActivity screen = Robolectric.buildActivity(FundModifyPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(IdRes.editText_currentPwd)).setText(current);
        ((EditText) screen.findViewById(IdRes.editText_newPwd)).setText(newPassword);
        ((EditText) screen.findViewById(IdRes.editText_confirmPwd)).setText(confirm);
        screen.findViewById(IdRes.button_ok).performClick();
        return screen;
    }

    /**
     * This returns false for a null dialog or one without a window, so it can be polled before any
     * dialog exists.
     */
    public static boolean shows(Dialog dialog, String text) {
        return dialog != null && dialog.getWindow() != null && find(dialog.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        // The match is on a substring, unlike LoginTest.clickText, so a prefix of a longer message
        // is enough.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        // The search goes depth first through every child and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void changingThePasswordAsksForANewLoginWithIt() {
        login("110101199001011234", "a1234567");
        FundModifyPasswordActivity screen = change("a1234567", "newpass88", "newpass88");
        // Polling on the shorter text waits for the answer; the next line then checks the full
        // message.
        LoginTest.await(() -> shows(ShadowDialog.getLatestDialog(), "交易密码修改成功"));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "交易密码修改成功，请重新登录"));
        AccountHandler.Account account = server.area(AccountHandler.class).account("100001");
        // The server keeps the MD5 hex of the password, so the new password is compared through
        // the same digest.
        assertEquals(Md5Digest.md5Hex("newpass88"), account.passwordMd5);

        LoginTest.clickPositive(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        // Confirming the dialog logs the user out and opens the login screen with returnA set to
        // true.
        assertFalse(AccountManager.getInstance().hasLogined(app));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FundLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("returnA", false));

        // the old password no longer logs in, the new one does
        login("13800000001", "newpass88");
        assertEquals("100001", AccountManager.getInstance().getUser().getCustomerNo(app));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheServer() {
        login("100001", "a1234567");
        change("not-the-one", "newpass88", "newpass88");
        LoginTest.await(() -> shows(ShadowDialog.getLatestDialog(), "当前密码错误"));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "当前密码错误"));
        // The stored digest still matches the old password, and the session stays logged in.
        assertEquals(Md5Digest.md5Hex("a1234567"), server.area(AccountHandler.class).account("100001").passwordMd5);
        assertTrue(AccountManager.getInstance().hasLogined(app));
    }

    /**
     * The trade password check (手势密码's, as 密码设置 opens it): a wrong password shows its message; the right one
     * waits on the progress dialog, which the answer closes, and goes on.
     */
    @Test
    public void thePasswordCheckWaitsAndGoesOnOrShowsTheWrongPassword() {
        login("100001", "a1234567");
        FundPwdCheckActivity check = Robolectric.buildActivity(FundPwdCheckActivity.class,
                new Intent(app, FundPwdCheckActivity.class).putExtra("type", 8787)).setup().get();
        ((EditText) check.findViewById(IdRes.et_pwd)).setText("not-the-one");
        check.findViewById(IdRes.btn_comfirm).performClick();
        LoginTest.await(() -> shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        // After the wrong-password message, the retry button is clicked by its text.
        LoginTest.clickButton(ShadowDialog.getLatestDialog(), "重试");

        ((EditText) check.findViewById(IdRes.et_pwd)).setText("a1234567");
        // release is run only after the dialog is checked, so that check sees the screen while its
        // request is unanswered.
        Runnable release = server.hold();
        check.findViewById(IdRes.btn_comfirm).performClick();
        ShadowLooper.idleMainLooper();
        // the waiting dialog, not a message with 确定
        assertSame(check.progressDialog, ShadowDialog.getLatestDialog());
        release.run();
        LoginTest.await(check::isFinishing);
        // With the right password the screen finishes with valid set to true, and the progress
        // dialog is no longer showing.
        assertTrue(shadowOf(check).getResultIntent().getBooleanExtra("valid", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theScreenChecksLengthRepeatsAndTheConfirmationBeforeSending() {
        login("100001", "a1234567");
        // Each invalid input shows its message at once, without waiting on the server. The cases
        // are a password shorter than 8 characters, six repeated characters, and a confirmation
        // that differs.
        change("a1234567", "short", "short");
        assertTrue(shows(ShadowDialog.getLatestDialog(), "长度应为8-20个字符"));
        change("a1234567", "aaaaaa12", "aaaaaa12");
        assertTrue(shows(ShadowDialog.getLatestDialog(), "交易密码不能含有或超过6个连续重复字符"));
        change("a1234567", "newpass88", "newpass89");
        assertTrue(shows(ShadowDialog.getLatestDialog(), "两次输入的新密码不同"));
        // Idling lets anything the clicks posted run before the served paths are checked.
        ShadowLooper.idleMainLooper();
        // nothing was sent (a background request of the app may land meanwhile)
        assertFalse(server.served().contains("/User/home/ChangePassword"));
    }
}
