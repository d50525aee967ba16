package com.elveza.android.fund.cashpalm;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elveza.android.fund.bean.Fund;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FundCashTreasureActivityTest {
    @Test
    public void rechargeOpensTheCashPageOnItsRechargeView() {
        Intent intent = new Intent().putExtra("cashtreasure_gopage", "recharge").putExtra("fund", new Fund("Cash", "000009"));
        org.robolectric.android.controller.ActivityController<FundCashTreasureActivity> screen =
                Robolectric.buildActivity(FundCashTreasureActivity.class, intent).setup();
        String url = Shadows.shadowOf(screen.get().webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/hqb/index.html#source=native&goPage=recharge&fundCode=000009"));
        // closing the page stops its load-timeout timer, which would otherwise fire in a later test
        screen.pause().stop().destroy();
    }
}
