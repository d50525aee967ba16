/*
 * Drives the sell flow against a TradeSession seeded with 1000 shares of 900004, with a cash
 * balance that the tests read as 10000.00. Each step is opened from the Intent that the previous
 * screen started (TradeSession.started), in this order: holdings list, then the ways to take the
 * money (bank card, cash treasure, or another fund), then the confirm screen where shares are
 * typed, then the password screen. Results are read back from the server-side book through
 * session.book(). The tests cover the share limit and where its hint sits, the all-round
 * transfer's buy step, a sale to the card, a wrong password, and a share count above the holding
 * that the service refuses.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.EditText;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.fundtrade.activity.transfer.FundTransferConfirmActivity;
import com.elveza.android.fund.fundtrade.activity.transfer.almighty.FundTransferAlmightBuyActivity;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.util.RedemptionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

/**
 * Sell a fund held. The sell list shows the holding, the way back to the bank card is
 * chosen, the shares are entered and the password screen sends the sale; the server's holding
 * goes down by them.
 */
@RunWith(RobolectricTestRunner.class)
public class SellFundTest {
    /**
     * Created anew in setUp for each test and stopped in tearDown.
     */
    private TradeSession session;

    @Before
    public void setUp() throws Exception {
        // 2317 yuan at the nav of 2.3170: 1000 shares
        session = new TradeSession().holding("900004", "2317");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Shares are passed as text because they are typed into the EditText and must come back
     * unchanged in the next screen's "share" extra.
     */
    private FundRedemptionPwdActivity pwdScreen(String shares) {
        FundRedemptionActivity list = session.open(FundRedemptionActivity.class, new Intent(session.app, FundRedemptionActivity.class));
        // The list fills from the server's answer, so this waits for the single seeded holding to
        // appear.
        LoginTest.await(() -> list.assetsList.size() == 1);
        AssetsData held = list.assetsList.get(0);
        assertEquals("900004", held.getFundCode());
        // 2317 yuan at a nav of 2.3170 gives 1000 shares, which the list shows to two decimals.
        assertEquals("1000.00", held.getAvailableShare());

        // as the holding's sell button does (FundMyAssertDetailActivity)
        RedemptionHelper.startRedemptionNext(list, 1, held);
        // TradeSession.started returns the Intent that the list started for that class, and
        // opening it builds the next screen the way the app would.
        FundRedemptionNextActivity ways = session.open(FundRedemptionNextActivity.class, TradeSession.started(list, FundRedemptionNextActivity.class));
        View toCard = ways.findViewById(FundTradeIds.bank_container);
        // The click listeners are wired only after the redemption info arrives, so a click made
        // earlier would do nothing.
        LoginTest.await(() -> ways.redeemInfo != null && toCard.hasOnClickListeners());
        // other funds are on sale: the sale may buy one of them at once (the all-round transfer)
        View other = ways.findViewById(FundTradeIds.other_container);
        assertEquals(View.VISIBLE, other.getVisibility());
        // Robolectric's getNextStartedActivity takes this start off its queue, and the buy screen
        // is only checked, never opened, so the test stays on the ways screen for the card click.
        other.performClick();
        assertEquals(FundTransferAlmightBuyActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(ways).getNextStartedActivity().getComponent().getClassName());
        toCard.performClick();

        FundRedemptionConfirmActivity confirm = session.open(FundRedemptionConfirmActivity.class,
                TradeSession.started(ways, FundRedemptionConfirmActivity.class));
        ((EditText) confirm.findViewById(FundTradeIds.f_redemption_amount_confirm)).setText(shares);
        // The confirm button starts the password screen and passes along the typed shares.
        confirm.findViewById(FundTradeIds.f_redemption_confirm_btn).performClick();
        Intent next = TradeSession.started(confirm, FundRedemptionPwdActivity.class);
        assertEquals(shares, next.getStringExtra("share"));
        return session.open(FundRedemptionPwdActivity.class, next);
    }

    /**
     * Uses the cash-treasure route, whose own amount rules are checked live on the confirm screen.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text's real size
    public void aSaleToTheCashTreasureTakesUpToTheSharesHeld() {
        FundRedemptionActivity list = session.open(FundRedemptionActivity.class, new Intent(session.app, FundRedemptionActivity.class));
        LoginTest.await(() -> list.assetsList.size() == 1);
        RedemptionHelper.startRedemptionNext(list, 1, list.assetsList.get(0));
        FundRedemptionNextActivity ways = session.open(FundRedemptionNextActivity.class, TradeSession.started(list, FundRedemptionNextActivity.class));
        View toCash = ways.findViewById(FundTradeIds.hqb_container);
        LoginTest.await(() -> ways.redeemInfo != null && toCash.hasOnClickListeners());
        toCash.performClick();
        // The cash-treasure choice opens a dialog, and its normal-mode option is what starts the
        // confirm screen.
        ways.selectDialog.findViewById(FundTradeIds.normal_mode_container).performClick();

        FundRedemptionConfirmActivity confirm = session.open(FundRedemptionConfirmActivity.class,
                TradeSession.started(ways, FundRedemptionConfirmActivity.class));
        // the rules of a sale to 活期宝 (GetMinRedemption2Hqb) arrive
        LoginTest.await(() -> confirm.isBankCard);
        EditText shares = (EditText) confirm.findViewById(FundTradeIds.f_redemption_amount_confirm);
        // The limit includes the full holding: 400 and exactly 1000 keep the button enabled, while
        // 1000.01 disables it.
        shares.setText("400");
        assertTrue(confirm.confirmButton.isEnabled());
        shares.setText("1000");
        assertTrue(confirm.confirmButton.isEnabled());
        shares.setText("1000.01");
        assertFalse(confirm.confirmButton.isEnabled());
        // and says why under the amount, above the 卖出 bar, without scrolling (a 320x470 screen)
        ShadowLooper.idleMainLooper();
        Rect hint = new Rect();
        Rect bar = new Rect();
        assertTrue(confirm.amountHintView.getText().toString().startsWith("超过可用份额"));
        assertTrue(confirm.amountHintView.getGlobalVisibleRect(hint) && confirm.confirmButton.getGlobalVisibleRect(bar));
        // A visible height equal to the view's own height means the hint is not clipped, and a
        // bottom at or above the bar's top means the button does not cover it.
        assertTrue(hint + " " + bar, hint.height() == confirm.amountHintView.getHeight() && hint.bottom <= bar.top);
    }

    /** The view on screen showing text, or null. */
    private static View showing(View v, String text) {
        // getGlobalVisibleRect returns false for a view that is off screen or clipped away, so
        // only text that is actually visible counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        // The instanceof check sits in the loop condition, so leaf views skip the loop; the search
        // is depth-first and returns the first match in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = showing(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theAllRoundTransferListsFundsAndAPickedFundOpensTheBuyStep() {
        // 卖基金, 卖出, 卖出并买入其他基金 (a conversion)
        FundRedemptionActivity list = session.open(FundRedemptionActivity.class, new Intent(session.app, FundRedemptionActivity.class));
        LoginTest.await(() -> list.assetsList.size() == 1);
        RedemptionHelper.startRedemptionNext(list, 1, list.assetsList.get(0));
        FundRedemptionNextActivity ways = session.open(FundRedemptionNextActivity.class, TradeSession.started(list, FundRedemptionNextActivity.class));
        View other = ways.findViewById(FundTradeIds.other_container);
        LoginTest.await(() -> ways.redeemInfo != null && other.hasOnClickListeners());
        other.performClick();
        FundTransferAlmightBuyActivity buy = session.open(FundTransferAlmightBuyActivity.class,
                TradeSession.started(ways, FundTransferAlmightBuyActivity.class));

        // the 热销 list shows the funds on sale, the best year's gain first
        View screen = buy.getWindow().getDecorView();
        LoginTest.await(() -> showing(screen, "青禾成长混合") != null);
        assertNotNull(showing(screen, "青禾成长混合"));
        // a fund found by the search opens the buy step once the service says it takes money in
        ((EditText) buy.findViewById(FundTradeIds.searchbox)).setText("蓝筹");
        ListView results = (ListView) buy.findViewById(FundTradeIds.search_list);
        LoginTest.await(() -> showing(results, "远山蓝筹股票") != null);
        assertNotNull(showing(results, "远山蓝筹股票"));
        // Clicks the first result by its position, so no row view is needed.
        results.performItemClick(null, 0, 0);
        Intent[] next = new Intent[1];
        // The confirm screen starts only after the GetFundInfo answer comes back, so this waits
        // for it and then checks that the request was served.
        LoginTest.await(() -> (next[0] = TradeSession.started(buy, FundTransferConfirmActivity.class)) != null);
        assertTrue(session.server.served().contains("/Business/home/GetFundInfo"));
        assertEquals("900005", ((com.elveza.android.fund.bean.FundInfo) next[0].getParcelableExtra("to")).getCode());
    }

    @Test
    public void sharesSoldBackToTheBankCardLeaveTheHolding() {
        FundRedemptionPwdActivity pwd = pwdScreen("400");
        TradeSession.confirm(pwd, TradeSession.PASSWORD);
        LoginTest.await(pwd::isFinishing);

        Intent result = TradeSession.started(pwd, FundRedemptionResultActivity.class);
        assertEquals("900004", result.getStringExtra("CODE"));
        // 1000 minus 400 leaves 600; compareTo ignores scale, so 600 and 600.00 count as equal.
        assertEquals(0, new BigDecimal("600.00").compareTo(session.book().shares("900004")));
        // back to the card: the cash treasure is not paid
        assertEquals(new BigDecimal("10000.00"), session.book().cash());
    }

    @Test
    public void aWrongTradePasswordSellsNothing() {
        FundRedemptionPwdActivity pwd = pwdScreen("400");
        TradeSession.confirm(pwd, "wrong000");
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));

        assertFalse(pwd.isFinishing());
        // Null means the result screen was never started.
        assertNull(TradeSession.started(pwd, FundRedemptionResultActivity.class));
        assertEquals(0, new BigDecimal("1000.00").compareTo(session.book().shares("900004")));
    }

    @Test
    public void moreSharesThanHeldAreRefusedByTheService() {
        // On the card route, 1500 (more than the 1000 held) still reaches the password screen, so
        // the refusal tested here comes from the service.
        FundRedemptionPwdActivity pwd = pwdScreen("1500");
        TradeSession.confirm(pwd, TradeSession.PASSWORD);
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "可用份额不足"));

        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "可用份额不足"));
        assertEquals(0, new BigDecimal("1000.00").compareTo(session.book().shares("900004")));
    }
}
