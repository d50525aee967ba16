package com.elveza.android.fund.fundtrade.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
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
 * Convert shares of a fund held into another fund. The from-list offers the holding, the
 * to-list the funds it can go into, the confirm screen takes the shares and the password screen
 * sends them; both holdings follow on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertFundTest {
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

    private FundTransferPwdActivity pwdScreen(String shares) {
        FundTransferFromActivity from = session.open(FundTransferFromActivity.class, new Intent(session.app, FundTransferFromActivity.class));
        LoginTest.await(() -> from.transferables.size() == 1);
        shadowOf(from.transferListView).populateItems();
        from.transferListView.findViewById(FundTradeIds.fund_transfer_pos_btn).performClick();

        FundTransferToActivity to = session.open(FundTransferToActivity.class, TradeSession.started(from, FundTransferToActivity.class));
        LoginTest.await(() -> to.riskLoaded && to.destinations.size() > 0);
        tapRow((ListView) to.findViewById(FundTradeIds.fund_transfer_to_list), FundTradeIds.fund_transfer_des_code, "900005");
        // 900005 is of risk 5, above the customer's 3
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(PasswordTest.shows(warning, "超出了您的风险承受能力"));
        LoginTest.clickButton(warning, "继续购买");

        FundTransferConfirmActivity confirm = session.open(FundTransferConfirmActivity.class,
                TradeSession.started(to, FundTransferConfirmActivity.class));
        LoginTest.await(() -> confirm.bankList.size() == 1);
        assertEquals("900005", confirm.fundInfo.getCode());
        ((EditText) confirm.findViewById(FundTradeIds.fund_transfer_confirm_amount)).setText(shares);
        // the shares pass the rules of the answer (AmountTextWatcher)
        assertTrue(confirm.confirmButton.isEnabled());
        confirm.confirmButton.performClick();
        return session.open(FundTransferPwdActivity.class, TradeSession.started(confirm, FundTransferPwdActivity.class));
    }

    /**
     * Taps the list row whose view id shows text where a finger lands on it: the row's own view
     * takes the tap, inside the group-header wrapper that the list puts around it.
     */
    private static void tapRow(ListView list, int id, String text) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(id);
            if (shown != null && text.contentEquals(((TextView) shown).getText())) {
                while (!shown.hasOnClickListeners()) {
                    shown = (View) shown.getParent();
                }
                shown.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void sharesMoveIntoTheChosenFundAtBothNavs() {
        FundTransferPwdActivity pwd = pwdScreen("400");
        TradeSession.confirm(pwd, TradeSession.PASSWORD);
        LoginTest.await(pwd::isFinishing);

        assertNotNull(TradeSession.started(pwd, FundTransferResultActivity.class));
        assertEquals(0, new BigDecimal("600.00").compareTo(session.book().shares("900004")));
        // 400 shares at 2.3170 are 926.80 yuan, at 1.7702 that is 523.55 shares
        assertEquals(new BigDecimal("523.55"), session.book().shares("900005"));
    }

    @Test
    public void aWrongTradePasswordMovesNothing() {
        FundTransferPwdActivity pwd = pwdScreen("400");
        TradeSession.confirm(pwd, "wrong000");
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));

        assertFalse(pwd.isFinishing());
        assertEquals(0, new BigDecimal("1000.00").compareTo(session.book().shares("900004")));
        assertNull(session.book().shares("900005"));
    }
}
