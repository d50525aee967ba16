package com.elveza.android.fund.fundtrade.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.network.request.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Buy a fund. The buy screen finds the fund and the cash-treasure balance, the pay screen
 * takes the amount, the password screen sends it and the result screen shows what the service
 * accepted; the balance and the holding follow on the server (TradeSession drives the screens).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyFundTest {
    private TradeSession session;

    @Before
    public void setUp() throws Exception {
        session = new TradeSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void aPurchasePaidFromTheCashTreasureIsAcceptedAndHeld() {
        FundPurchasePwdActivity pwd = session.buy("900004", "1000");

        Intent result = TradeSession.started(pwd, FundPurchaseResultActivity.class);
        assertEquals("1000.00", result.getStringExtra("AMOUNT"));
        assertEquals("青禾成长混合", result.getStringExtra("NAME"));
        FundPurchaseResultActivity shown = session.open(FundPurchaseResultActivity.class, result);
        LinearLayout amountRow = (LinearLayout) shown.findViewById(FundTradeIds.line3);
        assertEquals("1000.00元", String.valueOf(((TextView) amountRow.findViewById(FundTradeIds.textView_value)).getText()));
        // paid from the cash treasure: its balance goes down; the amount less the fee that the pay
        // screen shows (1.50) buys at the fund's nav: 998.50 / 2.3170
        assertEquals(new BigDecimal("9000.00"), session.book().cash());
        assertEquals(new BigDecimal("430.94"), session.book().shares("900004"));
    }

    @Test
    public void aFundFoundByTheBuyPagesSearchGoesOnToItsBuyStep() {
        FundTradePurchaseMainActivity main = session.open(FundTradePurchaseMainActivity.class,
                new Intent(session.app, FundTradePurchaseMainActivity.class));
        EditText box = (EditText) main.findViewById(FundTradeIds.searchbox);
        ListView rows = (ListView) main.findViewById(FundTradeIds.search_list);
        box.setText("9000");
        LoginTest.await(() -> rows.getChildCount() == 6);
        box.setText("蓝筹");
        LoginTest.await(() -> rows.getChildCount() == 1);
        // the box and its results stay on screen while the page's lists hide
        assertTrue(box.isShown() && rows.isShown() && rows.getHeight() > 0);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals("900005", ((Fund) TradeSession.started(main, FundPurchaseActivity.class)
                .getSerializableExtra("fund")).getmFundCode());
    }

    @Test
    public void learningAboutTheCashTreasureOnItsFundsNoticeOpensItsHelpPage() throws Exception {
        // the global configuration, as the app's start fetches and saves it
        HttpRequest request = GlobalConfigManager.getInstance().buildConfigRequest(session.app, (short) 0);
        try (InputStream in = new URL(request.url).openStream()) {
            GlobalConfigManager.getInstance().saveConfig(session.app, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // and the 活期宝 funds, as the root screen's start brings them
        FundRequestManager.getInstance(session.app).requestCashBagData();
        LoginTest.await(() -> FixedDepositRepository.getInstance(session.app).containsXjb("900001"));
        FundTradePurchaseMainActivity main = session.open(FundTradePurchaseMainActivity.class,
                new Intent(session.app, FundTradePurchaseMainActivity.class));
        ListView rows = (ListView) main.findViewById(FundTradeIds.search_list);
        ((EditText) main.findViewById(FundTradeIds.searchbox)).setText("900001");
        LoginTest.await(() -> rows.getChildCount() == 1);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // a 活期宝 fund is bought on the 活期宝 page: the notice offers its help page
        assertTrue(PasswordTest.shows(ShadowDialog.getLatestDialog(), "“活期宝”所属产品"));
        LoginTest.clickButton(ShadowDialog.getLatestDialog(), "了解活期宝");
        Intent help = TradeSession.started(main, FundAdActivity.class);
        assertNotNull(help);
        try (InputStream in = new URL(help.getStringExtra("commonurl")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>了解活期宝</h1>"));
        }
    }

    @Test
    public void aWrongTradePasswordIsRefusedAndNothingIsBought() {
        FundPurchasePwdActivity pwd = session.pwdScreen(session.payScreen("900004"), "1000");
        TradeSession.confirm(pwd, "wrong000");
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));

        assertFalse(pwd.isFinishing());
        assertNull(TradeSession.started(pwd, FundPurchaseResultActivity.class));
        assertEquals(new BigDecimal("10000.00"), session.book().cash());
        assertNull(session.book().shares("900004"));
    }

    @Test
    public void anAmountBelowTheFundsMinimumStaysOnThePayScreen() {
        FundPurchasePayActivity pay = session.payScreen("900004");
        assertTrue(String.valueOf(pay.minValueView.getText()).contains("100.00"));
        // front-end charging (the list's charge type "0"): the fee of 1000 yuan at 1.5% and at its discount of one tenth
        TextView fees = (TextView) pay.findViewById(com.elveza.android.fund.fundtrade.R.id.textview_estimateFees);
        ((android.widget.EditText) pay.findViewById(com.elveza.android.fund.fundtrade.R.id.edittext_purchaseAmount)).setText("1000");
        LoginTest.await(() -> String.valueOf(fees.getText()).contains("省"));
        assertEquals("14.78元   1.50元   (省13.28元)", String.valueOf(fees.getText()));
        assertNull(session.pwdScreen(pay, "50"));
        assertFalse(session.server.served().contains("/Business/hqb/sgv2"));
    }
}
