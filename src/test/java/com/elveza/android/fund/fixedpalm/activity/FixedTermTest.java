/*
 * Drives the fixed-term deposit screens end to end against a stub server logged in as user 100001.
 * Each test seeds or changes holdings, bookings and records in the server's PalmHandler area,
 * builds activities with Robolectric, and taps their views. It then checks both what the screens
 * show and what the server kept. payScreen builds the password screen and pay submits it. The
 * home, tradeQuery, open and chooseScreen helpers hold the server's answers while an activity is
 * set up, and started drains the shadow's queue of started intents to pick one target. toCard
 * walks the trade part's redemption screens that a sell screen hands over to.
 */
package com.elveza.android.fund.fixedpalm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.bean.fundtrade.FixedFundChooseData;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.fundtrade.activity.trade.CancelOrderTest;
import com.elveza.android.fund.fundtrade.activity.trade.FundWithdrawalsActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundWithdrawalsPwdActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionConfirmActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionPwdActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionResultActivity;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.stub.PalmHandler;
import com.elveza.android.stub.StubServer;
import com.elveza.android.stub.TradeOrderHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fixed-term product (定期宝). A deposit is paid from the password screen, its result
 * screen shows what the service accepted, and the product's home screen then counts it.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedTermTest {
    /** The sell screen of the trade part, which the fixed-term sell screen opens by name. */
    private static final String REDEMPTION = "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity";

    /**
     * Started in setUp and stopped in tearDown, so each test gets fresh server state; tests read
     * and change its areas both to seed data and to check results.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test runs as user 100001, the id passed to all the PalmHandler and
        // TradeOrderHandler lookups below.
        server = LoginTest.startLoggedOut(app);
        LoginTest.logIn(app, "100001", "a1234567");
    }

    @After
    public void tearDown() {
        LoginTest.stopWhenQuiet(server);
    }

    /** The password screen as FundFixedPayActivity starts it, for a deposit paid by bank card. */
    private FundFixedPurchasePwdActivity payScreen(String code, String name, double amount) {
        // Card payment is the default; only the cash-treasure tests pass "800".
        return payScreen(code, name, amount, "bankcard");
    }

    /** The password screen for a deposit paid by the given way ("800" 活期宝, "bankcard"). */
    private FundFixedPurchasePwdActivity payScreen(String code, String name, double amount, String payment) {
        // The amount goes in as a double (5000) and the result screen's intent carries it as the
        // text "5000.00", which the first test asserts.
        Intent intent = new Intent(app, FundFixedPurchasePwdActivity.class)
                .putExtra("fund", new Fund(name, code))
                .putExtra("CODE", code)
                .putExtra("AMOUNT", amount)
                .putExtra("ACCOUNT", "A100001")
                .putExtra("BANK", "工商银行")
                .putExtra("PAYMENT", payment)
                .putExtra("BANK_CODE", "002");
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been sent when it returns.
        return Robolectric.buildActivity(FundFixedPurchasePwdActivity.class, intent).setup().get();
    }

    /**
     * Returns the result screen's intent, or null when the screen started no result screen; the
     * wrong-password and refused-deposit tests rely on that null.
     */
    private Intent pay(FundFixedPurchasePwdActivity screen, String password) {
        ((EditText) screen.findViewById(ViewIds.et_pwd)).setText(password);
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        // The wait must come before reading the started intents, because the result screen can
        // only be started once the reply has been handled.
        LoginTest.await(() -> LoginTest.answered(screen));
        return started(screen, FundFixedFundPurchaseResultActivity.class);
    }

    /** The screen's started intent for the given screen, if any (the gesture lock may open too). */
    private static Intent started(android.app.Activity screen, Class<?> target) {
        // Matches by class name, so a screen opened by name (see REDEMPTION) and one opened by
        // class are found the same way.
        return started(screen, target.getName());
    }

    private static Intent started(android.app.Activity screen, String target) {
        // Each getNextStartedActivity call removes one intent, so non-matching intents such as the
        // gesture lock are consumed. Asking twice for the same target returns null the second
        // time.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && target.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Reached when the queue empties without a match, including when nothing was started at
        // all.
        return null;
    }

    private FundFixedHomeActivity home() {
        // Answers are held while the screen is built and released afterwards, so the replies
        // arrive only after the screen has resumed.
        Runnable release = server.hold();
        FundFixedHomeActivity home = Robolectric.buildActivity(FundFixedHomeActivity.class).setup().get();
        release.run();
        // An empty "desirable" figure means the assets answer has not been shown yet; once it has
        // text, the other home-screen figures are filled too.
        LoginTest.await(() -> !"".equals(text(home, CentralisResourceIds.fixed_content_current_desirable)));
        return home;
    }

    private static String text(android.app.Activity screen, int id) {
        // getText returns a CharSequence; String.valueOf turns it into a String that assertEquals
        // can compare with a literal.
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    @Test
    public void aDepositIsAcceptedAndCountedOnTheHomeScreen() {
        // Paid by card with the right password, so the service accepts it and the result screen is
        // started.
        Intent result = pay(payScreen("900002", "远山稳利债券", 5000), "a1234567");

        assertEquals(FundFixedFundPurchaseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("900002", result.getStringExtra("CODE"));
        assertEquals("远山稳利债券", result.getStringExtra("NAME"));
        assertEquals("5000.00", result.getStringExtra("AMOUNT"));
        assertEquals("工商银行", result.getStringExtra("BANK"));
        // The server keeps one dqb holding for the user with vol 5000, the amount paid.
        assertEquals(5000, server.area(PalmHandler.class).of("100001", "dqb").get(0).vol, 0.001);
        // falling due within a week: the home screen's tip names it
        PalmHandler palm = server.area(PalmHandler.class);
        // A freshly paid deposit is not due yet; moving its expiry to three days from today puts
        // it inside the home screen's due-soon tip.
        palm.of("100001", "dqb").get(0).expireDate = palm.today.plusDays(3).toString();

        FundFixedHomeActivity home = home();
        LoginTest.await(() -> home.findViewById(CentralisResourceIds.rlHintFixedHome).getVisibility() == View.VISIBLE);
        // With the seeded date, the tip reads the fund name, the amount with two decimals and
        // today + 3 days in ISO form.
        assertEquals("您的远山稳利债券5000.00元将于" + palm.today.plusDays(3) + "到期", text(home, CentralisResourceIds.tvTradeMainHint));
        assertEquals("5000.00", text(home, CentralisResourceIds.fund_all_asserts));
        // not due yet: nothing can be taken out
        assertEquals("0.00 元", text(home, CentralisResourceIds.fixed_content_current_desirable));
        // The whole 5000 counts as not yet withdrawable, and the total assets figure above matches
        // it.
        assertEquals("5000.00 元", text(home, CentralisResourceIds.fixed_content_current_unuseable));
        // with a holding listed, the no-fund view is hidden
        LoginTest.await(() -> home.findViewById(CentralisResourceIds.textView_noFund).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(CentralisResourceIds.textView_noFund).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real size
    public void theHomeScreenSplitsDueAndNotDueDepositsAndExpectsTheirProfitAtTheDueDates() {
        // Holdings are seeded straight into the server, so no payment screens run in this test.
        PalmHandler palm = server.area(PalmHandler.class);
        // 5000 deposited a term (90 days) ago falls due today; 3000 deposited today is not due
        PalmHandler.Holding due = palm.hold("100001", "900002", 5000);
        due.registerDate = palm.today.minusDays(90);
        due.expireDate = palm.today.toString();
        // This deposit keeps the default dates the server gives it, so it is not due.
        palm.hold("100001", "900002", 3000);

        FundFixedHomeActivity home = home();
        // Both deposits are counted in the total: 5000 due + 3000 not due = 8000.00, split into
        // the two figures below.
        assertEquals("8000.00", text(home, CentralisResourceIds.fund_all_asserts));
        assertEquals("5000.00 元", text(home, CentralisResourceIds.fixed_content_current_desirable));
        assertEquals("3000.00 元", text(home, CentralisResourceIds.fixed_content_current_unuseable));
        // 4.2% a year over 90 days: 51.78 + 31.07
        assertEquals("82.85 元", text(home, CentralisResourceIds.fixed_content_estimates_sum_value));
        // both deposits are listed, each row whole inside the list with its figures
        ListView list = (ListView) home.findViewById(CentralisResourceIds.listview_myProduct);
        // Rows are added after the answer arrives, so the test waits for both before counting
        // them.
        LoginTest.await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // The due deposit's row comes first and shows its amount with the due label on a second
        // line.
        assertEquals("5000.00\n到期", String.valueOf(((TextView) list.getChildAt(0).findViewById(CentralisResourceIds.fixed_home_list_item_availavle_num)).getText()));
        for (int i = 0; i < 2; i++) {
            // Needs real text measuring, hence the NATIVE graphics mode on this test.
            assertWhole(list, list.getChildAt(i), CentralisResourceIds.fixed_home_list_item_code_msg,
                    CentralisResourceIds.fixed_home_list_item_availavle_num, CentralisResourceIds.fixed_home_list_item_todate);
        }
    }

    /** The row lies inside the list, and each of its figures shows its whole text inside the row. */
    public static void assertWhole(ListView list, View row, int... figures) {
        // The row must sit fully within the list's visible height, top at or below 0 and bottom
        // within the height.
        assertTrue(row.getTop() >= 0 && row.getBottom() <= list.getHeight());
        for (int id : figures) {
            TextView figure = (TextView) row.findViewById(id);
            android.graphics.Rect r = new android.graphics.Rect();
            figure.getDrawingRect(r);
            ((android.view.ViewGroup) row).offsetDescendantRectToMyCoords(figure, r);
            // The laid-out text must also fit inside the view's height minus its padding, so a
            // figure whose lines are cut off fails even if the view itself fits.
            assertTrue(figure.getText().length() > 0 && r.top >= 0 && r.bottom <= row.getHeight()
                    && figure.getLayout().getHeight() <= figure.getHeight() - figure.getTotalPaddingTop() - figure.getTotalPaddingBottom());
        }
    }

    @Test
    public void aWrongPasswordKeepsTheScreenAndBuysNothing() {
        FundFixedPurchasePwdActivity screen = payScreen("900002", "远山稳利债券", 5000);
        // pay returns null here because no result screen is started.
        Intent result = pay(screen, "wrong000");

        assertNull(result);
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        // No dqb holding is created for the user.
        assertTrue(server.area(PalmHandler.class).of("100001", "dqb").isEmpty());
    }

    @Test
    public void aRefusedDepositShowsTheServicesReason() {
        // 50 is below the product's minimum; the dialog shows the service's own message with the
        // 100.00 floor.
        Intent result = pay(payScreen("900002", "远山稳利债券", 50), "a1234567");

        assertNull(result);
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "购买金额不能低于100.00元"));
        assertTrue(server.area(PalmHandler.class).of("100001", "dqb").isEmpty());
    }

    private FundFixedTradeQueryActivity tradeQuery(int expected) {
        // The list screen's first page request is answered only after the screen has resumed, as
        // in home().
        Runnable release = server.hold();
        FundFixedTradeQueryActivity query = Robolectric.buildActivity(FundFixedTradeQueryActivity.class).setup().get();
        release.run();
        // Waits both for enough records and for pageIndex to move past 1, which marks that the
        // first page has been handled.
        LoginTest.await(() -> query.records.size() >= expected && query.pageIndex > 1);
        return query;
    }

    @Test
    public void aDepositShowsInTheTradeQuery() {
        pay(payScreen("900002", "远山稳利债券", 5000), "a1234567");

        FundFixedTradeQueryActivity query = tradeQuery(1);
        assertEquals(1, query.records.size());
        assertEquals("5000.00", query.records.get(0).getAmount());
        assertEquals("远山稳利债券", query.records.get(0).getFundName());
        assertEquals("存款", query.records.get(0).getBusinType());
        // one page holds them all: the list ends with the period notice instead of "more"
        assertEquals("默认显示最近三个月数据，更多数据暂请通过网页端查询", String.valueOf(query.messageView.getText()));
    }

    @Test
    public void moreThanAPageLoadsTheRestWhenAsked() {
        PalmHandler palm = server.area(PalmHandler.class);
        // Seeds 25 records with amounts 100 to 124, more than one page holds.
        for (int i = 0; i < 25; i++) {
            palm.record("100001", "1", "900002", 100 + i);
        }
        // The first page holds 20 records, so tradeQuery(20) waits for exactly that page.
        FundFixedTradeQueryActivity query = tradeQuery(20);
        assertEquals(20, query.records.size());
        assertTrue(query.hasMore);
        assertEquals(View.VISIBLE, query.loadMoreButton.getVisibility());

        // The button asks for the next page, which brings the remaining 5.
        query.loadMoreButton.performClick();
        LoginTest.await(() -> query.records.size() == 25);
        assertEquals(25, query.records.size());
        // The record seeded first (i = 0, amount 100) comes last at index 24, so the records are
        // listed in reverse order of their creation.
        assertEquals("100.00", query.records.get(24).getAmount());
        assertTrue(!query.hasMore);
    }

    @Test
    public void aTabWithNoRecordsShowsTheEmptyNotice() {
        // The one seeded record is of type "1"; the second tab switches queryType to 2, which
        // lists none, so the empty notice shows.
        server.area(PalmHandler.class).record("100001", "1", "900002", 100);
        FundFixedTradeQueryActivity query = tradeQuery(1);

        ((NavigateBarNoAnim) query.findViewById(CentralisResourceIds.fixed_trade_query_layout_navbar)).clickButton(1);
        LoginTest.await(() -> query.tipLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, query.queryType);
        assertEquals(0, query.records.size());
        // With no records, the data block is hidden and only the tip layout stays.
        assertEquals(View.GONE, query.dataUpLayout.getVisibility());
        assertEquals("近三个月的交易记录为空", String.valueOf(query.nullAlertView.getText()));
    }

    /** The sell screen's first share row, once the holdings have come. */
    private View shareRow(FundFixedFundSellAndAppointActivity sell) {
        // The header view with the fund name appears only once the holdings answer has been
        // handled, so its presence marks the data as loaded.
        LoginTest.await(() -> sell.findViewById(CentralisResourceIds.tv_fixedfund_fundname_fundcode) != null);
        ListView shares = (ListView) sell.findViewById(CentralisResourceIds.listview_myAssets);
        // populateItems makes Robolectric create the list's child views, which getChildAt needs in
        // order to return a row.
        shadowOf(shares).populateItems();
        return shares.getChildAt(0);
    }

    @Test
    public void aHoldingIsSoldFromTheSellScreenByItsCard() {
        PalmHandler palm = server.area(PalmHandler.class);
        PalmHandler.Holding held = palm.hold("100001", "900002", 5000);
        // Freezing 1000 of the 5000 leaves 4000 available, the share that the redemption intent
        // carries below.
        held.frozen = 1000;
        // a deposit falls due at the end of its term (90 days): until then it is only booked for sale
        View fresh = shareRow(Robolectric.buildActivity(FundFixedFundSellAndAppointActivity.class).setup().get());
        assertEquals("未到期", String.valueOf(((TextView) fresh.findViewById(CentralisResourceIds.tv_tips)).getText()));
        assertEquals("预约卖出", String.valueOf(((TextView) fresh.findViewById(CentralisResourceIds.button_sell)).getText()));
        // A new holding is due 90 days after today, so the first screen offers a booked sale only.
        assertEquals(palm.today.plusDays(90).toString(), held.expireDate);

        // Moving the expiry to today turns the same holding due, and a new screen is built to show
        // the change.
        held.expireDate = palm.today.toString();
        FundFixedFundSellAndAppointActivity sell = Robolectric.buildActivity(FundFixedFundSellAndAppointActivity.class).setup().get();
        View due = shareRow(sell);
        assertEquals("远山稳利债券(900002)", text(sell, CentralisResourceIds.tv_fixedfund_fundname_fundcode));
        assertEquals(View.GONE, sell.noFundLayout.getVisibility());
        assertEquals("已到期", String.valueOf(((TextView) due.findViewById(CentralisResourceIds.tv_tips)).getText()));
        due.findViewById(CentralisResourceIds.button_sell).performClick();
        Intent[] redeem = new Intent[1];
        // The redemption screen is opened by name, so the test waits for that name among the
        // started intents.
        LoginTest.await(() -> (redeem[0] = started(sell, REDEMPTION)) != null);

        assertEquals(3, redeem[0].getIntExtra("business_module", 0));
        assertEquals(0, redeem[0].getIntExtra("sellway", -1));
        // The holding is handed over as a serialized AssetsData under the "assert" key.
        AssetsData hold = (AssetsData) redeem[0].getSerializableExtra("assert");
        assertEquals("900002", hold.getFundCode());
        assertEquals("远山稳利债券", hold.getFundName());
        assertEquals("4000.00", hold.getAvailableShare());
        // the card number keeps its last four digits
        assertEquals("3445", hold.getBankCardNo());

        // sold back to the card through the trade part's screens: the yuan leave the holding
        FundRedemptionPwdActivity pwd = toCard(redeem[0], "1500");
        assertEquals("900002", started(pwd, FundRedemptionResultActivity.class).getStringExtra("CODE"));
        assertEquals(3500, held.vol, 0.001);
        // kept as a withdrawal (QueryType 2, 取款) of 1500 yuan in the product's records
        assertEquals("2", palm.orders.get(0).type);
        // The order keeps the amount as text with two decimals.
        assertEquals("1500.00", palm.orders.get(0).amount);
    }

    /** 持有明细 with a due deposit on each of two cards: 卖出 offers both, and the second one picked is the one sold. */
    @Test
    public void theCardPickedOnTheHoldDetailIsTheOneSold() {
        PalmHandler palm = server.area(PalmHandler.class);
        palm.hold("100001", "900002", 5000).expireDate = palm.today.toString();
        // A second due holding on a different card, whose number ends in 8901.
        PalmHandler.Holding other = palm.hold("100001", "900002", 3000);
        other.expireDate = palm.today.toString();
        other.bankCardNo = "6222020200112238901";
        // the product's block as the sell screen's 点此查看更多 passes it (FixedFundSellStartListener)
        FixedFundAssetsFundHoldData due = new FixedFundAssetsFundHoldData();
        due.setFundCode("900002");
        due.setAvailVol("8000.00");
        due.setExpiredField(palm.today + "~" + palm.today);
        due.setClassname(FixedFundAssetsFundHoldData.RED);
        due.setNextExpireDate(palm.today.toString());
        FixedFundAssetsFundData fund = new FixedFundAssetsFundData();
        fund.getHoldFundList().add(due);
        FundFixedFundSellDetailActivity detail = open(FundFixedFundSellDetailActivity.class,
                new Intent(app, FundFixedFundSellDetailActivity.class).putExtra("FixedFundAssetsFundData", fund));
        ListView rows = (ListView) detail.findViewById(CentralisResourceIds.fixed_listview_fund_withdrawals);
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(CentralisResourceIds.button_sell).performClick();
        // the picker lists both cards; the second is tapped
        ListView[] cards = new ListView[1];
        // The card picker is a dialog; the wait ends only when the latest dialog has the card list
        // inside it.
        LoginTest.await(() -> ShadowDialog.getLatestDialog() != null
                && (cards[0] = (ListView) ShadowDialog.getLatestDialog().findViewById(CentralisResourceIds.sell_card_list)) != null);
        shadowOf(cards[0]).populateItems();
        // Position 1 is the second card, the one ending in 8901.
        cards[0].performItemClick(cards[0].getChildAt(1), 1, 1);

        AssetsData sold = (AssetsData) started(detail, REDEMPTION).getSerializableExtra("assert");
        assertEquals("8901", sold.getBankCardNo());
        // Only that card's 3000 is offered for sale, not the whole 8000.
        assertEquals("3000.00", sold.getAvailableShare());
    }

    @Test
    public void theSellScreensAllButtonFillsInTheCardsAvailableAmount() {
        // 全部 on the fixed-term sell screen fills in the available amount (DqbAvaVol) of the card selected.
        server.on("/Business/dqb/dqbwitbanks", r -> "{\"Success\":true,\"Data\":{\"FundCode\":\"900002\",\"FundName\":\"远山稳利债券\","
                + "\"MinSh\":\"100\",\"MinHold\":\"100\",\"Banks\":[{\"AccountNo\":\"A100001\",\"BankBranchCode\":\"0201\","
                + "\"BankCode\":\"002\",\"BankCardNo\":\"6222020200112233445\",\"DqbAvaVol\":\"4000.00\",\"BankState\":\"1\"}]}}");
        FundFixedFundSellNextActivity sell = open(FundFixedFundSellNextActivity.class, new Intent(app, FundFixedFundSellNextActivity.class)
                .putExtra("fundCode", "900002").putExtra("fundName", "远山稳利债券"));
        // selectedBank is set once the banks answer has been handled; clicking the button before
        // that would have no card to read from.
        LoginTest.await(() -> sell.selectedBank != null);
        sell.findViewById(CentralisResourceIds.btn_all_share).performClick();
        // The share field is filled with the chosen card's DqbAvaVol as given, "4000.00".
        assertEquals("4000.00", text(sell, CentralisResourceIds.edt_redemp_share));
    }

    /** Sells (or books) yuan to the card through the trade part's screens that the sell screen opened. */
    private FundRedemptionPwdActivity toCard(Intent redeem, String yuan) {
        FundRedemptionNextActivity ways = open(FundRedemptionNextActivity.class, redeem);
        View toCard = ways.findViewById(FundTradeIds.bank_container);
        // The bank row gets its click listener only after the screen's answer comes, so clicking
        // earlier would do nothing.
        LoginTest.await(toCard::hasOnClickListeners);
        toCard.performClick();
        // Each step opens the next screen from the intent the previous one started, so the trade
        // part's screens run in the order a user goes through them.
        FundRedemptionConfirmActivity confirm = open(FundRedemptionConfirmActivity.class, started(ways, FundRedemptionConfirmActivity.class));
        ((EditText) confirm.findViewById(FundTradeIds.f_redemption_amount_confirm)).setText(yuan);
        confirm.findViewById(FundTradeIds.f_redemption_confirm_btn).performClick();
        FundRedemptionPwdActivity pwd = open(FundRedemptionPwdActivity.class, started(confirm, FundRedemptionPwdActivity.class));
        ((EditText) pwd.findViewById(ViewIds.et_pwd)).setText("a1234567");
        pwd.findViewById(ViewIds.btn_comfirm).performClick();
        // The password screen finishes once the sale is accepted; returning earlier would let
        // callers read the server before it has the order.
        LoginTest.await(pwd::isFinishing);
        return pwd;
    }

    /** Opens a screen from its intent, holding the server's answers until it has resumed. */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // The hold is released right after setup, so the screen's replies arrive after it has
        // resumed.
        Runnable release = server.hold();
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        release.run();
        return screen;
    }

    private FundCancelAppointPreviewActivity cancelScreen(PalmHandler.Appointment booked) {
        // fixedfundjumpindex 1 opens the screen on its second tab, the list of booked sales.
        FundFixedFundSellAndAppointActivity list = Robolectric.buildActivity(FundFixedFundSellAndAppointActivity.class,
                new Intent(app, FundFixedFundSellAndAppointActivity.class).putExtra("fixedfundjumpindex", 1)).setup().get();
        LoginTest.await(() -> list.appointPlans.size() == 1);
        assertEquals(booked.serialNo, list.appointPlans.get(0).applySheetSerialNo);
        // The booked sale's bank is shown with the last four digits of its card.
        assertEquals("工商银行(3445)", list.appointPlans.get(0).relativeBank);

        ListView rows = (ListView) list.findViewById(CentralisResourceIds.pullableList);
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(CentralisResourceIds.button_cancel).performClick();
        Intent preview = started(list, FundCancelAppointPreviewActivity.class);
        // The preview screen gets the booking's serial number, and it is the serial that the
        // cancel refers to.
        assertEquals(booked.serialNo, preview.getStringExtra("key_serial_no"));
        return Robolectric.buildActivity(FundCancelAppointPreviewActivity.class, preview).setup().get();
    }

    @Test
    public void aBookedWithdrawalIsListedAndCancelled() {
        PalmHandler palm = server.area(PalmHandler.class);
        PalmHandler.Appointment booked = palm.appoint("100001", "900002", 2000);
        FundCancelAppointPreviewActivity cancel = cancelScreen(booked);

        ((EditText) cancel.findViewById(ViewIds.edittext_tradePassword)).setText("a1234567");
        cancel.findViewById(ViewIds.button_purchaseConfirm).performClick();
        LoginTest.await(cancel::isFinishing);
        // After the cancel the user has no bookings left, and the record tied to the booking is
        // marked as cancelled.
        assertTrue(palm.appointmentsOf("100001").isEmpty());
        // the trade query pages show the booking's record as cancelled
        assertEquals("已撤销", booked.order.state);
        // The first started intent must be the shared result screen.
        assertEquals(FundBaseResultActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelWithTheWrongPasswordKeepsTheBooking() {
        PalmHandler palm = server.area(PalmHandler.class);
        FundCancelAppointPreviewActivity cancel = cancelScreen(palm.appoint("100001", "900002", 2000));

        ((EditText) cancel.findViewById(ViewIds.edittext_tradePassword)).setText("wrong000");
        cancel.findViewById(ViewIds.button_purchaseConfirm).performClick();
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        // The booking stays and the screen stays open for another try.
        assertEquals(1, palm.appointmentsOf("100001").size());
        assertTrue(!cancel.isFinishing());
    }

    @Test
    public void withNoBookingThePlanTabSaysSo() {
        FundFixedFundSellAndAppointActivity plans = open(FundFixedFundSellAndAppointActivity.class,
                new Intent(app, FundFixedFundSellAndAppointActivity.class).putExtra("fixedfundjumpindex", 1));
        // Waits first for the appointment list request to be served, then for the layout to be
        // shown with a real height.
        LoginTest.await(() -> server.served().toString().contains("GetAppointmentList"));
        LoginTest.await(() -> plans.noFundLayout.isShown() && plans.noFundLayout.getHeight() > 0);
        assertTrue(plans.noFundLayout.isShown());
        // The layout's first child holds the notice text.
        assertEquals("暂无记录", String.valueOf(((TextView) plans.noFundLayout.getChildAt(0)).getText()));
    }

    private FundFixedFundPurchaseChooseActivity chooseScreen() {
        // made at the app's start; the product list screen takes it as it is
        StockQueryHelper.getInstance(app);
        Runnable release = server.hold();
        FundFixedFundPurchaseChooseActivity choose = Robolectric.buildActivity(FundFixedFundPurchaseChooseActivity.class).setup().get();
        release.run();
        // Waits until the product list's answer has filled the adapter before populating the rows.
        LoginTest.await(() -> choose.adapter.getCount() > 0);
        shadowOf(choose.listView).populateItems();
        return choose;
    }

    @Test
    public void theProductOnSaleOpensItsDepositScreen() {
        FundFixedFundPurchaseChooseActivity choose = chooseScreen();
        assertEquals(1, choose.adapter.getCount());

        choose.listView.getChildAt(0).findViewById(CentralisResourceIds.txt_fixedfund_handle).performClick();
        Intent next = started(choose, FundFixedFundPurchaseNextActivity.class);
        FixedFundChooseData product = (FixedFundChooseData) next.getSerializableExtra("FixedFundChooseData");
        assertEquals("900002", product.getFundCode());
        // The product carries the limits a deposit must keep: at least 100 and at most 500000.
        assertEquals(100, product.getDoubleMinSgInvested(), 0.001);
        assertEquals(500000, product.getDoubleMax(), 0.001);
    }

    @Test
    public void aDepositPaidFromTheCashTreasureLeavesItsBalance() {
        // Paid from the cash treasure ("800") instead of a card.
        assertEquals(FundFixedFundPurchaseResultActivity.class.getName(),
                pay(payScreen("900002", "远山稳利债券", 5000, "800"), "a1234567").getComponent().getClassName());
        // the next deposit offers what is left, and more than that is refused
        FundFixedFundPurchaseChooseActivity choose = chooseScreen();
        choose.listView.getChildAt(0).findViewById(CentralisResourceIds.txt_fixedfund_handle).performClick();
        FundFixedFundPurchaseNextActivity next = open(FundFixedFundPurchaseNextActivity.class, started(choose, FundFixedFundPurchaseNextActivity.class));
        LoginTest.await(() -> text(next, CentralisResourceIds.tv_hqb_balancetext).contains("元"));
        // The next deposit screen shows what is left of the cash treasure, formatted with a
        // thousands separator.
        assertEquals("可用余额:5,000.00元", text(next, CentralisResourceIds.tv_hqb_balancetext));
        // 6000 is more than the 5000 left, so the service refuses it and no result screen is
        // started.
        assertNull(pay(payScreen("900002", "远山稳利债券", 6000, "800"), "a1234567"));
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "活期宝余额不足"));
    }

    /** 撤单 on the home screen, as a user taps it: the 定期宝 cancel list, once its answer has come. */
    private FundWithdrawalsActivity cancelList(int expected) {
        FundFixedHomeActivity home = home();
        home.findViewById(CentralisResourceIds.fixed_content_withdrawals_btn).performClick();
        FundWithdrawalsActivity list = open(FundWithdrawalsActivity.class, started(home, FundWithdrawalsActivity.class));
        ListView rows = (ListView) list.findViewById(FundTradeIds.listview_fund_withdrawals);
        // When nothing is expected, the empty tip's appearance ends the wait; otherwise the wait
        // ends once the rows' adapter is set.
        LoginTest.await(() -> expected == 0 ? list.findViewById(FundTradeIds.txt_tip).isShown() : rows.getAdapter() != null);
        shadowOf(rows).populateItems();
        return list;
    }

    @Test
    public void aDepositPaidFromTheCashTreasureIsRevokedFromTheHomeScreen() throws Exception {
        pay(payScreen("900002", "远山稳利债券", 5000, "800"), "a1234567");
        TradeOrderHandler.Book book = server.area(TradeOrderHandler.class).book("100001");
        // After the 5000 deposit the cash treasure holds 5000.00.
        assertEquals("5000.00", book.cash().toPlainString());

        FundWithdrawalsActivity list = cancelList(1);
        View row = ((ListView) list.findViewById(FundTradeIds.listview_fund_withdrawals)).getChildAt(0);
        assertNotNull("the deposit is not listed", row);
        assertEquals("5000.00元", String.valueOf(((TextView) row.findViewById(FundTradeIds.txt_fund_withdrawals_money)).getText()));
        // Tapping cancel on the row opens a chooser for where the money goes back.
        row.findViewById(FundTradeIds.txt_fund_withdrawals_handle).performClick();
        // paid from 活期宝: the money can only go back there
        Dialog[] choose = new Dialog[1];
        LoginTest.await(() -> (choose[0] = CancelOrderTest.chooser()) != null);
        CancelOrderTest.tap(choose[0], "撤回到活期宝");
        FundWithdrawalsPwdActivity pwd = open(FundWithdrawalsPwdActivity.class, started(list, FundWithdrawalsPwdActivity.class));
        TradeSession.confirm(pwd, "a1234567");
        LoginTest.await(pwd::isFinishing);

        // The revoked 5000 returns to the cash treasure, bringing it back to 10000.00, and the
        // deposit's holding is removed.
        assertEquals("10000.00", book.cash().toPlainString());
        assertTrue(server.area(PalmHandler.class).of("100001", "dqb").isEmpty());
        // the revoked deposit leaves the list
        assertTrue(cancelList(0).findViewById(FundTradeIds.txt_tip).isShown());
    }

    @Test
    public void aDepositPartlyWithdrawnIsNoLongerOfferedForCancel() {
        pay(payScreen("900002", "远山稳利债券", 5000), "a1234567");
        PalmHandler palm = server.area(PalmHandler.class);
        // The deposit is made due so that part of it can be taken out.
        palm.of("100001", "dqb").get(0).expireDate = palm.today.toString();
        // 1000 taken out of the due deposit, as the sell screen's 卖出 does (the trade part's MakeRedemption)
        palm.sellFixed("100001", "S100001900002", 1000);

        // its cancel would pay back the whole 5000: the 撤单 list no longer offers it
        assertTrue(cancelList(0).findViewById(FundTradeIds.txt_tip).isShown());
    }

    @Test
    public void aDepositPartlyBookedForSaleIsNoLongerOfferedForCancel() {
        pay(payScreen("900002", "远山稳利债券", 2000), "a1234567");
        // 预约取出 on the home screen: 1200 of the deposit not due yet booked for sale (MakeAppointmentV2), which freezes them
        FundFixedHomeActivity home = home();
        home.findViewById(CentralisResourceIds.fixed_content_trade_withdrawl_appointment_btn).performClick();
        FundFixedFundSellAndAppointActivity sell = open(FundFixedFundSellAndAppointActivity.class, started(home, FundFixedFundSellAndAppointActivity.class));
        shareRow(sell).findViewById(CentralisResourceIds.button_sell).performClick();
        Intent[] redeem = new Intent[1];
        LoginTest.await(() -> (redeem[0] = started(sell, REDEMPTION)) != null);
        // The share row's sell button on a deposit not due yet leads to a booked sale of 1200
        // through the same trade screens as a card sale.
        toCard(redeem[0], "1200");
        // The booking keeps the 1200 as text with two decimals.
        assertEquals("1200.00", server.area(PalmHandler.class).appointmentsOf("100001").get(0).amount);

        // its cancel would pay back the whole 2000 while the booking stays: the 撤单 list no longer offers it
        assertTrue(cancelList(0).findViewById(FundTradeIds.txt_tip).isShown());
    }

    @Test
    public void aProductThatTakesNoDepositsCannotBeChosen() {
        // Once the fund takes no deposits, the product list shows it in state "5".
        server.funds.find("900002").canShengou = false;
        FundFixedFundPurchaseChooseActivity choose = chooseScreen();

        // only the states "0", "2" and "8" leave the buy button on
        assertEquals("5", ((FixedFundChooseData) choose.adapter.getItem(0)).getFundState());
        // The row stays listed, but its deposit button is disabled.
        assertTrue(!choose.listView.getChildAt(0).findViewById(CentralisResourceIds.txt_fixedfund_handle).isEnabled());
    }

    @Test
    public void withNothingHeldTheHomeScreenShowsTheNoFundView() {
        FundFixedHomeActivity home = home();
        // With no holdings the total is 0.00.
        assertEquals("0.00", text(home, CentralisResourceIds.fund_all_asserts));
        // both lists empty: the figures' block goes and the no-fund view stays
        LoginTest.await(() -> home.findViewById(CentralisResourceIds.data_up_layout).getVisibility() == View.GONE);
        // The data block is hidden only after the answers are handled, so the test waits for it
        // before checking.
        assertEquals(View.GONE, home.findViewById(CentralisResourceIds.data_up_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(CentralisResourceIds.textView_noFund).getVisibility());
    }
}
