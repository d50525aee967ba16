package com.elveza.android.fund.fixedpalm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.stub.PalmHandler;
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

/**
 * Job 21: the fixed-term product (定期宝). A deposit is paid from the password screen, its result
 * screen shows what the service accepted, and the product's home screen then counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedTermTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        FundLoginActivity.loginInProgress = false;
        LoginTest.onWifi(app);
        FundLoginActivity login = Robolectric.buildActivity(FundLoginActivity.class).setup().get();
        ((EditText) login.findViewById(IdRes.edittext_username)).setText("100001");
        ((EditText) login.findViewById(IdRes.edittext_password)).setText("a1234567");
        login.findViewById(IdRes.button_login).performClick();
        LoginTest.await(() -> AccountManager.getInstance().hasLogined(app));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The password screen as FundFixedPayActivity starts it, for a deposit paid by bank card. */
    private FundFixedPurchasePwdActivity payScreen(String code, String name, double amount) {
        Intent intent = new Intent(app, FundFixedPurchasePwdActivity.class)
                .putExtra("fund", new Fund(name, code))
                .putExtra("CODE", code)
                .putExtra("AMOUNT", amount)
                .putExtra("ACCOUNT", "A100001")
                .putExtra("BANK", "工商银行")
                .putExtra("PAYMENT", "bankcard")
                .putExtra("BANK_CODE", "002");
        return Robolectric.buildActivity(FundFixedPurchasePwdActivity.class, intent).setup().get();
    }

    private Intent pay(FundFixedPurchasePwdActivity screen, String password) {
        ((EditText) screen.findViewById(ViewIds.et_pwd)).setText(password);
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        LoginTest.await(() -> screen.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private FundFixedHomeActivity home() {
        FundFixedHomeActivity home = Robolectric.buildActivity(FundFixedHomeActivity.class).setup().get();
        LoginTest.await(() -> !"".equals(text(home, CentralisResourceIds.fixed_content_current_desirable)));
        return home;
    }

    private static String text(android.app.Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    @Test
    public void aDepositIsAcceptedAndCountedOnTheHomeScreen() {
        Intent result = pay(payScreen("900002", "远山稳利债券", 5000), "a1234567");

        assertEquals(FundFixedFundPurchaseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("900002", result.getStringExtra("CODE"));
        assertEquals("远山稳利债券", result.getStringExtra("NAME"));
        assertEquals("5000.00", result.getStringExtra("AMOUNT"));
        assertEquals("工商银行", result.getStringExtra("BANK"));
        assertEquals(5000, server.area(PalmHandler.class).of("100001", "dqb").get(0).vol, 0.001);

        FundFixedHomeActivity home = home();
        assertEquals("5000.00", text(home, CentralisResourceIds.fund_all_asserts));
        assertEquals("5000.00 元", text(home, CentralisResourceIds.fixed_content_current_desirable));
        // with a holding listed, the no-fund view is hidden
        LoginTest.await(() -> home.findViewById(CentralisResourceIds.textView_noFund).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(CentralisResourceIds.textView_noFund).getVisibility());
    }

    @Test
    public void aWrongPasswordKeepsTheScreenAndBuysNothing() {
        FundFixedPurchasePwdActivity screen = payScreen("900002", "远山稳利债券", 5000);
        Intent result = pay(screen, "wrong000");

        assertNull(result);
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        assertTrue(server.area(PalmHandler.class).of("100001", "dqb").isEmpty());
    }

    @Test
    public void aRefusedDepositShowsTheServicesReason() {
        Intent result = pay(payScreen("900002", "远山稳利债券", 50), "a1234567");

        assertNull(result);
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "购买金额不能低于100.00元"));
        assertTrue(server.area(PalmHandler.class).of("100001", "dqb").isEmpty());
    }

    @Test
    public void withNothingHeldTheHomeScreenShowsTheNoFundView() {
        FundFixedHomeActivity home = home();
        assertEquals("0.00", text(home, CentralisResourceIds.fund_all_asserts));
        // both lists empty: the figures' block goes and the no-fund view stays
        LoginTest.await(() -> home.findViewById(CentralisResourceIds.data_up_layout).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(CentralisResourceIds.data_up_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(CentralisResourceIds.textView_noFund).getVisibility());
    }
}
