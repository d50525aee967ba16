/*
 * Drives the forgotten-trade-password screens one after another under Robolectric against a stub
 * server started fresh for each test, then checks the reset record that AccountHandler keeps on
 * the server side. Each screen is built from the intent that the previous step started, so the
 * context_id from step 1 and the reset_code from the SMS step travel through intents. The test
 * reads the matching AccountHandler.Reset to learn the SMS code the server issued. One test
 * carries the reset through to a login with the new password; the other two check that an
 * unmatched identity and a wrong SMS code stop early.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.Md5Digest;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A forgotten trade password is reset in three steps (name and ID number, the bound
 * mobile's SMS code, the new password) against the stand-in, and the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Preferences are cleared first so nothing saved by an earlier test carries over;
        // AppEnvironment is reloaded only after StandIn.start, so it reads the preferences as they
        // stand once the server is up.
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        // loginInProgress is a static field, so it is set back explicitly before each test rather
        // than left as an earlier login set it.
        FundLoginActivity.loginInProgress = false;
        LoginTest.onWifi(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Step 1: name and ID number; the answer opens the SMS step. */
    private Intent identify(String name, String certificateNo) {
        // setup() takes the screen through create, start and resume before its fields are filled;
        // the title bar's right button submits them.
        FundForgetPasswordStep1 step1 = Robolectric.buildActivity(FundForgetPasswordStep1.class).setup().get();
        ((EditText) step1.findViewById(IdRes.edittext_name)).setText(name);
        ((EditText) step1.findViewById(IdRes.edittext_code)).setText(certificateNo);
        ((GTitleBar) step1.findViewById(IdRes.gt_title)).getRightButton().performClick();
        LoginTest.await(() -> LoginTest.answered(step1));
        // This is null when the answer starts no activity, which
        // anUnknownNameAndIdNumberGoNoFurther relies on.
        return shadowOf(step1).getNextStartedActivity();
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        Intent toSms = identify("张三", "110101199001011234");
        assertEquals(FundForgetPasswordVerifySmsStep1.class.getName(), toSms.getComponent().getClassName());
        // The server keys each reset by the context_id it handed back in step 1, so the test reads
        // the same record that the screens work on, including the account matched by name and ID
        // number.
        AccountHandler.Reset reset = server.area(AccountHandler.class).resets.get(toSms.getStringExtra("context_id"));
        assertEquals("100001", reset.account.customerNo);

        // the bound mobile, confirmed
        FundForgetPasswordVerifySmsStep1 sms1 = Robolectric.buildActivity(FundForgetPasswordVerifySmsStep1.class, toSms).setup().get();
        sms1.phoneEditText.setText("13800000001");
        sms1.findViewById(IdRes.btn_nextstep).performClick();
        // Next first opens a confirmation dialog; only its 确定 button sends the request, after
        // which the server has stored an SMS code on the reset record.
        LoginTest.clickButton(ShadowDialog.getLatestDialog(), "确定");
        LoginTest.await(() -> shadowOf(sms1).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(sms1).getNextStartedActivity();
        assertEquals(FundForgetPasswordVerifySmsStep2.class.getName(), toCode.getComponent().getClassName());
        assertNotNull(reset.smsCode);

        // the SMS code
        FundForgetPasswordVerifySmsStep2 sms2 = Robolectric.buildActivity(FundForgetPasswordVerifySmsStep2.class, toCode).setup().get();
        // The code typed is the one the server stored for this reset, so the step passes as it
        // would for a user reading the SMS.
        sms2.codeEditText.setText(reset.smsCode);
        sms2.findViewById(IdRes.btn_nextstep).performClick();
        LoginTest.await(() -> shadowOf(sms2).peekNextStartedActivity() != null);
        Intent toPassword = shadowOf(sms2).getNextStartedActivity();
        assertEquals(FundForgetPasswordStep2.class.getName(), toPassword.getComponent().getClassName());
        // The server issues reset_code only after a correct SMS code, and the new-password screen
        // must receive exactly that value.
        assertEquals(reset.resetCode, toPassword.getStringExtra("reset_code"));

        // the new password
        FundForgetPasswordStep2 step2 = Robolectric.buildActivity(FundForgetPasswordStep2.class, toPassword).setup().get();
        step2.passwordEdit.setText("reset2024");
        step2.repeatEdit.setText("reset2024");
        ((GTitleBar) step2.findViewById(IdRes.gt_title)).getRightButton().performClick();
        LoginTest.await(() -> shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals(FundForgetPasswordStep3.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        // The server keeps the MD5 hex of the password, so the new password is compared in that
        // form.
        assertEquals(Md5Digest.md5Hex("reset2024"), reset.account.passwordMd5);

        // step 3 goes back to the login, where the new password works
        FundForgetPasswordStep3 step3 = Robolectric.buildActivity(FundForgetPasswordStep3.class).setup().get();
        step3.findViewById(IdRes.button_back).performClick();
        assertEquals(FundLoginActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the bound mobile and the new password, then reading the customer number,
        // shows that the reset reached the account matched in step 1.
        LoginTest.logIn(app, "13800000001", "reset2024");
        assertEquals("100001", AccountManager.getInstance().getUser().getCustomerNo(app));
    }

    @Test
    public void anUnknownNameAndIdNumberGoNoFurther() {
        assertNull(identify("张三", "110101199912319999"));
        // An ID number the server does not match starts no next screen, and no reset record is
        // made.
        assertTrue(server.area(AccountHandler.class).resets.isEmpty());
    }

    @Test
    public void aWrongSmsCodeGivesNoResetCode() {
        Intent toSms = identify("李四", "310101198502025678");
        AccountHandler.Reset reset = server.area(AccountHandler.class).resets.get(toSms.getStringExtra("context_id"));
        FundForgetPasswordVerifySmsStep1 sms1 = Robolectric.buildActivity(FundForgetPasswordVerifySmsStep1.class, toSms).setup().get();
        sms1.phoneEditText.setText("13800000002");
        sms1.findViewById(IdRes.btn_nextstep).performClick();
        LoginTest.clickButton(ShadowDialog.getLatestDialog(), "确定");
        LoginTest.await(() -> shadowOf(sms1).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(sms1).getNextStartedActivity();
        FundForgetPasswordVerifySmsStep2 sms2 = Robolectric.buildActivity(FundForgetPasswordVerifySmsStep2.class, toCode).setup().get();
        sms2.codeEditText.setText("000000");
        sms2.findViewById(IdRes.btn_nextstep).performClick();
        // Waits until the server has served the third step's request, then runs the main looper so
        // that the screen has handled the answer before the test checks that nothing was started.
        LoginTest.await(() -> server.served().contains("/User/home/ForgetPwdStep3"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(sms2).peekNextStartedActivity());
        assertNull(reset.resetCode);
        // The account keeps the hash of the password it had before, and the record's reset code
        // stays null.
        assertEquals(Md5Digest.md5Hex("b7654321"), reset.account.passwordMd5);
    }
}
