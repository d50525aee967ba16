package com.elveza.android.fund.fundtrade.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.fundmarket.JobTestSupport;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.fund.funduser.activity.PasswordTest;
import com.elveza.android.fund.ui.trade.WithdrawalsDialog;
import com.elveza.android.fund.util.backstack.GoBackStack;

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
 * A purchase paid by bank card shows up in the cancel list (基金撤单); the order is
 * cancelled with the trade password back to the cash treasure, whose balance takes the money, and
 * 交易查询 shows it cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderTest {
    private TradeSession session;

    @Before
    public void setUp() throws Exception {
        session = new TradeSession();
        // the buy's password screen as the pay screen starts it for a card payment
        FundPurchasePwdActivity buy = session.open(FundPurchasePwdActivity.class, new Intent(session.app, FundPurchasePwdActivity.class)
                .putExtra("fund", new Fund("", "900004")).putExtra("CODE", "900004").putExtra("AMOUNT", 1000.0)
                .putExtra("ACCOUNT", TradeSession.CUSTOMER).putExtra("CHARGE", "0").putExtra("PAYMENT", "bankcard"));
        TradeSession.confirm(buy, TradeSession.PASSWORD);
        LoginTest.await(buy::isFinishing);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private FundWithdrawalsActivity cancelList(int expected) {
        FundWithdrawalsActivity list = session.open(FundWithdrawalsActivity.class, new Intent(session.app, FundWithdrawalsActivity.class));
        // this screen's answer shown (rows or the no-order tip), so no request of it outlives the test
        LoginTest.await(() -> list.withdrawalList.size() == expected && (list.adapter != null || list.findViewById(FundTradeIds.txt_tip).getVisibility() == View.VISIBLE));
        return list;
    }

    /** From the order's row in the cancel list to the password screen, back to the cash treasure. */
    private FundWithdrawalsPwdActivity pwdScreen() throws Exception {
        FundWithdrawalsActivity list = cancelList(1);
        FundWithdrawalsData order = list.withdrawalList.get(0);
        assertEquals("900004", order.getFundCode());
        assertEquals("1000.00", order.getAppAmount());
        assertEquals("工商银行", order.getBankName());

        // the screen builds its adapter on the main thread after the answer
        LoginTest.await(() -> list.listView.getAdapter() != null);
        shadowOf(list.listView).populateItems();
        list.listView.getChildAt(0).findViewById(FundTradeIds.txt_fund_withdrawals_handle).performClick();
        // paid by card: the money may go back to the card or to the cash treasure
        Dialog[] choose = new Dialog[1];
        LoginTest.await(() -> (choose[0] = chooser()) != null);
        tap(choose[0], "撤回到活期宝");
        Intent next = TradeSession.started(list, FundWithdrawalsPwdActivity.class);
        assertEquals(1, next.getIntExtra("target", -1));
        return session.open(FundWithdrawalsPwdActivity.class, next);
    }

    /** A user's tap on the words the dialog shows: a touch at their middle, taken by what holds them. */
    public static void tap(Dialog dialog, String words) throws Exception {
        View root = dialog.getWindow().getDecorView();
        View[] shown = new View[1];
        // once the dialog's window has been laid out
        LoginTest.await(() -> (shown[0] = JobTestSupport.shown(root, words)) != null && shown[0].getHeight() > 0);
        assertNotNull("\"" + words + "\" not shown", shown[0]);
        JobTestSupport.tap(shown[0]);
    }

    /** The dialog that asks where the money goes back to, once it shows. */
    public static Dialog chooser() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WithdrawalsDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aPurchaseIsListedAndCancelledBackToTheCashTreasure() throws Exception {
        assertEquals(new BigDecimal("10000.00"), session.book().cash());
        FundWithdrawalsPwdActivity pwd = pwdScreen();
        TradeSession.confirm(pwd, TradeSession.PASSWORD);
        LoginTest.await(pwd::isFinishing);

        Intent accepted = shadowOf(pwd).getNextStartedActivity();
        assertEquals(FundWithdrawalsAcceptActivity.class.getName(), accepted.getComponent().getClassName());
        // 申请结果 says that the 撤单 was accepted
        FundWithdrawalsAcceptActivity result = session.open(FundWithdrawalsAcceptActivity.class, accepted);
        assertNotNull(JobTestSupport.shown(result.getWindow().getDecorView(), "撤单申请已受理"));
        assertEquals(new BigDecimal("11000.00"), session.book().cash());
        assertEquals(0, session.book().shares("900004").signum());
        // a cancelled order leaves the list
        cancelList(0);
        assertTrue(session.server.served().contains("/Business/home/Cancel"));
        // 交易查询, as the trade tab's menu opens it: the purchase reads 已撤单, no longer in process (已受理)
        FundAdActivity query = session.open(FundAdActivity.class, new Intent().putExtra("html5type", 4)
                .setClassName(session.app, "com.elveza.android.fund.fundmore.activity.FundAdActivity"));
        try (InputStream in = new URL(shadowOf((WebView) query.findViewById(ViewIds.activity_adlayout_webview)).getLastLoadedUrl()).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<td>申购</td><td>1000.00元</td><td>已撤单</td>"));
        }
    }

    /** Choosing where the money goes back to leaves the cancel list on the way back (its GoBackListener hook). */
    @Test
    public void choosingWhereTheMoneyGoesKeepsTheListAsTheWayBack() throws Exception {
        GoBackStack.clearStack();
        pwdScreen();
        assertTrue("the cancel list is not on the way back", GoBackStack.containsBundle(FundWithdrawalsActivity.class.getName()));
    }

    @Test
    public void aWrongTradePasswordKeepsTheOrder() throws Exception {
        FundWithdrawalsPwdActivity pwd = pwdScreen();
        TradeSession.confirm(pwd, "wrong000");
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));

        assertFalse(pwd.isFinishing());
        assertEquals(new BigDecimal("10000.00"), session.book().cash());
        assertEquals(1, cancelList(1).withdrawalList.size());
    }
}
