package com.elveza.android.fund.fundthrow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;
import com.elveza.android.stub.ThrowHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/**
 * Job 23: regular investment plans against the stand-in server. A plan set up with the trade
 * password shows in 我的定投计划 with its total; its row's menu suspends it and, once paused,
 * recovers it; the detail's terminate ends it and it leaves the list. A wrong trade password is
 * refused and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FundThrowPlanTest {
    private static final String PASSWORD = "a1234567";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPreferences(app).edit().clear().commit();
        server = StandIn.start(app);
        AppEnvironment.getInstance(app).reload(PrefsHelper.getPreferences(app));
        FundLoginActivity.loginInProgress = false;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // logged in through the login screen, as the app asks before any trade screen
        FundLoginActivity login = Robolectric.buildActivity(FundLoginActivity.class, new Intent(app, FundLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(IdRes.edittext_username)).setText("110101199001011234");
        ((EditText) login.findViewById(IdRes.edittext_password)).setText(PASSWORD);
        login.findViewById(IdRes.button_login).performClick();
        await(() -> AccountManager.getInstance().hasLogined(app));
        assertTrue(AccountManager.getInstance().hasLogined(app));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What FundThrowCreateActivity.goToPurchasePwd hands to the password step: 500 元 on the 8th of every month. */
    private Intent createIntent(boolean todayPay) {
        return new Intent(app, FundThrowPurchasePwdActivity.class)
                .putExtra("fund", new Fund("远山稳利债券", "900002"))
                .putExtra("CODE", "900002")
                .putExtra("BANK_CODE", "002")
                .putExtra("ACCOUNT", "6222020200112233445")
                .putExtra("AMOUNT", "500")
                .putExtra("PAYMENT", "bankcard")
                .putExtra("ft_pay_type", 1)
                .putExtra("ft_pay_type_day", "8")
                .putExtra("ft_pay_type_day_text", "每月8日")
                .putExtra("key_totay_pay", todayPay)
                .putExtra("key_bank_card", "工商银行 | 3445");
    }

    private static <T extends TradePwdCheckActivity> T confirm(Class<T> type, Intent intent, String password) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ((EditText) screen.findViewById(com.elveza.android.fund.base.ViewIds.et_pwd)).setText(password);
        screen.findViewById(com.elveza.android.fund.base.ViewIds.btn_comfirm).performClick();
        return screen;
    }

    private FundThrowHomeActivity home() {
        FundThrowHomeActivity home = Robolectric.buildActivity(FundThrowHomeActivity.class).setup().get();
        await(() -> home.planAdapter != null);
        assertNotNull("the plan list came back", home.planAdapter);
        return home;
    }

    /** The row's swipe menu (PlanMenuClickListener), as a tap on it opens the password step. */
    private static Intent swipeMenu(FundThrowHomeActivity home, int position) throws InterruptedException {
        Thread.sleep(1100); // the menu ignores a tap within a second of the last one
        new PlanMenuClickListener(home).onMenuItemClick(position, null, 0);
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aPlanIsCreatedSuspendedRecoveredAndTerminated() throws Exception {
        // create
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(false), PASSWORD);
        await(create::isFinishing);
        Intent created = shadowOf(create).getNextStartedActivity();
        assertEquals(FundThrowCreateResultActivity.class.getName(), created.getComponent().getClassName());
        assertEquals("计划设置成功", created.getStringExtra("ft_result"));
        assertEquals("远山稳利债券", created.getStringExtra("ft_NAME"));
        assertEquals("500.00", created.getStringExtra("ft_AMOUNT"));

        // the list: one running plan, whose next debit makes the period's total
        FundThrowHomeActivity home = home();
        assertEquals("500.00", home.totalAmountView.getText().toString());
        assertEquals(1, home.activePlans.size());
        assertEquals(0, home.pausedPlans.size());
        InvestmentPlanDetail plan = home.planAdapter.getPlan(1);
        assertEquals("900002", plan.FundCode);
        assertEquals("每月", plan.PeriodTypeName);
        assertEquals("8日", plan.PeriodName);
        assertTrue(plan.NextTradeDate.matches("\\d{4}-\\d{2}-\\d{2}"));
        String serialNo = plan.BusinSerialNo;

        // suspend from the row's menu
        Intent suspend = swipeMenu(home, 1);
        assertEquals(FundThrowSuspendPwdActivity.class.getName(), suspend.getComponent().getClassName());
        FundThrowSuspendPwdActivity suspendPwd = confirm(FundThrowSuspendPwdActivity.class, suspend, PASSWORD);
        await(suspendPwd::isFinishing);
        assertEquals("计划已暂停", shadowOf(suspendPwd).getNextStartedActivity().getStringExtra("ft_result"));
        home = home();
        assertEquals(0, home.activePlans.size());
        assertEquals(1, home.pausedPlans.size());
        assertEquals("0.00", home.totalAmountView.getText().toString());

        // a paused row's menu recovers it
        assertTrue(home.planAdapter.isPaused(1));
        Intent recover = swipeMenu(home, 1);
        assertEquals(FundThrowRecoverPwdActivity.class.getName(), recover.getComponent().getClassName());
        FundThrowRecoverPwdActivity recoverPwd = confirm(FundThrowRecoverPwdActivity.class, recover, PASSWORD);
        await(recoverPwd::isFinishing);
        assertEquals("0", server.area(ThrowHandler.class).plan(serialNo).state);
        home = home();
        assertEquals(1, home.activePlans.size());

        // terminate: the detail screen's terminate asks the password the same way
        Intent terminate = new Intent(app, FundThrowTerminatePwdActivity.class).putExtra("plan", home.planAdapter.getPlan(1));
        FundThrowTerminatePwdActivity terminatePwd = confirm(FundThrowTerminatePwdActivity.class, terminate, PASSWORD);
        await(terminatePwd::isFinishing);
        assertEquals("2", server.area(ThrowHandler.class).plan(serialNo).state);
        home = home();
        assertEquals(0, home.activePlans.size() + home.pausedPlans.size());
    }

    @Test
    public void aWrongTradePasswordIsRefusedAndChangesNothing() throws Exception {
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(false), "wrong-password");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(create.isFinishing());
        assertEquals(0, server.area(ThrowHandler.class).plans.size());

        confirm(FundThrowPurchasePwdActivity.class, createIntent(false), PASSWORD);
        await(() -> server.area(ThrowHandler.class).plans.size() == 1);
        String serialNo = server.area(ThrowHandler.class).plans.get(0).serialNo;
        FundThrowHomeActivity home = home();
        Intent suspend = swipeMenu(home, 1);
        FundThrowSuspendPwdActivity suspendPwd = confirm(FundThrowSuspendPwdActivity.class, suspend, "wrong-password");
        await(() -> server.served().contains("/Business/home/PauseRationPlan"));
        ShadowLooper.idleMainLooper();
        assertFalse(suspendPwd.isFinishing());
        assertEquals("0", server.area(ThrowHandler.class).plan(serialNo).state);
    }

    @Test
    public void aPlanWhoseFirstDebitIsTodayShowsItInItsHistory() throws Exception {
        ThrowHandler plans = server.area(ThrowHandler.class);
        // a workday, so that today can count
        while (plans.today.getDayOfWeek().getValue() > 5) {
            plans.today = plans.today.plusDays(1);
        }
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(true), PASSWORD);
        await(create::isFinishing);
        assertTrue(shadowOf(create).getNextStartedActivity().getBooleanExtra("ft_today_pay", false));
        ThrowHandler.Plan plan = plans.plans.get(0);

        FundThrowHistoricalDeductionActivity history = Robolectric.buildActivity(FundThrowHistoricalDeductionActivity.class,
                new Intent(app, FundThrowHistoricalDeductionActivity.class).putExtra("BusinSerialNo", plan.serialNo)).setup().get();
        await(() -> history.displayItems.size() > 0);
        assertEquals(1, history.displayItems.size());
        assertEquals("500.00", history.displayItems.get(0).get("AppAmount"));
        assertEquals("扣款成功", history.displayItems.get(0).get("AppState"));
    }

    /** Runs the main looper until the condition holds, at most 15 s. */
    static void await(BooleanSupplier done) {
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
