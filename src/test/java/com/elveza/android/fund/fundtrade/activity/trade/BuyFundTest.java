package com.elveza.android.fund.fundtrade.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.R;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/**
 * Job 15: buy a fund. The buy screen finds the fund and the cash-treasure balance, the pay screen
 * takes the amount, the password screen sends it and the result screen shows what the service
 * accepted; the balance and the holding follow on the server.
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

    /** The buy screen for the fund, up to the pay screen it opens (past the risk warning). */
    private FundPurchasePayActivity payScreen(String code) {
        FundPurchaseActivity buy = session.open(FundPurchaseActivity.class,
                new Intent(session.app, FundPurchaseActivity.class).putExtra("fund", new Fund("", code)));
        RadioButton hqb = (RadioButton) buy.findViewById(FundTradeIds.radio_HQB);
        TextView name = (TextView) buy.findViewById(FundTradeIds.textview_fundName);
        LoginTest.await(() -> hqb.isChecked() && name.getText().length() > 0
                && com.elveza.android.fund.util.AppDataCache.getInstance().getCache().get("iRiskLevel") != null);
        assertEquals("青禾成长混合", String.valueOf(name.getText()));
        buy.findViewById(FundTradeIds.button_next).performClick();
        // the fund's risk (4) is above the customer's (3): a warning that lets the user go on
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(PasswordTest.shows(warning, "超出了您的风险承受能力"));
        LoginTest.clickButton(warning, "继续购买");
        Intent next = TradeSession.started(buy, FundPurchasePayActivity.class);
        assertEquals("800", next.getStringExtra("PAYMENT"));
        FundPurchasePayActivity pay = session.open(FundPurchasePayActivity.class, next);
        LoginTest.await(() -> String.valueOf(pay.minValueView.getText()).contains("购买金额不能低于"));
        return pay;
    }

    private FundPurchasePwdActivity pwdScreen(FundPurchasePayActivity pay, String amount) {
        ((EditText) pay.findViewById(R.id.edittext_purchaseAmount)).setText(amount);
        pay.findViewById(R.id.button_next).performClick();
        Intent next = TradeSession.started(pay, FundPurchasePwdActivity.class);
        return next == null ? null : session.open(FundPurchasePwdActivity.class, next);
    }

    @Test
    public void aPurchasePaidFromTheCashTreasureIsAcceptedAndHeld() {
        FundPurchasePwdActivity pwd = pwdScreen(payScreen("900004"), "1000");
        TradeSession.confirm(pwd, TradeSession.PASSWORD);
        LoginTest.await(pwd::isFinishing);

        Intent result = TradeSession.started(pwd, FundPurchaseResultActivity.class);
        assertEquals("1000.00", result.getStringExtra("AMOUNT"));
        assertEquals("青禾成长混合", result.getStringExtra("NAME"));
        FundPurchaseResultActivity shown = session.open(FundPurchaseResultActivity.class, result);
        LinearLayout amountRow = (LinearLayout) shown.findViewById(FundTradeIds.line3);
        assertEquals("1000.00元", String.valueOf(((TextView) amountRow.findViewById(FundTradeIds.textView_value)).getText()));
        // paid from the cash treasure: its balance goes down, the shares come at the fund's nav
        assertEquals(new BigDecimal("9000.00"), session.book().cash());
        assertEquals(new BigDecimal("431.59"), session.book().shares("900004"));
    }

    @Test
    public void aWrongTradePasswordIsRefusedAndNothingIsBought() {
        FundPurchasePwdActivity pwd = pwdScreen(payScreen("900004"), "1000");
        TradeSession.confirm(pwd, "wrong000");
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));

        assertFalse(pwd.isFinishing());
        assertNull(TradeSession.started(pwd, FundPurchaseResultActivity.class));
        assertEquals(new BigDecimal("10000.00"), session.book().cash());
        assertNull(session.book().shares("900004"));
    }

    @Test
    public void anAmountBelowTheFundsMinimumStaysOnThePayScreen() {
        FundPurchasePayActivity pay = payScreen("900004");
        assertTrue(String.valueOf(pay.minValueView.getText()).contains("100.00"));
        assertNull(pwdScreen(pay, "50"));
        assertFalse(session.server.served().contains("/Business/hqb/sgv2"));
    }
}
