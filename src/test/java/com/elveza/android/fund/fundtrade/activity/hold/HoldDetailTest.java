package com.elveza.android.fund.fundtrade.activity.hold;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.TradeSession;
import com.elveza.android.fund.fundtrade.activity.FundMyHoldProductsActivity;
import com.elveza.android.fund.funduser.LoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 19: a holding in the holdings list opens its detail, whose header shows that holding's figures. */
@RunWith(RobolectricTestRunner.class)
public class HoldDetailTest {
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

    @Test
    public void aHeldFundOpensItsDetailWithItsSharesValueAndCost() {
        FundMyHoldProductsActivity list = session.open(FundMyHoldProductsActivity.class,
                new Intent(session.app, FundMyHoldProductsActivity.class));
        ListView rows = (ListView) list.findViewById(FundTradeIds.lvFundProduct);
        // the list's header row, then the holding
        LoginTest.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 1, 1);

        Intent next = TradeSession.started(list, FundHoldDetailActivity.class);
        FundHoldDetailActivity detail = session.open(FundHoldDetailActivity.class, next);
        TextView shares = (TextView) detail.findViewById(FundTradeIds.holder_shares);
        LoginTest.await(() -> shares.getText().length() > 0);
        // the header passes itself on 100 ms after it is bound; then the bottom bar offers the sale
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("卖出", detail.sellButton.getText().toString());
        assertEquals("1000.00", shares.getText().toString());
        assertEquals("2317.00", ((TextView) detail.findViewById(FundTradeIds.total_amount)).getText().toString());
        assertEquals("2.3170", ((TextView) detail.findViewById(FundTradeIds.cost_price)).getText().toString());
    }
}
