package com.elveza.android.fund.cashpalm;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundtrade.TradeSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FundCashTreasureActivityTest {
    @Test
    public void rechargeOpensTheCashPageOnItsRechargeView() throws Exception {
        // a purchase paid from the cash treasure first
        TradeSession session = new TradeSession();
        try {
            session.buy("900004", "1000");
            Intent intent = new Intent().putExtra("cashtreasure_gopage", "recharge").putExtra("fund", new Fund("Cash", "000009"));
            ActivityController<FundCashTreasureActivity> screen = Robolectric.buildActivity(FundCashTreasureActivity.class, intent).setup();
            String url = Shadows.shadowOf(screen.get().webView).getLastLoadedUrl();
            // closing the screen stops its load timeout, which would otherwise fire in a later test
            screen.pause().stop().destroy();
            assertTrue(url, url.contains("/hqb/index.html#source=native&goPage=recharge&fundCode=000009"));

            // the page, as the web view asks for it (the part after "#" is not sent): the balance and the purchase it paid
            String page;
            try (InputStream in = new URL(url).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertTrue(page, page.contains("活期宝余额 9000.00元"));
            assertTrue(page, page.contains("青禾成长混合 申购 1000.00元"));
        } finally {
            session.stop();
        }
    }
}
