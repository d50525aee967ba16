package com.elveza.android.fund.indexpalm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.funduser.LoginTest;
import com.elveza.android.stub.PalmHandler;
import com.elveza.android.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job 22: the index product (指数宝). A purchase is paid from the password screen, its result
 * screen shows what the service accepted, and the product's home screen then values the holding
 * at the fund's net worth. (Apart from IndexProductTest, which does not need the home screen.)
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LoginTest.startLoggedOut(app);
        LoginTest.logIn(app, "100001", "a1234567");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The password screen as FundIndexPurchasePreviewActivity starts it (a purchase, not a subscription). */
    private Intent pay(double amount, String password) {
        Intent intent = new Intent(app, FundIndexPurchasePwdActivity.class)
                .putExtra("fund", new Fund("青禾沪深300指数", "900003"))
                .putExtra("CODE", "900003")
                .putExtra("CHARGE", "A")
                .putExtra("AMOUNT", amount)
                .putExtra("ACCOUNT", "A100001")
                .putExtra("BANK", "工商银行")
                .putExtra("PAYMENT", "bankcard")
                .putExtra("BANK_CODE", "002")
                .putExtra("CANRENGOU", false);
        FundIndexPurchasePwdActivity screen = Robolectric.buildActivity(FundIndexPurchasePwdActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(ViewIds.et_pwd)).setText(password);
        screen.findViewById(ViewIds.btn_comfirm).performClick();
        LoginTest.await(() -> screen.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return started(screen, FundIndexPurchaseResultActivity.class);
    }

    /** The screen's started intent for the given screen, if any (the gesture lock may open too). */
    private static Intent started(android.app.Activity screen, Class<?> target) {
        return started(screen, target.getName());
    }

    private static Intent started(android.app.Activity screen, String target) {
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && target.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aPurchaseIsAcceptedAndValuedOnTheHomeScreen() {
        Intent result = pay(1246.5, "a1234567");

        assertEquals(FundIndexPurchaseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("900003", result.getStringExtra("CODE"));
        assertEquals("青禾沪深300指数", result.getStringExtra("NAME"));
        assertEquals("1246.50", result.getStringExtra("AMOUNT"));
        // 1246.50 at the net worth 1.2465 buys 1000 shares
        assertEquals(1000, server.area(PalmHandler.class).of("100001", "zsb").get(0).vol, 0.001);

        FundIndexPalmHomeActivity home = Robolectric.buildActivity(FundIndexPalmHomeActivity.class).setup().get();
        // the home screen loads when its pull-to-refresh spinner has shown for 800 ms (the clock
        // moves on while the answers come back on the app's request threads)
        long end = System.currentTimeMillis() + 15000;
        while (!"1246.50".equals(text(home, CentralisResourceIds.fund_all_asserts)) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals("1246.50", text(home, CentralisResourceIds.fund_all_asserts));
        assertEquals("0.00", text(home, CentralisResourceIds.fund_index_palm_content_estimates_sum_value));
    }

    private static String text(android.app.Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }
}
