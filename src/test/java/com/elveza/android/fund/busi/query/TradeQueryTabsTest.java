package com.elveza.android.fund.busi.query;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.fundtrade.activity.query.FundQueryMainActivity;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.stub.TradeQueryHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fund trade query (交易查询, 基金) lists a purchase made through the buy screens under
 * its applications, once confirmed under the confirmations, and shows its empty notice for the
 * dividends, of which there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeQueryTabsTest {
    private TradeSession session;

    @Before
    public void setUp() throws Exception {
        session = new TradeSession();
        session.buy("900004", "1000");
        session.server.area(TradeQueryHandler.class).confirmApplied(TradeSession.CUSTOMER);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void eachTabListsItsRecordsOrItsEmptyNotice() {
        FundQueryMainActivity main = session.open(FundQueryMainActivity.class, new Intent(session.app, FundQueryMainActivity.class));
        main.findViewById(FundTradeIds.layout_qt).performClick();
        FundTradeQueryActivity query = session.open(FundTradeQueryActivity.class,
                TradeSession.started(main, FundTradeQueryActivity.class));
        ViewGroup tabs = (ViewGroup) query.findViewById(ViewIds.navbar);

        tabs.getChildAt(0).performClick();
        LoginTest.await(() -> query.applyItems.size() == 1);
        assertEquals("申购", query.applyItems.get(0).getBusinType());
        assertEquals("1000.00", query.applyItems.get(0).getAppAmount());

        tabs.getChildAt(1).performClick();
        LoginTest.await(() -> query.confirmItems.size() == 1);
        // 1000 yuan less the fee of 1.50 at the nav of 2.3170: the shares the purchase put in the book
        assertEquals("430.94", query.confirmItems.get(0).getCfmVol());
        assertEquals(session.book().shares("900004").toPlainString(), query.confirmItems.get(0).getCfmVol());
        assertEquals(View.VISIBLE, query.confirmTable.getVisibility());

        tabs.getChildAt(2).performClick();
        View empty = query.findViewById(ViewIds.txt_tip);
        LoginTest.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("最近一年的交易记录为空", query.periodHint.getText().toString());
        assertEquals(View.GONE, query.dividendTable.getVisibility());
    }
}
