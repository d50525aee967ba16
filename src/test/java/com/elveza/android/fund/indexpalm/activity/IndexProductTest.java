/*
 * Runs the index-product screens under Robolectric against a stub server with a logged-in account.
 * Each screen is built from the intent the previous one started, and the test checks both what the
 * screens show and what PalmHandler and TradeOrderHandler recorded. pay builds the purchase
 * password screen with a fixed set of extras, and started drains a screen's started intents to
 * find one target. open holds the server's answers until a screen has resumed, and loaded advances
 * the main looper step by step for screens whose loads wait on a timer.
 */
package com.elveza.android.fund.indexpalm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionConfirmActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionPwdActivity;
import com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionResultActivity;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.stub.PalmHandler;
import com.elveza.android.stub.TradeOrderHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The index product (指数宝): a purchase paid from the password screen is valued on the
 * product's home screen; the rules under the purchase and the redeem screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexProductTest {
    /** The sell screen of the trade part, which the redeem screen opens by name. */
    private static final String REDEMPTION = "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionNextActivity";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LoginTest.startLoggedOut(app);
        // the service list that the app applies at start (FundSplashReceiver): the trade query's web page
        UrlConfig.getInstance().saveUrlConfig(app, PrefsHelper.getPreferences(app).getString("fund_url_config", ""));
        LoginTest.logIn(app, "100001", "a1234567");
    }

    @After
    public void tearDown() {
        // Teardown goes through LoginTest.stopWhenQuiet here, where the ChangeCard and
        // ForgetPassword tests call server.stop directly.
        LoginTest.stopWhenQuiet(server);
    }

    /** The password screen as FundIndexPurchasePreviewActivity starts it (a purchase, not a subscription). */
    private Intent pay(double amount, String password) {
        return pay(amount, password, "bankcard");
    }

    /** As {@link #pay(double, String)}, paid by the given way ("800" 活期宝, "bankcard"). */
    private Intent pay(double amount, String password, String payment) {
        Intent intent = new Intent(app, FundIndexPurchasePwdActivity.class)
                .putExtra("fund", new Fund("青禾沪深300指数", "900003"))
                .putExtra("CODE", "900003")
                .putExtra("CHARGE", "A")
                .putExtra("AMOUNT", amount)
                .putExtra("ACCOUNT", "A100001")
                .putExtra("BANK", "工商银行")
                .putExtra("PAYMENT", payment)
                .putExtra("BANK_CODE", "002")
                .putExtra("CANRENGOU", false);
        // setup() resumes the screen before the password is typed; confirm sends it, and await
        // waits until the screen has handled the server's answer.
        FundIndexPurchasePwdActivity screen = Robolectric.buildActivity(FundIndexPurchasePwdActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(ViewIds.et_pwd)).setText(password);
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        LoginTest.await(() -> LoginTest.answered(screen));
        // This is null when the answer starts no result screen, as with a wrong password or too
        // little 活期宝 balance.
        return started(screen, FundIndexPurchaseResultActivity.class);
    }

    /** The screen's started intent for the given screen, if any (the gesture lock may open too). */
    private static Intent started(android.app.Activity screen, Class<?> target) {
        return started(screen, target.getName());
    }

    private static Intent started(android.app.Activity screen, String target) {
        // Each getNextStartedActivity call removes one intent from the queue, so every intent
        // before the match is consumed and a later call will not see it again; intents without a
        // component are passed over.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && target.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aWrongPasswordBuysNothing() {
        Intent result = pay(1246.5, "wrong000");

        assertNull(result);
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));
        // of("100001", "zsb") lists the trades the server recorded under that key for the account;
        // an empty list means no purchase went through.
        assertTrue(server.area(PalmHandler.class).of("100001", "zsb").isEmpty());
    }

    @Test
    public void aPurchaseShowsInTheTradeQueryAsAnApplication() {
        pay(1246.5, "a1234567");

        FundIndexQueryTransationActivity query = Robolectric.buildActivity(FundIndexQueryTransationActivity.class).setup().get();
        // The query loads in the background, so the test waits for exactly one application; the
        // amount then reads with two decimals and the type reads as 买入.
        LoginTest.await(() -> query.applyItems.size() == 1);
        assertEquals(1, query.applyItems.size());
        assertEquals("900003", query.applyItems.get(0).getFundCode());
        assertEquals("1246.50", query.applyItems.get(0).getAppAmount());
        assertEquals("买入", query.applyItems.get(0).getBusinType());
        assertEquals(1, query.applyPage.getTotalCount());
        // the application's row shows under the tabs
        android.widget.ListView rows = query.applyTable.findViewById(CentralisResourceIds.leftpartlist);
        LoginTest.await(() -> rows.getChildCount() == 1);
        // getGlobalVisibleRect returns true only when some part of the row is visible within its
        // window, so the row must have been laid out, not just added.
        assertTrue(rows.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private FundIndexPalmRedeemChooseActivity redeemScreen() {
        FundIndexPalmRedeemChooseActivity screen = Robolectric.buildActivity(FundIndexPalmRedeemChooseActivity.class).setup().get();
        // The button is polled for until it exists in the view tree, which happens only after the
        // screen has built its holding view.
        LoginTest.await(() -> screen.findViewById(CentralisResourceIds.btn_redeem_fund) != null);
        return screen;
    }

    @Test
    public void theRedeemScreenListsTheHoldingAndSellsItsFreeShares() {
        // A holding of 1246.5 at the net worth 1.2465 is 1000 shares; with 200 frozen, 800 are
        // free, which gives the 800.00/1000.00 shown and an available share of 800.00 in the sell
        // intent.
        server.area(PalmHandler.class).hold("100001", "900003", 1246.5).frozen = 200;
        FundIndexPalmRedeemChooseActivity screen = redeemScreen();

        assertEquals("青禾沪深300指数(900003)", text(screen, CentralisResourceIds.tv_fixedfund_fundname_fundcode));
        assertEquals("800.00/1000.00", text(screen, CentralisResourceIds.view_fixdfund_dqkq_cyzfe));
        assertEquals("1246.50", text(screen, CentralisResourceIds.view_fixedfund_fdsy));
        assertTrue(screen.findViewById(CentralisResourceIds.btn_redeem_fund).isEnabled());

        screen.findViewById(CentralisResourceIds.btn_redeem_fund).performClick();
        Intent sell = shadowOf(screen).getNextStartedActivity();
        assertEquals(REDEMPTION, sell.getComponent().getClassName());
        assertEquals(4, sell.getIntExtra("business_module", 0));
        AssetsData hold = (AssetsData) sell.getSerializableExtra("assert");
        assertEquals("900003", hold.getFundCode());
        assertEquals("800.00", hold.getAvailableShare());

        // redeemed to 活期宝 through the trade part's screens: the shares leave at the net worth 1.2465
        FundRedemptionNextActivity ways = open(FundRedemptionNextActivity.class, sell);
        View toCash = ways.findViewById(FundTradeIds.hqb_container);
        // The 活期宝 option is shown and wired up only after the redemption screen's own request has
        // been answered, so the test waits for both visibility and a click listener.
        LoginTest.await(() -> toCash.getVisibility() == View.VISIBLE && toCash.hasOnClickListeners());
        toCash.performClick();
        // Clicking it opens a dialog, and that dialog's normal-mode option starts the confirm
        // screen.
        ShadowDialog.getLatestDialog().findViewById(FundTradeIds.normal_mode_container).performClick();
        FundRedemptionConfirmActivity confirm = open(FundRedemptionConfirmActivity.class, started(ways, FundRedemptionConfirmActivity.class));
        // the sale goes on once the 活期宝 fund that takes the money is known (its name shows)
        TextView cashFund = (TextView) confirm.findViewById(FundTradeIds.f_redemption_hqb_name);
        LoginTest.await(() -> cashFund.getText().length() > 0);
        ((EditText) confirm.findViewById(FundTradeIds.f_redemption_amount_confirm)).setText("500");
        confirm.findViewById(FundTradeIds.f_redemption_confirm_btn).performClick();
        FundRedemptionPwdActivity pwd = open(FundRedemptionPwdActivity.class, started(confirm, FundRedemptionPwdActivity.class));
        ((EditText) pwd.findViewById(ViewIds.et_pwd)).setText("a1234567");
        pwd.findViewById(ViewIds.btn_comfirm).performClick();
        // The password screen finishes once the sale has gone through; only then is the result
        // intent in its queue.
        LoginTest.await(pwd::isFinishing);
        assertEquals("900003", started(pwd, FundRedemptionResultActivity.class).getStringExtra("CODE"));
        // The server recorded a single trade of 500 shares, the figure typed on the confirm
        // screen.
        assertEquals(500, server.area(PalmHandler.class).of("100001", "zsb").get(0).vol, 0.001);
        // 500 shares at 1.2465 are 623.25 yuan, paid into 活期宝
        assertEquals(new java.math.BigDecimal("10623.25"), server.area(TradeOrderHandler.class).book("100001").cash());
    }

    /** Opens a screen from its intent, holding the server's answers until it has resumed. */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // release runs right after setup(), so an answer to a request made in onCreate reaches the
        // screen only once it has resumed.
        Runnable release = server.hold();
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        release.run();
        return screen;
    }

    @Test
    public void noFreeSharesDisablesSellingAndAClosedFundRefusesIt() {
        PalmHandler.Holding held = server.area(PalmHandler.class).hold("100001", "900003", 1246.5);
        // With every share frozen, 0 of 1000 are free, so the free-share text reads 0.00/1000.00
        // and the button is disabled; sellable false is also set on the holding.
        held.frozen = held.vol;
        held.sellable = false;
        FundIndexPalmRedeemChooseActivity screen = redeemScreen();

        assertEquals("0.00/1000.00", text(screen, CentralisResourceIds.view_fixdfund_dqkq_cyzfe));
        assertFalse(screen.findViewById(CentralisResourceIds.btn_redeem_fund).isEnabled());
        // performClick calls the listener even on a disabled view, so this reaches the screen's
        // own refusal: a dialog appears and no redemption intent is started.
        screen.findViewById(CentralisResourceIds.btn_redeem_fund).performClick();
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "该基金不能赎回"));
        assertNull(started(screen, REDEMPTION));
    }

    /**
     * These overloads read a TextView from a screen or from a list row as a String, so it can be
     * compared with assertEquals.
     */
    private static String text(android.app.Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    @Test
    public void aPurchaseIsAcceptedAndValuedOnTheHomeScreen() throws Exception {
        Intent result = pay(1246.5, "a1234567");

        assertEquals(FundIndexPurchaseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("900003", result.getStringExtra("CODE"));
        assertEquals("青禾沪深300指数", result.getStringExtra("NAME"));
        assertEquals("1246.50", result.getStringExtra("AMOUNT"));
        // 1246.50 less its fee (0.15%, 1.87) at the net worth 1.2465 buys 998.50 shares
        assertEquals(998.5, server.area(PalmHandler.class).of("100001", "zsb").get(0).vol, 0.001);

        FundIndexPalmHomeActivity home = Robolectric.buildActivity(FundIndexPalmHomeActivity.class).setup().get();
        // 1246.50 less the 1.87 fee leaves 998.50 shares, worth 998.50 × 1.2465 = 1244.63, so the
        // assets read 1244.63 and the estimated gain reads -1.87.
        loaded(() -> "1244.63".equals(text(home, CentralisResourceIds.fund_all_asserts)));
        assertEquals("1244.63", text(home, CentralisResourceIds.fund_all_asserts));
        assertEquals("-1.87", text(home, CentralisResourceIds.fund_index_palm_content_estimates_sum_value));

        // 交易记录 opens the trade query's web page, which lists the purchase
        home.findViewById(CentralisResourceIds.fund_index_palm_content_trade_search_btn).performClick();
        Intent records = started(home, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        assertEquals(4, records.getIntExtra("html5type", 0));
        FundAdActivity web = Robolectric.buildActivity(FundAdActivity.class, records).setup().get();
        // The WebView is found by searching the window's view tree; fetch then requests the URL it
        // last loaded, and the page must contain the purchase as a table row.
        String address = shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
        String page = fetch(address);
        assertTrue(page, page.contains("<td>青禾沪深300指数</td><td>指数宝买入</td><td>1246.50元</td>"));
    }

    /** While trading, the price bar's next quote shows an index that moved, though the first index did not. */
    @Test
    public void theHomeScreensPriceBarShowsAMoveOfItsSecondIndex() {
        // the market's clock as the quote server's start packet sets it (FundRootActivity): a Friday at 10:00, in trading
        MarketTimeUtil.setBaseDate(20240105, 100000);
        try {
            // the index server's answers, each a second later: 上证指数 the same, 深证成指 a point higher each time
            java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
            // replace swaps the server's answer for this path; n counts requests, so each answer's
            // time is n seconds after 10:00 and 深证成指 rises by a point each time: n = 1 gives
            // 9631.45, n = 2 gives 9632.45.
            server.replace("/EM_Finance2014NumericApplication/JS.aspx", request -> {
                int n = asked.incrementAndGet();
                String time = String.format(java.util.Locale.ROOT, "2024-01-05 10:%02d:%02d", n / 60, n % 60);
                return "callback([\"1,000001,上证指数,3050.12,1.00,0.03%," + time + "\",\"2,399001,深证成指," + (9630 + n)
                        + ".45," + (2 + n) + ".00,0.02%," + time + "\",\"2,399006,创业板指,1850.30,3.00,0.16%," + time + "\"])";
            });
            FundIndexPalmHomeActivity home = Robolectric.buildActivity(FundIndexPalmHomeActivity.class).setup().get();
            TextView second = (TextView) home.findViewById(CentralisResourceIds.stockinfo).findViewById(ViewIds.infoprice2);
            // The first answer has arrived once the second index's price ends in .45; that text is
            // kept to compare with the next answer.
            loaded(() -> second.getText().toString().endsWith(".45"));
            String first = second.getText().toString();

            // the bar's next request (every 7 seconds while trading)
            loaded(() -> !first.equals(second.getText().toString()));
            assertNotEquals(first, second.getText().toString());
        } finally {
            // back to the market's clock now, as the app's next start sets it
            java.text.SimpleDateFormat hk = new java.text.SimpleDateFormat("yyyyMMdd HHmmss", java.util.Locale.ROOT);
            // setBaseDate changes static state, so the finally block resets it to the present time
            // in Hong Kong, split into the two integers it takes; 09:30:00, for example, parses to
            // 93000, in the same form as the 100000 used above.
            hk.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
            String[] now = hk.format(new java.util.Date()).split(" ");
            MarketTimeUtil.setBaseDate(Integer.parseInt(now[0]), Integer.parseInt(now[1]));
        }
    }

    /**
     * Waits for the home screen's load: it starts when its pull-to-refresh spinner has shown for
     * 800 ms (the clock moves on while the answers come back on the app's request threads).
     */
    private static void loaded(java.util.function.BooleanSupplier done) {
        // Polls for up to 15 seconds of real time: each round moves the main looper's clock on by
        // 100 ms and runs whatever is due, then sleeps 20 ms so that answers on request threads
        // can arrive; on timeout it returns quietly and the caller's assertion fails.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again rather than dropped, and the loop keeps going
                // until the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real size
    public void theHomeScreenListsEveryHoldingWhole() {
        server.area(PalmHandler.class).hold("100001", "900003", 1246.5);
        server.area(PalmHandler.class).hold("100001", "900006", 800);

        FundIndexPalmHomeActivity home = Robolectric.buildActivity(FundIndexPalmHomeActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) home.findViewById(CentralisResourceIds.listview_myProduct);
        loaded(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // Two holdings give two rows, and the second row must be the second holding added.
        assertEquals("900006", text(list.getChildAt(1), CentralisResourceIds.fixed_home_list_item_code));
        for (int i = 0; i < 2; i++) {
            // FixedTermTest.assertWhole is applied to each row, given the list, the row and the
            // ids of the row's text views.
            com.elveza.android.fund.fixedpalm.activity.FixedTermTest.assertWhole(list, list.getChildAt(i),
                    CentralisResourceIds.fixed_home_list_item_code_msg, CentralisResourceIds.fixed_home_list_item_code,
                    CentralisResourceIds.availavle_num, CentralisResourceIds.hold_num,
                    CentralisResourceIds.fixed_home_list_item_todate, CentralisResourceIds.textView_handle);
        }
    }

    @Test
    public void theBuyScreenSumsUpTheFundWithItsChargeMethod() throws Exception {
        // the fund list that the start-up service brings
        com.elveza.android.fund.fundtrade.TradeSession.loadFundList(app, "900003");

        FundIndexPurchaseActivity buy = open(FundIndexPurchaseActivity.class,
                new Intent(app, FundIndexPurchaseActivity.class).putExtra("fund", new Fund("青禾沪深300指数", "900003")));
        LoginTest.await(() -> text(buy, CentralisResourceIds.textView_fundDetails).length() > 0);
        // The summary joins the fund type, the risk level and the charge method with " / ".
        assertEquals("指数型 / 中高风险 / 前端收费", text(buy, CentralisResourceIds.textView_fundDetails));
        // no discount for paying from 活期宝: no empty band under the summary
        LoginTest.await(() -> text(buy, CentralisResourceIds.hqb_hint).length() > 0);
        // isShown is false when the view or any of its ancestors is not VISIBLE.
        assertFalse(buy.findViewById(CentralisResourceIds.hqb_discount).isShown());
    }

    @Test
    public void aPurchasePaidFromTheCashTreasureLeavesItsBalance() throws Exception {
        assertEquals(FundIndexPurchaseResultActivity.class.getName(), pay(1246.5, "a1234567", "800").getComponent().getClassName());
        // the next purchase offers what is left, and more than that is refused
        com.elveza.android.fund.fundtrade.TradeSession.loadFundList(app, "900003");
        FundIndexPurchaseActivity buy = open(FundIndexPurchaseActivity.class,
                new Intent(app, FundIndexPurchaseActivity.class).putExtra("fund", new Fund("青禾沪深300指数", "900003")));
        LoginTest.await(() -> text(buy, CentralisResourceIds.hqb_balance).contains("元"));
        // The 活期宝 balance starts at 10000.00, and the 1246.50 purchase paid from it leaves
        // 8753.50.
        assertEquals("可用余额:8753.50元", text(buy, CentralisResourceIds.hqb_balance));
        // A 9000 purchase is more than the 8753.50 left, so no result screen starts and the
        // balance dialog shows instead.
        assertNull(pay(9000, "a1234567", "800"));
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "活期宝余额不足"));
    }

    /** The page at the address, as a browser asks for it (the part after "#" is not sent). */
    private static String fetch(String address) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            // readAllBytes reads the whole body, which is decoded as UTF-8 so that the Chinese
            // cells of the table compare as text.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static android.webkit.WebView webView(View view) {
        // This is a depth-first search that returns the first WebView in the tree, or null when
        // there is none.
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
