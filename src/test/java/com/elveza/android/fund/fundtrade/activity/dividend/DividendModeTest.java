package com.elveza.android.fund.fundtrade.activity.dividend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/**
 * Change the dividend mode of a fund held. The list shows the fund's mode, the modify
 * screen takes the other one, the password screen sends it and the server's holding follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DividendModeTest {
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

    /** From the list to the password screen, with reinvestment chosen in place of cash. */
    private FundDividendPwdActivity pwdScreen() {
        FundDividendMainActivity main = session.open(FundDividendMainActivity.class, new Intent(session.app, FundDividendMainActivity.class));
        LoginTest.await(() -> main.dividends.size() == 1);
        assertEquals("900004", main.dividends.get(0).getFundCode());
        assertEquals(1, main.dividends.get(0).getDividendMethod());
        // row 0 of the adapter is its header, behind the list's pull header
        int row = main.listView.getHeaderViewsCount() + 1;
        // the fund's row is on screen, and 暂无记录 is not
        LoginTest.await(() -> main.listView.getChildCount() > row);
        assertTrue(main.listView.getChildAt(row).isShown() && main.listView.getChildAt(row).getHeight() > 0);
        assertFalse(main.findViewById(FundTradeIds.textview_empty).isShown());
        main.listView.performItemClick(main.listView.getChildAt(row), row, main.adapter.getItemId(1));
        Intent next = TradeSession.started(main, FundDividendModifyActivity.class);
        FundDividendModifyActivity modify = session.open(FundDividendModifyActivity.class, next);

        // the current mode (cash) cannot be chosen again
        modify.findViewById(FundTradeIds.layout_dividend1).performClick();
        assertFalse(modify.findViewById(FundTradeIds.button_confirm).isEnabled());
        modify.findViewById(FundTradeIds.layout_dividend0).performClick();
        assertTrue(modify.findViewById(FundTradeIds.button_confirm).isEnabled());
        modify.findViewById(FundTradeIds.button_confirm).performClick();
        return session.open(FundDividendPwdActivity.class, TradeSession.started(modify, FundDividendPwdActivity.class));
    }

    @Test
    public void cashDividendsAreTurnedIntoReinvestment() {
        FundDividendPwdActivity pwd = pwdScreen();
        assertEquals("红利再投资", pwd.getSumHtml());
        TradeSession.confirm(pwd, TradeSession.PASSWORD);
        LoginTest.await(pwd::isFinishing);

        Intent result = TradeSession.started(pwd, FundDividendResultActivity.class);
        assertEquals("029", result.getStringExtra("btype"));
        assertEquals(0, session.book().dividendMethod("900004"));
    }

    @Test
    public void aWrongTradePasswordKeepsTheMode() {
        FundDividendPwdActivity pwd = pwdScreen();
        TradeSession.confirm(pwd, "wrong000");
        LoginTest.await(() -> PasswordTest.shows(ShadowDialog.getLatestDialog(), "交易密码错误"));

        assertFalse(pwd.isFinishing());
        assertNull(TradeSession.started(pwd, FundDividendResultActivity.class));
        assertEquals(1, session.book().dividendMethod("900004"));
    }
}
