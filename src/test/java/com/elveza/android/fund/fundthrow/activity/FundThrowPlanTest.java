/*
 * Drives the regular-investment screens under Robolectric against a StubServer. Each test starts
 * logged out, applies the saved URL configuration and logs in through LoginTest. Screens that send
 * requests while they start are built with server answers held by server.hold() and released once
 * setup returns. Password steps share confirm, list checks share home, and the row menu is reached
 * through swipeMenu. Each step is followed by await, which pumps the main looper until a condition
 * holds or 15 s pass. The asserts read the app's intents and views as well as the server's
 * ThrowHandler: plan states, plan counts and served request paths.
 */
package com.elveza.android.fund.fundthrow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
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

import java.util.function.BooleanSupplier;

/**
 * Regular investment plans against the stand-in server. A plan set up with the trade
 * password shows in 我的定投计划 with its total; its row's menu suspends it and, once paused,
 * recovers it; the detail's terminate ends it and it leaves the list. A wrong trade password is
 * refused and changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FundThrowPlanTest {
    /**
     * One password both logs in and confirms every trade step. Tests pass another string when they
     * want a refusal.
     */
    private static final String PASSWORD = "a1234567";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server starts with no one logged in; the login below runs against it.
        server = LoginTest.startLoggedOut(app);
        // the service list that the app applies at start (FundSplashReceiver): the record query service
        UrlConfig.getInstance().saveUrlConfig(app, PrefsHelper.getPreferences(app).getString("fund_url_config", ""));
        // logged in through the login screen, as the app asks before any trade screen
        LoginTest.logIn(app, "110101199001011234", PASSWORD);
        // Every test below relies on this logged-in session, so a failed login stops here rather
        // than inside a screen.
        assertTrue(AccountManager.getInstance().hasLogined(app));
    }

    @After
    public void tearDown() {
        LoginTest.stopWhenQuiet(server);
    }

    /** What FundThrowCreateActivity.goToPurchasePwd hands to the password step: 500 元 on the 8th of every month. */
    private Intent createIntent(boolean todayPay) {
        // todayPay goes into key_totay_pay. The tests that pass true expect a debit dated the
        // server's today in the plan's records.
        return new Intent(app, FundThrowPurchasePwdActivity.class)
                .putExtra("fund", new Fund("远山稳利债券", "900002"))
                .putExtra("CODE", "900002")
                .putExtra("BANK_CODE", "002")
                .putExtra("ACCOUNT", "6222020200112233445")
                .putExtra("AMOUNT", "500")
                .putExtra("PAYMENT", "bankcard")
                .putExtra("ft_pay_type", 3)
                .putExtra("ft_pay_type_day", "8")
                .putExtra("ft_pay_type_day_text", "每月8日")
                .putExtra("key_totay_pay", todayPay)
                .putExtra("key_bank_card", "工商银行 | 3445");
    }

    /**
     * Builds the password screen with answers held until setup returns, then types password and
     * taps confirm. The screen comes back without waiting for the server, so each caller awaits
     * finishing or a served path itself. This works for any TradePwdCheckActivity subclass because
     * they share the et_pwd and btn_comfirm ids.
     */
    private <T extends TradePwdCheckActivity> T confirm(Class<T> type, Intent intent, String password) {
        Runnable release = server.hold();
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        release.run();
        ((EditText) screen.findViewById(com.elveza.android.fund.base.ViewIds.et_pwd)).setText(password);
        screen.findViewById(com.elveza.android.fund.base.ViewIds.btn_comfirm).performClick();
        return screen;
    }

    private FundThrowHomeActivity home() {
        Runnable release = server.hold();
        // A new list screen on each call, so counts and totals show the server's current plans
        // rather than those of an earlier screen.
        FundThrowHomeActivity home = Robolectric.buildActivity(FundThrowHomeActivity.class).setup().get();
        release.run();
        // planAdapter stays null until the list answer is handled. await gives up after 15 s
        // without failing, so the assert after it is what reports a missing answer.
        await(() -> home.planAdapter != null);
        assertNotNull("the plan list came back", home.planAdapter);
        return home;
    }

    /** The row's swipe menu (PlanMenuClickListener), as a tap on it opens the password step. */
    private static Intent swipeMenu(FundThrowHomeActivity home, int position) throws InterruptedException {
        Thread.sleep(1100); // the menu ignores a tap within a second of the last one
        // The listener is called directly in place of a swipe. The tests pair position 1 with
        // getPlan(1), so both refer to the same plan row.
        new PlanMenuClickListener(home).onMenuItemClick(position, null, 0);
        // The menu opens its password step for a result, so the intent is taken from the
        // started-for-result queue. Whether it is the suspend or the recover screen depends on the
        // row's state.
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aPlanIsCreatedSuspendedRecoveredAndTerminated() throws Exception {
        // create
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(false), PASSWORD);
        // The screen finishes only after the server has accepted the plan, so the result intent
        // can be read only after this wait.
        await(create::isFinishing);
        Intent created = shadowOf(create).getNextStartedActivity();
        assertEquals(FundThrowCreateResultActivity.class.getName(), created.getComponent().getClassName());
        assertEquals("计划设置成功", created.getStringExtra("ft_result"));
        assertEquals("远山稳利债券", created.getStringExtra("ft_NAME"));
        // The amount handed in as 500 comes back formatted with two decimals, 500.00.
        assertEquals("500.00", created.getStringExtra("ft_AMOUNT"));

        // the list: one running plan, whose next debit makes the period's total
        FundThrowHomeActivity home = home();
        // One running plan debiting 500 makes the period's total 500.00.
        assertEquals("500.00", home.totalAmountView.getText().toString());
        assertEquals(1, home.activePlans.size());
        assertEquals(0, home.pausedPlans.size());
        InvestmentPlanDetail plan = home.planAdapter.getPlan(1);
        assertEquals("900002", plan.FundCode);
        assertEquals("每月", plan.PeriodTypeName);
        assertEquals("8日", plan.PeriodName);
        // Only the date's shape is checked, because the next debit day depends on the day the test
        // runs.
        assertTrue(plan.NextTradeDate.matches("\\d{4}-\\d{2}-\\d{2}"));
        // The serial number ties the list row to the server's plan for the state checks further
        // down.
        String serialNo = plan.BusinSerialNo;

        // suspend from the row's menu
        Intent suspend = swipeMenu(home, 1);
        assertEquals(FundThrowSuspendPwdActivity.class.getName(), suspend.getComponent().getClassName());
        FundThrowSuspendPwdActivity suspendPwd = confirm(FundThrowSuspendPwdActivity.class, suspend, PASSWORD);
        await(suspendPwd::isFinishing);
        Intent suspended = shadowOf(suspendPwd).getNextStartedActivity();
        assertEquals("计划已暂停", suspended.getStringExtra("ft_result"));
        assertEquals("计划暂停期间不扣款", suspended.getStringExtra("ft_ALERT"));
        home = home();
        assertEquals(0, home.activePlans.size());
        assertEquals(1, home.pausedPlans.size());
        // A paused plan no longer counts toward the total, so 500.00 drops to 0.00.
        assertEquals("0.00", home.totalAmountView.getText().toString());

        // a paused row's menu recovers it
        assertTrue(home.planAdapter.isPaused(1));
        // The same position 1 now opens the recover screen, because the row is paused.
        Intent recover = swipeMenu(home, 1);
        assertEquals(FundThrowRecoverPwdActivity.class.getName(), recover.getComponent().getClassName());
        FundThrowRecoverPwdActivity recoverPwd = confirm(FundThrowRecoverPwdActivity.class, recover, PASSWORD);
        await(recoverPwd::isFinishing);
        // Recovering brings the server's plan back to state "0", the state
        // aWrongTradePasswordIsRefusedAndChangesNothing asserts for a plan nobody has touched.
        assertEquals("0", server.area(ThrowHandler.class).plan(serialNo).state);
        home = home();
        assertEquals(1, home.activePlans.size());

        // terminate: the detail screen's terminate asks the password the same way
        Intent terminate = new Intent(app, FundThrowTerminatePwdActivity.class).putExtra("plan", home.planAdapter.getPlan(1));
        // The plan object is put straight into the intent, as the detail screen would hand it, so
        // no detail screen is built here.
        FundThrowTerminatePwdActivity terminatePwd = confirm(FundThrowTerminatePwdActivity.class, terminate, PASSWORD);
        await(terminatePwd::isFinishing);
        // Terminating leaves the server's plan in state "2". The list rebuilt below counts it
        // neither as running nor as paused.
        assertEquals("2", server.area(ThrowHandler.class).plan(serialNo).state);
        // its result says that nothing more is debited, not a next debit day
        FundThrowCreateResultActivity terminated = Robolectric.buildActivity(FundThrowCreateResultActivity.class,
                shadowOf(terminatePwd).getNextStartedActivity()).setup().get();
        // The result screen is built from the intent the terminate step started, so the screen's
        // own code decides whether the mark shows and what it says.
        android.widget.TextView mark = terminated.findViewById(com.elveza.android.fund.fundthrow.ViewIds.textview_mark);
        assertEquals(android.view.View.VISIBLE, mark.getVisibility());
        assertEquals("计划已终止，不再扣款", mark.getText().toString());
        home = home();
        assertEquals(0, home.activePlans.size() + home.pausedPlans.size());
    }

    @Test
    public void theAddButtonSearchesAFundByCodeNameOrPinyinAndOpensItsCreatePage() throws Exception {
        FundThrowHomeActivity home = home();
        // Waits more than a second before the tap, as swipeMenu does for the row menu.
        Thread.sleep(1100);
        home.findViewById(com.elveza.android.fund.fundthrow.ViewIds.f_throw_add).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(FundThrowAdActivity.class.getName(), add.getComponent().getClassName());
        // The search screen is built with answers held until setup returns, like every screen in
        // these tests.
        Runnable release = server.hold();
        FundThrowAdActivity search = Robolectric.buildActivity(FundThrowAdActivity.class, add).setup().get();
        release.run();

        // pinyin initials, any case, find the fund; the results show
        search.searchInput.setText("SLCZ");
        // Typing alone triggers the search, so the count is awaited rather than read at once.
        await(() -> search.searchAdapter.getCount() > 0);
        assertEquals(1, search.searchAdapter.getCount());
        assertEquals(android.view.View.VISIBLE, search.searchResultLayout.getVisibility());
        // no match: the tip names the keyword
        search.searchInput.setText("不存在的基金");
        await(() -> search.resultTips.getVisibility() == android.view.View.VISIBLE);
        assertEquals("暂无不存在的基金匹配信息，请重新输入", search.resultTips.getText().toString());
        // an emptied box hides the results
        search.searchInput.setText("");
        // Read without any wait: the layout hides as soon as the box is emptied, with no server
        // round trip.
        assertEquals(android.view.View.GONE, search.searchResultLayout.getVisibility());

        search.searchInput.setText("000001");
        // Both conditions are awaited so that the click below hits the single 000001 result rather
        // than a row left over from the earlier searches.
        await(() -> search.searchList.getVisibility() == android.view.View.VISIBLE && search.searchAdapter.getCount() == 1);
        // Position 0 is the only row. The listener is called directly, so no row view is needed.
        new SearchItemClickListener(search).onItemClick(search.searchList, null, 0, 0);
        Intent create = shadowOf(search).getNextStartedActivity();
        assertEquals(FundThrowCreateActivity.class.getName(), create.getComponent().getClassName());
        Fund fund = (Fund) create.getSerializableExtra("fund");
        assertEquals("000001", fund.getmFundCode());
        assertEquals("示例成长混合", fund.getmFundName());
    }

    @Test
    public void aModifiedPlanRunsOnItsNewCycleAndAmount() throws Exception {
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(false), PASSWORD);
        await(create::isFinishing);
        // The server starts with no plans in these tests, so index 0 is the plan just created.
        ThrowHandler.Plan plan = server.area(ThrowHandler.class).plans.get(0);

        // what FundThrowCreateActivity.goToModifyPwd hands on: 800 元 every week on Wednesday (cycle code 1, day 3)
        Intent modify = new Intent(app, FundThrowMidfyPwdActivity.class)
                .putExtra("fundname", plan.fundName)
                .putExtra("chargedateparam", "3")
                .putExtra("chargeperiodparam", "1")
                .putExtra("chargeamount", "800")
                .putExtra("BusinSerialNo", plan.serialNo)
                .putExtra("fundcode", plan.fundCode)
                .putExtra("bankcode", "002")
                .putExtra("ft_pay_type_day_text", "每周星期三")
                .putExtra("key_bank_card", "工商银行 | 3445");
        // The modify step reuses confirm, since it is a TradePwdCheckActivity with the same
        // password field and button.
        FundThrowMidfyPwdActivity pwd = confirm(FundThrowMidfyPwdActivity.class, modify, PASSWORD);
        await(pwd::isFinishing);
        Intent done = shadowOf(pwd).getNextStartedActivity();
        assertEquals("计划修改成功", done.getStringExtra("ft_result"));
        // The new amount of 800 comes back as 800.00, formatted the same way as on create.
        assertEquals("800.00", done.getStringExtra("ft_AMOUNT"));

        FundThrowHomeActivity home = home();
        InvestmentPlanDetail modified = home.planAdapter.getPlan(1);
        assertEquals("每周", modified.PeriodTypeName);
        assertEquals("星期三", modified.PeriodName);
        // java.time counts Monday as 1, so 3 is Wednesday, which matches chargedateparam "3" for
        // the weekly cycle.
        assertEquals(3, java.time.LocalDate.parse(modified.NextTradeDate).getDayOfWeek().getValue());
        // The modified plan is the only one, so the total now shows its 800.00.
        assertEquals("800.00", home.totalAmountView.getText().toString());
    }

    /** On a plan's modify screen a user types only "." as the amount and presses Next: asked for the amount. */
    @Test
    public void theModifyScreenAsksForTheAmountWhenOnlyADotIsTyped() throws Exception {
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(false), PASSWORD);
        await(create::isFinishing);
        ThrowHandler.Plan plan = server.area(ThrowHandler.class).plans.get(0);
        TradeSession.loadFundList(app, plan.fundCode); // the fund list the app's start brings
        // what FundThrowDetailActivity hands on when its 修改 is tapped
        Intent modify = new Intent(app, FundThrowModifyActivity.class)
                .putExtra("fundname", plan.fundName).putExtra("fundcode", plan.fundCode)
                .putExtra("BusinSerialNo", plan.serialNo).putExtra("payaccount", "工商银行 | 3445")
                .putExtra("chargeperiod", "每月").putExtra("chargedate", "8日")
                .putExtra("chargeamount", "500").putExtra("bankcode", "002");
        // Answers are held while the modify screen sets up and released once setup returns.
        Runnable release = server.hold();
        FundThrowModifyActivity screen = Robolectric.buildActivity(FundThrowModifyActivity.class, modify).setup().get();
        release.run();
        // The minimum-amount hint appears once the fund's limits have arrived, so Next is tapped
        // only when the screen has its data.
        await(() -> screen.moneyAlertText.getText().toString().startsWith("购买金额不能低于"));
        ((EditText) screen.findViewById(com.elveza.android.fund.fundthrow.ViewIds.money_input)).setText(".");
        // A lone "." is not empty text, yet the screen answers with the same prompt it gives when
        // no amount is entered.
        screen.findViewById(com.elveza.android.fund.fundthrow.ViewIds.button_next).performClick();
        await(() -> LoginTest.answered(screen));
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "请输入买入金额"));
        // The screen is still open, so no password step was reached.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWrongTradePasswordIsRefusedAndChangesNothing() throws Exception {
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(false), "wrong-password");
        await(() -> LoginTest.answered(create));
        // A refused password leaves the screen open and creates no plan on the server.
        assertFalse(create.isFinishing());
        assertEquals(0, server.area(ThrowHandler.class).plans.size());

        // The return value is not needed: the server's plan count is awaited directly.
        confirm(FundThrowPurchasePwdActivity.class, createIntent(false), PASSWORD);
        await(() -> server.area(ThrowHandler.class).plans.size() == 1);
        String serialNo = server.area(ThrowHandler.class).plans.get(0).serialNo;
        FundThrowHomeActivity home = home();
        Intent suspend = swipeMenu(home, 1);
        FundThrowSuspendPwdActivity suspendPwd = confirm(FundThrowSuspendPwdActivity.class, suspend, "wrong-password");
        // The served path shows the pause request went out. Idling the looper afterwards lets the
        // refusal be handled before the asserts.
        await(() -> server.served().contains("/Business/home/PauseRationPlan"));
        ShadowLooper.idleMainLooper();
        assertFalse(suspendPwd.isFinishing());
        // The plan stays in "0", the state it had before the refused suspend.
        assertEquals("0", server.area(ThrowHandler.class).plan(serialNo).state);
    }

    @Test
    public void aPlansDetailsShowItsStateAndItsDebitRecords() throws Exception {
        ThrowHandler plans = server.area(ThrowHandler.class);
        // Moves the server's today past Saturday and Sunday (values 6 and 7) to the next Monday.
        // For example, a Saturday moves on two days and a Friday stays.
        while (plans.today.getDayOfWeek().getValue() > 5) {
            plans.today = plans.today.plusDays(1);
        }
        // createIntent(true) makes today count, so the plan has a debit record at once.
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(true), PASSWORD);
        await(create::isFinishing);

        // a tap on the plan's row in the list opens its details
        FundThrowHomeActivity home = home();
        Thread.sleep(1100);
        // The header count plus 1 points at the first plan row whatever headers the list carries.
        new HomeItemClickListener(home).onItemClick(home.menuListView, null, home.menuListView.getHeaderViewsCount() + 1, 0);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(FundThrowDetailProductActivity.class.getName(), details.getComponent().getClassName());
        Runnable release = server.hold();
        FundThrowDetailProductActivity detail = Robolectric.buildActivity(FundThrowDetailProductActivity.class, details).setup().get();
        release.run();
        android.widget.ListView records = (android.widget.ListView) detail.findViewById(com.elveza.android.fund.fundthrow.ViewIds.products_zone);
        // Waits for both the adapter and exactly one record, the debit made today.
        await(() -> records.getAdapter() != null && detail.productList.size() == 1);
        assertEquals(1, detail.productList.size());
        com.elveza.android.fund.fundthrow.model.FundThrowParams record = detail.productList.get(0);
        // the row shows the business, the product, the amount, the date and the state
        android.view.View row = records.getAdapter().getView(0, null, records);
        // The row is built by the adapter with no view to reuse, so its texts can be read without
        // the list laying it out.
        assertEquals("定投扣款", text(row, com.elveza.android.fund.fundthrow.ViewIds.tv_title));
        assertEquals("远山稳利债券", text(row, com.elveza.android.fund.fundthrow.ViewIds.tv_subtitle));
        assertEquals("500.00", text(row, com.elveza.android.fund.fundthrow.ViewIds.sum));
        // LocalDate.toString gives yyyy-MM-dd, the form the row's date must match.
        assertEquals(plans.today.toString(), text(row, com.elveza.android.fund.fundthrow.ViewIds.date));
        assertEquals("扣款成功", text(row, com.elveza.android.fund.fundthrow.ViewIds.state));
        // The record id is the plan's serial number with "-1" added, for this plan's one debit.
        assertEquals(plans.plans.get(0).serialNo + "-1", record.getPlanId());
    }

    private static String text(android.view.View row, int id) {
        // id must name a TextView inside row, or the cast throws.
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlanWhoseFirstDebitIsTodayShowsItInItsHistory() throws Exception {
        ThrowHandler plans = server.area(ThrowHandler.class);
        // a workday, so that today can count
        while (plans.today.getDayOfWeek().getValue() > 5) {
            plans.today = plans.today.plusDays(1);
        }
        // Uses the same weekday-adjusted today as the loop above, so this create's debit is dated
        // today.
        FundThrowPurchasePwdActivity create = confirm(FundThrowPurchasePwdActivity.class, createIntent(true), PASSWORD);
        await(create::isFinishing);
        // The result intent carries ft_today_pay as true, so the switch passed through the
        // password step.
        assertTrue(shadowOf(create).getNextStartedActivity().getBooleanExtra("ft_today_pay", false));
        ThrowHandler.Plan plan = plans.plans.get(0);

        // the history asks in onCreate and listens from onResume
        Runnable release = server.hold();
        // The history screen is built with answers held until setup returns, like the other
        // screens.
        FundThrowHistoricalDeductionActivity history = Robolectric.buildActivity(FundThrowHistoricalDeductionActivity.class,
                new Intent(app, FundThrowHistoricalDeductionActivity.class).putExtra("BusinSerialNo", plan.serialNo)).setup().get();
        release.run();
        await(() -> history.displayItems.size() > 0);
        // Exactly one item, the 500.00 debit made today.
        assertEquals(1, history.displayItems.size());
        assertEquals("500.00", history.displayItems.get(0).get("AppAmount"));
        assertEquals("扣款成功", history.displayItems.get(0).get("AppState"));
    }

    @Test
    public void theCreateScreenAsksTheNextDebitDayOfItsCycleWhenTodayIsSwitchedOff() {
        FundThrowCreateActivity create = Robolectric.buildActivity(FundThrowCreateActivity.class,
                new Intent(app, FundThrowCreateActivity.class).putExtra("fund", new Fund("远山稳利债券", "900002"))).setup().get();
        // The screen asks for the next date by itself at start. asked counts those requests so
        // that later waits can tell new ones apart.
        await(() -> server.served().contains("/Business/home/GetNextDate"));
        int asked = count("/Business/home/GetNextDate");
        // a new plan runs every month on the 1st (cycle code 3); the switch "today counts" goes off
        create.totayPaySwitch.setChecked(true);
        // as a user does, it goes off once the day asked for "on" has come (answers need not arrive in order)
        java.time.LocalDate todayOn = server.area(ThrowHandler.class).nextDay("3", "1", true);
        // Waiting for the date itself, not only a new request, keeps the switch from going off
        // before the answer for "on" is shown.
        await(() -> count("/Business/home/GetNextDate") > asked && todayOn.toString().equals(create.nextPayDate));
        // Turning the switch off sends a further request, which the next wait counts.
        create.totayPaySwitch.setChecked(false);
        // nextDay is computed on the server's side with the same cycle and day, today not
        // counting, so it is the date the screen should show.
        java.time.LocalDate expected = server.area(ThrowHandler.class).nextDay("3", "1", false);
        // the answer to the last request (an earlier one may still be arriving)
        await(() -> count("/Business/home/GetNextDate") > asked + 1 && expected.toString().equals(create.nextPayDate)
                && expected.toString().equals(create.nextPayDayText.getText().toString()));
        // Both the stored date and the shown text equal the server's date for the switched-off
        // case.
        assertEquals(expected.toString(), create.nextPayDate);
        assertFalse(create.isTodayPay);
        assertEquals(expected.toString(), create.nextPayDayText.getText().toString());

        // the fund takes plans (GetFundInfo's EnableDt): no refusal; the pay-account picker opens on
        // the cash treasure's text, whose "保留0.01元" part it links
        await(() -> server.served().contains("/Business/home/GetFundInfo"));
        // Neither dialog text is shown, so the fund was not refused.
        assertFalse(PasswordTest.shows(ShadowDialog.getLatestDialog(), "EnableDt"));
        assertFalse(PasswordTest.shows(ShadowDialog.getLatestDialog(), "暂不支持定投"));
        Intent[] picker = new Intent[1];
        // Taps until a started intent targets the bank-list picker. Other started intents are
        // drained and skipped, and the tap is repeated on each poll in case the picker opens only
        // after the fund data has arrived.
        await(() -> {
            create.findViewById(com.elveza.android.fund.fundthrow.ViewIds.layout_choose_account).performClick();
            for (Intent next; (next = shadowOf(create).getNextStartedActivity()) != null; ) {
                if (FundThrowSelectBankListActivity.class.getName().equals(next.getComponent().getClassName())) {
                    picker[0] = next;
                }
            }
            return picker[0] != null;
        });
        // The picker is built from the intent it was started with, so its hint comes from the data
        // handed over.
        FundThrowSelectBankListActivity banks = Robolectric.buildActivity(FundThrowSelectBankListActivity.class, picker[0]).setup().get();
        String hint = ((android.widget.TextView) banks.findViewById(com.elveza.android.fund.fundthrow.ViewIds.tv_cashpalm_pay_hint)).getText().toString();
        assertEquals("活期宝可用余额9999.99元，每次支付后需保留0.01元", hint);
    }

    @Test
    public void theCreateScreenShowsTheDefaultDayAndTheDayWheelGivesTheDayTurnedTo() throws Exception {
        FundThrowCreateActivity create = Robolectric.buildActivity(FundThrowCreateActivity.class,
                new Intent(app, FundThrowCreateActivity.class).putExtra("fund", new Fund("远山稳利债券", "900002"))).setup().get();
        // the default cycle shows at once: it is what the password step and the result are handed
        assertEquals("每月1日", create.chooseDateText.getText().toString());
        // The fund's name also shows at once, straight from the intent's Fund.
        assertEquals("远山稳利债券", create.nameText.getText().toString());

        // Waits more than a second before the tap, as the other taps in these tests do.
        Thread.sleep(1100);
        create.findViewById(com.elveza.android.fund.fundthrow.ViewIds.layout_choose_date).performClick();
        CycleDatePickerDialog dialog = (CycleDatePickerDialog) ShadowDialog.getLatestDialog();
        // the day wheel holds the month's days (30 and its blank rows) and stands on the plan's day
        android.widget.ListView wheel = (android.widget.ListView) dialog.datePicker.getChildAt(0);
        assertEquals(36, wheel.getAdapter().getCount());
        // settle advances the looper's clock so the wheel can finish settling on its starting row
        // before its value is read.
        settle(1000);
        assertEquals(1, dialog.datePicker.getValue());
        // turned down four days, as a finger does
        wheel.smoothScrollBy(4 * wheel.getChildAt(0).getHeight(), 300);
        // Lets the 300 ms scroll and any snapping after it finish before the value is read.
        settle(1000);
        // Four rows down from day 1 lands on day 5.
        assertEquals(5, dialog.datePicker.getValue());
        dialog.findViewById(com.elveza.android.fund.fundthrow.ViewIds.textview_done).performClick();
        assertEquals("每月5日", create.chooseDateText.getText().toString());
        // periodDay holds the chosen day as a number, the same 5 that the text shows.
        assertEquals(5, create.periodDay);
    }

    private int count(String path) {
        // Counts exact matches, repeats included, where served().contains only tells whether a
        // path was served at all.
        int n = 0;
        for (String p : server.served()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** Runs the main looper's clock on by ms milliseconds, 20 at a time. */
    private static void settle(long ms) {
        // With ms = 1000 this runs 50 steps of 20 ms. An ms that is not a multiple of 20 runs one
        // step more, so 30 runs two steps, 40 ms in all.
        for (long t = 0; t < ms; t += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds, at most 15 s. */
    static void await(BooleanSupplier done) {
        // The deadline is wall-clock. A condition that never holds costs 15 s and the method
        // returns without failing, so the caller's asserts must catch it.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                // The sleep gives server threads time to answer between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the wait ends early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A last idle runs whatever is already queued, whether the condition held or time ran out.
        ShadowLooper.idleMainLooper();
    }
}
